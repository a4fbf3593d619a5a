/*
 * Notified when a category load starts, then given its result text and the categories read.
 */
package mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;

public interface CategoryLoadCallback {
    void onStart();

    void onCategoriesLoaded(String result, ArrayList<CategoryItem> categories);
}
