/*
 * Receives the progress and the result of the home request started by HomeFragment.loadData.
 * onStart swaps the content for the spinner. onHomeDataLoaded appends the three returned lists to
 * the fragment's lists and calls setupAdapters, which restores visibility; the result string is
 * not used.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.HomeDataCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

class HomeDataHandler implements HomeDataCallback {
    final HomeFragment fragment;

    HomeDataHandler(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onStart() {
        // The content hides while loading.
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHomeDataLoaded(String result, ArrayList<Wallpaper> latest, ArrayList<Wallpaper> mostViewed, ArrayList<Wallpaper> mostRated) {
        // getActivity() is null once the fragment has been detached, and the result is then
        // dropped because the adapters need a context.
        if (fragment.getActivity() != null) {
            // addAll appends, so each list must still be empty when the load arrives; onCreateView
            // creates them fresh before the request starts.
            fragment.latestList.addAll(latest);
            fragment.viewedList.addAll(mostViewed);
            fragment.ratedList.addAll(mostRated);
            fragment.setupAdapters();
        }
    }
}
