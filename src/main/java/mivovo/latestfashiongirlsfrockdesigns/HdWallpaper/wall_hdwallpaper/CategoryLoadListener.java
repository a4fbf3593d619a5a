/*
 * Connects a category load to a CategoryFragment. onStart shows the fragment's progress bar.
 * onCategoriesLoaded then fills the list, hides the bar and rebuilds the adapter.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.CategoryLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;

class CategoryLoadListener implements CategoryLoadCallback{

    final CategoryFragment fragment;

    CategoryLoadListener(CategoryFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The result string is ignored. The categories are appended to the fragment's list rather than
     * replacing it, so setupAdapter shows everything added so far.
     */
    @Override
    public void onCategoriesLoaded(String result, ArrayList<CategoryItem> categories) {
        // Results are dropped when getActivity() returns null, so categories is not filled and no views are
        // touched.
        if (this.fragment.getActivity() != null) {
            this.fragment.categories.addAll(categories);
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
            this.fragment.setupAdapter();
        }
    }

    @Override
    public void onStart() {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
