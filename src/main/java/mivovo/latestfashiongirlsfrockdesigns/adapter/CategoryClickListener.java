package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter2 adapter;

    CategoryClickListener(CategoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Clicks on a category are ignored
    }
}
