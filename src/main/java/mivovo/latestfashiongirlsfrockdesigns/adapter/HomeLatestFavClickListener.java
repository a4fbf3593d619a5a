/*
 * Toggles the tapped video in the favourites database. If FavouriteDbHelper already holds the
 * video's id, the record is removed; otherwise the item's fields are written as a new row of the
 * favourite table. The captured holder's button icon is switched to match, and a short toast names
 * the action taken.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

class HomeLatestFavClickListener implements View.OnClickListener {
    final HomeLatestAdapter adapter;
    final WallpaperItem video;
    final HomeLatestAdapter.HomeLatestHolder holder;

    HomeLatestFavClickListener(HomeLatestAdapter adapter, WallpaperItem wallpaperItem, HomeLatestAdapter.HomeLatestHolder homeLatestHolder) {
        this.adapter = adapter;
        this.video = wallpaperItem;
        this.holder = homeLatestHolder;
    }

    @Override
    public void onClick(View view) {
        // This is built on every tap but filled and used only when adding.
        ContentValues contentValues = new ContentValues();
        int id;
        Context context;
        if (this.adapter.favourites.isFavourite(this.video.getId())) {
            this.adapter.favourites.removeFavourite(this.video.getId());
            this.holder.favButton.setImageResource(R.drawable.vid_ic_fav);
            context = this.adapter.context;
            id = R.string.favourite_remove;
        } else {
            // The keys are the favourite table's column names, and they differ from the getters
            // feeding them: for example, the view count goes to rate and the videoId to playid.
            contentValues.put("id", this.video.getId());
            contentValues.put("title", this.video.getVideoTitle());
            contentValues.put("image", this.video.getThumbnailUrl());
            contentValues.put("rate", this.video.getTotalViews());
            contentValues.put("type", this.video.getVideoType());
            contentValues.put("playid", this.video.getVideoId());
            contentValues.put("time", this.video.getDescription());
            contentValues.put("cname", this.video.getCategoryName());
            this.adapter.favourites.insertRecord("favourite", contentValues, null);
            this.holder.favButton.setImageResource(R.drawable.vid_ic_fav_hov);
            context = this.adapter.context;
            id = R.string.favourite_add;
        }
        // Both branches set context and id, so one toast call covers add and remove.
        Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
    }
}
