package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class CategoryClickListener2 implements InterstitialClickListener{

    final CategoryFragment categoryActivity;

    CategoryClickListener2(CategoryFragment categoryFragment){
        this.categoryActivity = categoryFragment;
    }


    @Override
    public void onItemClick(int i, String s) {
        // The adapter position is mapped through the item id to the index in categories, so it
        // stays right if the adapter order differs from the list order.
        int k = this.categoryActivity.indexOfCategory(this.categoryActivity.adapter.getItemIdAt(i));
        Intent intent = new Intent(this.categoryActivity.getActivity(), WallpaperByCatActivity.class);
        intent.putExtra("cid", this.categoryActivity.categories.get(k).getId());
        intent.putExtra("cname", this.categoryActivity.categories.get(k).getName());
        this.categoryActivity.startActivity(intent);
    }
}
