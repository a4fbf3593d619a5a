package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.support.v7.widget.SearchView;

/**
 * Query events of the search field. The video section has no search results screen, so a submit
 * only takes the focus off the field (which collapses it through SearchFocusListener).
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
    final vid_MainActivity activity;
    final SearchView searchView;

    SearchQueryListener(vid_MainActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.clearFocus();
        // true means the submit is handled here, so the search view starts no search of its own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // false lets the search view apply its default handling of text changes.
        return false;
    }
}
