/*
 * Toggles an item's favourite state when its favourite button is tapped. It works through the
 * adapter's shared favourites helper. If the item's id is already a favourite, it removes that
 * entry. Otherwise it copies the item's fields into a row and inserts it into the "favourite"
 * table. Either way it swaps the button icon and shows a toast, so the row matches what
 * onBindViewHolder would draw from the database on the next bind.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

class FavouriteClickListener implements View.OnClickListener {
    final WallpaperItem video;
    final LatestVideoAdapter.VideoHolder holder;
    final LatestVideoAdapter adapter;
    /**
     * The holder is kept so the icon of this exact row can be changed after the toggle.
     */
    FavouriteClickListener(LatestVideoAdapter adapter, WallpaperItem video, LatestVideoAdapter.VideoHolder holder) {
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ContentValues values = new ContentValues();
        // The stored columns mirror the names RecentVideoDbHelper reads back: title holds the
        // videoTitle, rate the totalViews value, playid the videoId and cname the categoryName.
        if(adapter.favourites.isFavourite(video.getId())) {
            adapter.favourites.removeFavourite(video.getId());
            // The plain icon and the highlighted icon are the same pair onBindViewHolder picks
            // between.
            holder.favButton.setImageResource(R.drawable.vid_ic_fav);
            Toast.makeText(adapter.context,adapter.context.getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
        } else {
            values.put("id",video.getId());
            values.put("title", video.getVideoTitle());
            values.put("image", video.getThumbnailUrl());
            values.put("rate", video.getTotalViews());
            values.put("type", video.getVideoType());
            values.put("playid", video.getVideoId());
            // The time column receives the description text, which the adapter also shows in its
            // time view.
            values.put("time", video.getDescription());
            values.put("cname", video.getCategoryName());
            // A null nullColumnHack is fine here because the values always hold columns.
            adapter.favourites.insertRecord("favourite",values,null);
            holder.favButton.setImageResource(R.drawable.vid_ic_fav_hov);
            Toast.makeText(adapter.context,adapter.context.getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
        }
    }
}
