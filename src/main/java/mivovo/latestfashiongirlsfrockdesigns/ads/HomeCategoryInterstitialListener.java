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
class HomeCategoryInterstitialListener extends AdListener {
    final CategoryItemClickListener clickListener;

    HomeCategoryInterstitialListener(CategoryItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        LatestVideoTabFragment tabFragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.clickListener.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.clickListener.fragment);
        transaction.add(R.id.frame_layout, tabFragment, AppConfig.appLink);
        transaction.addToBackStack(AppConfig.appLink);
        transaction.commit();
        ((VidMainActivity) this.clickListener.fragment.getActivity()).setToolbarTitle(AppConfig.appLink);
    }

    @Override
    public void onAdClosed() {
        LatestVideoTabFragment tabFragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.clickListener.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.clickListener.fragment);
        transaction.add(R.id.frame_layout, tabFragment, AppConfig.appLink);
        transaction.addToBackStack(AppConfig.appLink);
        transaction.commit();
        ((VidMainActivity) this.clickListener.fragment.getActivity()).setToolbarTitle(AppConfig.appLink);
    }

    /**
     * Shows the interstitial as soon as it has loaded.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.clickListener.fragment.admobInterstitial.isLoaded()) {
            this.clickListener.fragment.admobInterstitial.show();
        }
    }
}
