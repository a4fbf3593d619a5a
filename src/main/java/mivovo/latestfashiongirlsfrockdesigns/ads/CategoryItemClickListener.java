/*
 * Handles a tap on a home category by storing the chosen category in the shared AppConfig fields
 * and then opening a LatestVideoTabFragment over the hidden home fragment, pushed on the back
 * stack. When interstitials are enabled, taps are counted on the fragment's clickCount. On the
 * configured interval this method loads an interstitial instead of navigating, and
 * HomeCategoryInterstitialListener performs the same navigation once the ad closes or fails. The
 * AppConfig values must be set first because the category name is used as the tag and back-stack
 * name.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.RecyclerTouchListener;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class CategoryItemClickListener implements RecyclerTouchListener.OnItemClickListener {
    final HomeFragment fragment;

    CategoryItemClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position indexes the fragment's categories list and must be in range, or
        // get() throws.
        this.fragment.categoryItem = this.fragment.categories.get(position);
        AppConfig.categoryId = this.fragment.categoryItem.getId();
        AppConfig.categoryName = this.fragment.categoryItem.getName();
        // LatestVideoTabFragment opens its pager at this stored position.
        AppConfig.categoryPosition = position;
        // The flag is compared as the string "true"; any other value skips counting and navigates
        // directly.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            this.fragment.clickCount++;
            // Show an interstitial once every configured number of clicks
            if (this.fragment.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                // Resets the count, so with an interval of 3 the third, sixth and ninth taps load
                // an ad. A non-numeric interval makes parseInt throw before this point.
                this.fragment.clickCount = 0;
                // A new InterstitialAd is made for each interval and kept on the fragment, so the
                // listener can show it once it loads.
                this.fragment.admobInterstitial = new InterstitialAd(this.fragment.getActivity());
                this.fragment.admobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequest;
                // Without personalized ads, the AdMob "npa" extra set to "1" requests
                // non-personalized ads.
                if (AdHelper.personalizedAds) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }
                this.fragment.admobInterstitial.loadAd(adRequest);
                this.fragment.admobInterstitial.setAdListener(new HomeCategoryInterstitialListener(this));
                // Returning here leaves navigation for this tap to the listener's onAdClosed or
                // onAdFailedToLoad.
                return;
            }
            // Taps that do not reach the interval navigate at once. Hiding rather than replacing
            // keeps the home fragment in the manager, so back shows it again.
            LatestVideoTabFragment tabFragment = new LatestVideoTabFragment();
            FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
            transaction.hide(this.fragment);
            transaction.add(R.id.frame_layout, tabFragment, AppConfig.categoryName);
            transaction.addToBackStack(AppConfig.categoryName);
            transaction.commit();
            ((VidMainActivity) this.fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
            return;
        }
        // Same navigation when interstitials are turned off.
        LatestVideoTabFragment tabFragment = new LatestVideoTabFragment();
        FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.fragment);
        transaction.add(R.id.frame_layout, tabFragment, AppConfig.categoryName);
        transaction.addToBackStack(AppConfig.categoryName);
        transaction.commit();
        ((VidMainActivity) this.fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongPress(View view, int position) {
    }
}
