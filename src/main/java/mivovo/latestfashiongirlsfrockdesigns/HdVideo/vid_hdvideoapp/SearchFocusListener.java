/*
 * Resets vid_MainActivity's search action whenever its field loses focus, so the next time it
 * opens it starts collapsed and empty.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

/**
 * Collapses the search item and clears its query once the search field loses focus.
 */
class SearchFocusListener implements View.OnFocusChangeListener {
    final vid_MainActivity activity;
    final MenuItem searchItem;
    final SearchView searchView;

    SearchFocusListener(vid_MainActivity activity, MenuItem searchItem, SearchView searchView) {
        this.activity = activity;
        this.searchItem = searchItem;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus changes nothing. On a loss the item collapses and the query is emptied
        // with submit set to false, so clearing it sends no query.
        if (!hasFocus) {
            searchItem.collapseActionView();
            searchView.setQuery("", false);
        }
    }
}
