/*
 * Handles taps on the category grid of CategoryFragment. Each tap records the chosen category in
 * AppConfig's static fields. It then opens a LatestVideoTabFragment at once, or, when interstitial
 * ads are on and the tap count reaches the configured interval, loads an interstitial and leaves
 * navigation to CategoryInterstitialListener. The transaction hides the grid instead of removing
 * it and goes on the back stack, so Back returns to the same grid.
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

class CategoryClickListener implements RecyclerTouchListener.OnItemClickListener {
    final CategoryFragment fragment;

    CategoryClickListener(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        fragment.selectedCategory = fragment.categories.get(position);
        // These static values are written before any navigation path runs, including the delayed
        // ones in CategoryInterstitialListener, so every path sees the new category.
        AppConfig.categoryId = fragment.selectedCategory.getId();
        AppConfig.categoryName = fragment.selectedCategory.getName();
        AppConfig.categoryPosition = position;
        LatestVideoTabFragment tabFragment;
        // The flag is compared against the exact string true. Any other value, including other
        // casing, skips both ads and the tap counter.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            fragment.clickCount = fragment.clickCount + 1;
            // interstitialAdInterval must parse as an int, or this throws NumberFormatException. Reaching
            // it resets the count; for example, with 3, every third click loads an ad.
            if (fragment.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                fragment.clickCount = 0;
                // A fresh ad object is made each time the interval is reached.
                // CategoryInterstitialListener reads it back through this fragment field.
                fragment.interstitialAd = new InterstitialAd(fragment.getActivity());
                fragment.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest;

                if (AdHelper.personalizedAds) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    // With personalized ads off, the npa extra set to 1 asks AdMob for
                    // non-personalized ads.
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }
                fragment.interstitialAd.loadAd(adRequest);
                fragment.interstitialAd.setAdListener(new CategoryInterstitialListener(this));
            } else {
                // Taps between ad intervals navigate straight away.
                tabFragment = new LatestVideoTabFragment();
                FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
                transaction.hide(fragment);
                // The category name serves as both the fragment tag and the back stack entry name.
                transaction.add(R.id.frame_layout, tabFragment, AppConfig.categoryName);
                transaction.addToBackStack(AppConfig.categoryName);
                transaction.commit();
                ((VidMainActivity) fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
            }
        } else {
            // With ads disabled, every tap navigates immediately, using the same transaction as
            // above.
            tabFragment = new LatestVideoTabFragment();
            FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
            transaction.hide(fragment);
            transaction.add(R.id.frame_layout, tabFragment, AppConfig.categoryName);
            transaction.addToBackStack(AppConfig.categoryName);
            transaction.commit();
            ((VidMainActivity) fragment.getActivity()).setToolbarTitle(AppConfig.categoryName);
        }
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongPress(View v, int position) {

    }
}
