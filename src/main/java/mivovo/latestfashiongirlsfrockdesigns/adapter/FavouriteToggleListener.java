/*
 * Toggles a video's favourite state when its heart button is tapped. It asks the favourite
 * database whether the id is stored, then either removes it or inserts a row built from the
 * video's fields into the "favourite" table. It then swaps the button icon to match and shows a
 * short toast. The database, not the icon, decides which branch runs, because the check is made at
 * click time.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class FavouriteToggleListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final WallpaperItem video;
    /**
     * The holder captured at bind time; its button icon is updated right after the database
     * change.
     */
    final VideoAdapter.ItemHolder holder;

    FavouriteToggleListener(VideoAdapter adapter, WallpaperItem video, VideoAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.video = video;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ContentValues values = new ContentValues();
        if (adapter.favouriteDatabase.isFavourite(video.getId())) {
            adapter.favouriteDatabase.removeFavourite(video.getId());
            holder.favouriteButton.setImageResource(R.drawable.vid_ic_fav);
            Toast.makeText(
                    adapter.context,
                    adapter.context.getString(R.string.favourite_remove),
                    Toast.LENGTH_SHORT
            ).show();

        } else {
            // Several column names don't match their getters: "playid" stores the video id, "time"
            // the description and "cname" the category name.
            values.put("id", video.getId());
            values.put("title", video.getVideoTitle());
            values.put("image", video.getThumbnailUrl());
            // The totalViews getter carries the view count here, and the same field is parsed as an
            // integer at bind time.
            values.put("rate", video.getTotalViews());
            values.put("type", video.getVideoType());
            values.put("playid", video.getVideoId());
            values.put("time", video.getDescription());
            values.put("cname", video.getCategoryName());

            adapter.favouriteDatabase.insertRecord("favourite", values, null);
            holder.favouriteButton.setImageResource(R.drawable.vid_ic_fav_hov);

            Toast.makeText(
                    adapter.context,
                    adapter.context.getString(R.string.favourite_add),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
