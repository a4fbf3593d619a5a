/*
 * Opens WallpaperByCatActivity for a category tapped in CategoryFragment, passing the category's
 * id as "cid" and its name as "cname". The tag is not read.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class CategoryOpenListener implements InterstitialClickListener{

    final CategoryFragment fragment;

    CategoryOpenListener(CategoryFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(int position, String tag) {
        // The adapter position is turned into an item id and then into an index in
        // fragment.categories, rather than being used directly as a list index.
        int index = this.fragment.indexOfCategory(this.fragment.adapter.getItemIdAt(position));
        Intent intent = new Intent(this.fragment.getActivity(), WallpaperByCatActivity.class);
        intent.putExtra("cid", this.fragment.categories.get(index).getId());
        intent.putExtra("cname", this.fragment.categories.get(index).getName());
        this.fragment.startActivity(intent);
    }
}
