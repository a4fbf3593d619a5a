package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Interstitial listener; whether the ad fails or closes, it opens LatestVideoTabFragment for the
 * selected category.
 */
class InterstitialAdListener2 extends AdListener {
    final CategoryClickListener categoryListener;

    InterstitialAdListener2(CategoryClickListener categoryClickListener) {
        super();
        categoryListener = categoryClickListener;
    }


    @Override
    public void d() {
        super.d();
        // The ad is shown only once it reports ready.
        if (categoryListener.fragment.interstitialAd.a()) {
            categoryListener.fragment.interstitialAd.b();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LatestVideoTabFragment ht_fragment = new LatestVideoTabFragment();
        FragmentTransaction fragment_transaction = categoryListener.fragment.fragmentManager.a();
        // Hides the category screen and adds the tab fragment tagged with the category name, also
        // on the back stack.
        fragment_transaction.c(categoryListener.fragment);
        fragment_transaction.a(R.id.frame_layout, ht_fragment, AppConfig.appLink);
        fragment_transaction.a(AppConfig.appLink);
        fragment_transaction.a();
        ((VidMainActivity) categoryListener.fragment.ba()).setToolbarTitle(AppConfig.appLink);
    }

    @Override
    public void a() {
        LatestVideoTabFragment ht_fragment = new LatestVideoTabFragment();
        FragmentTransaction fragment_transaction = categoryListener.fragment.fragmentManager.a();
        fragment_transaction.c(categoryListener.fragment);
        fragment_transaction.a(R.id.frame_layout, ht_fragment, AppConfig.appLink);
        fragment_transaction.a(AppConfig.appLink);
        fragment_transaction.a();
        ((VidMainActivity) categoryListener.fragment.ba()).setToolbarTitle(AppConfig.appLink);
    }


}
