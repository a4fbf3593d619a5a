package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Opens the category's tab screen whether the interstitial fails or closes, so navigation never
 * waits on the ad.
 */
class InterstitialAdListener3 extends AdListener {
    final CategoryItemClickListener outer;

    InterstitialAdListener3(CategoryItemClickListener outer1) {
        this.outer = outer1;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        LatestVideoTabFragment fragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.outer.fragment.fragmentManager.a();
        transaction.c(this.outer.fragment);
        transaction.a(R.id.frame_layout, fragment, AppConfig.categoryName);
        transaction.a(AppConfig.categoryName);
        transaction.a();
        ((VidMainActivity) this.outer.fragment.ba()).setToolbarTitle(AppConfig.categoryName);
    }

    @Override
    public void a() {
        LatestVideoTabFragment fragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.outer.fragment.fragmentManager.a();
        transaction.c(this.outer.fragment);
        transaction.a(R.id.frame_layout, fragment, AppConfig.categoryName);
        transaction.a(AppConfig.categoryName);
        transaction.a();
        ((VidMainActivity) this.outer.fragment.ba()).setToolbarTitle(AppConfig.categoryName);
    }

    /**
     * Shows the interstitial as soon as it has loaded.
     */
    @Override
    public void d() {
        super.d();
        if (this.outer.fragment.admobInterstitial.a()) {
            this.outer.fragment.admobInterstitial.b();
        }
    }
}
