/*
 * Starts the search screen given at construction for each submitted query. The text is handed over
 * through the shared static AppConstants.searchText instead of an intent extra.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;
import android.support.v7.widget.SearchView;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

/**
 * A submitted query becomes AppConstants.searchText, which the search screen reads on start.
 */
class MainSearchListener implements SearchView.OnQueryTextListener {

    final wall_MainActivity activity;
    final Class<?> searchScreen;

    MainSearchListener(wall_MainActivity activity, Class<?> searchScreen) {
        this.activity = activity;
        this.searchScreen = searchScreen;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // This is set before startActivity, so the text is already in place when the new screen
        // reads it.
        AppConstants.searchText = query;
        activity.startActivity(new Intent(activity, searchScreen));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the SearchView's default handling.
        return false;
    }
}
