/*
 * Finishes the interstitial path started by CategoryItemClickListener. When the ad loads it is
 * shown at once, and when it closes or fails to load the user is taken to the
 * LatestVideoTabFragment of the category stored in AppConfig by the click. The fragment manager
 * and the interstitial are reached through the click listener's fragment.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class HomeCategoryInterstitialListener extends AdListener {
    final CategoryItemClickListener outer;

    HomeCategoryInterstitialListener(CategoryItemClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        LatestVideoTabFragment fragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.outer.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.outer.fragment);
        transaction.add(R.id.frame_layout, fragment, AppConfig.categoryName);
        transaction.addToBackStack(AppConfig.categoryName);
        transaction.commit();
        ((VidMainActivity) this.outer.fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
    }

    @Override
    public void onAdClosed() {
        LatestVideoTabFragment fragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.outer.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.outer.fragment);
        transaction.add(R.id.frame_layout, fragment, AppConfig.categoryName);
        transaction.addToBackStack(AppConfig.categoryName);
        transaction.commit();
        ((VidMainActivity) this.outer.fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad is shown as soon as it loads; navigation waits until onAdClosed.
        if (this.outer.fragment.admobInterstitial.isLoaded()) {
            this.outer.fragment.admobInterstitial.show();
        }
    }
}
