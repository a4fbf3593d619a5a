package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.CategoryLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;

class CategoryLoadListener implements CategoryLoadCallback{

    final CategoryFragment categoryActivity;

    CategoryLoadListener(CategoryFragment categoryFragment){
        this.categoryActivity = categoryFragment;
    }

    @Override
    public void onCategoriesLoaded(String baseUrl, ArrayList<CategoryItem> categories) {
        // Results are dropped when getActivity() returns null, so categories is not filled and no views are
        // touched.
        if (this.categoryActivity.getActivity() != null) {
            // Results are appended, not replacing existing entries, so a repeated load would
            // duplicate categories.
            this.categoryActivity.categories.addAll(categories);
            this.categoryActivity.progressBar.setVisibility(View.INVISIBLE);
            this.categoryActivity.setupAdapter();
        }
    }

    @Override
    public void onStart() {
        this.categoryActivity.progressBar.setVisibility(View.VISIBLE);
    }
}
