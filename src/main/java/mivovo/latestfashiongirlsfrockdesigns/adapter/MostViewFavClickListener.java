/*
 * Toggles the tapped video in the favourites database by id. An existing favourite is removed;
 * otherwise the item's fields become a new row in the favourite table. The captured holder's
 * button icon is switched to match, and a short toast reports the add or remove.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

class MostViewFavClickListener implements View.OnClickListener {
    final MostViewAdapter adapter;
    final WallpaperItem video;
    final MostViewAdapter.MostViewHolder holder;

    MostViewFavClickListener(MostViewAdapter adapter, WallpaperItem wallpaperItem, MostViewAdapter.MostViewHolder mostViewHolder) {
        this.adapter = adapter;
        this.video = wallpaperItem;
        this.holder = mostViewHolder;
    }

    @Override
    public void onClick(View view) {
        // This is created on each tap but filled only on the add path.
        ContentValues contentValues = new ContentValues();
        int id;
        Context context;
        // The choice follows the stored database state, not the icon, so the tap acts on what is
        // saved even when the icon shows otherwise.
        if (this.adapter.favourites.isFavourite(this.video.getId())) {
            this.adapter.favourites.removeFavourite(this.video.getId());
            this.holder.favButton.setImageResource(R.drawable.vid_ic_fav);
            context = this.adapter.context;
            id = R.string.favourite_remove;
        } else {
            // Column names do not match the getters. The view count goes into "rate", the YouTube
            // id into "playid" and the videoTitle into "title". Code that reads favourites must use
            // the same mapping.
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
        // Both paths set context and id: an add shows favourite_add and a remove shows
        // favourite_remove.
        Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
    }
}
