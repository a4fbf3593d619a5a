/*
 * Drives the interstitial shown between category taps. It shows the ad once loaded. When loading
 * fails or the ad is closed, it performs the same navigation CategoryClickListener does for taps
 * without an ad, so the user reaches the chosen category either way. It reaches the fragment, its
 * FragmentManager and the ad through the click listener it was built with.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class CategoryInterstitialListener extends AdListener {
    final CategoryClickListener categoryListener;

    CategoryInterstitialListener(CategoryClickListener categoryClickListener) {
        super();
        categoryListener = categoryClickListener;
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If the ad reports not loaded here, nothing is shown and no navigation happens.
        if (categoryListener.fragment.interstitialAd.isLoaded()) {
            categoryListener.fragment.interstitialAd.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // AppConfig.categoryName still holds the tapped category, because it was set before the ad
        // was requested.
        LatestVideoTabFragment tabFragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = categoryListener.fragment.fragmentManager.beginTransaction();
        transaction.hide(categoryListener.fragment);
        transaction.add(R.id.frame_layout, tabFragment, AppConfig.categoryName);
        transaction.addToBackStack(AppConfig.categoryName);
        transaction.commit();
        ((VidMainActivity) categoryListener.fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
    }

    @Override
    public void onAdClosed() {
        LatestVideoTabFragment tabFragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = categoryListener.fragment.fragmentManager.beginTransaction();
        transaction.hide(categoryListener.fragment);
        transaction.add(R.id.frame_layout, tabFragment, AppConfig.categoryName);
        transaction.addToBackStack(AppConfig.categoryName);
        transaction.commit();
        ((VidMainActivity) categoryListener.fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
    }


}
