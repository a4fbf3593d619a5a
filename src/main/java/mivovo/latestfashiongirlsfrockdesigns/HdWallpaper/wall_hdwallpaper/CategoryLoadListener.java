package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.core.interfaces.CategoryLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.core.items.CategoryItem;

class CategoryLoadListener implements CategoryLoadCallback{

    final CategoryFragment categoryActivity;

    CategoryLoadListener(CategoryFragment categoryFragment){
        this.categoryActivity = categoryFragment;
    }

    @Override
    public void onEnd(String baseUrl, ArrayList<CategoryItem> categories) {
        // Results are dropped when d() returns null, so categories is not filled and no views are
        // touched.
        if (this.categoryActivity.d() != null) {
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
