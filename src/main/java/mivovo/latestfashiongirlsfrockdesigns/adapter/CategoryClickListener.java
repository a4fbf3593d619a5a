/*
 * Click handler for home category rows; it keeps a reference to its adapter but does nothing when
 * a row is clicked.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final HomeCategoryAdapter adapter;

    CategoryClickListener(HomeCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clicks on a category are ignored
    }
}
