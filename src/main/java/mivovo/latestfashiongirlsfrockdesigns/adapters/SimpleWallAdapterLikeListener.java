/*
 * Handles like and unlike on one SimpleWallAdapter row. It updates the adapter's WallpaperDatabase
 * and shows a confirmation snackbar through the adapter's AdManager.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;

import com.like.LikeButton;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class SimpleWallAdapterLikeListener implements com.like.OnLikeListener {
    final SimpleWallAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SimpleWallAdapterLikeListener(SimpleWallAdapter simpleWallAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = simpleWallAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // Stores the whole model at index holder.getAdapterPosition(), so that index must still be inside the
        // adapter's list.
        this.adapter.favoriteManager.addFavorite(this.adapter.wallpapers.get(this.holder.getAdapterPosition()));
        // The cast holds because SimpleWallAdapter attaches this listener only to
        // SimpleWallImageViewHolder instances. The message text comes from string resources
        // through the adapter's context.
        this.adapter.snackBarHelper.showSnackbar(((SimpleWallAdapter.SimpleWallImageViewHolder) this.holder).rootLayout, this.adapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Unlike removes the favorite by id only, while like stores the whole model.
        this.adapter.favoriteManager.removeFavorite(this.adapter.wallpapers.get(this.holder.getAdapterPosition()).getId());
        this.adapter.snackBarHelper.showSnackbar(((SimpleWallAdapter.SimpleWallImageViewHolder) this.holder).rootLayout, this.adapter.context.getString(R.string.removed_from_fav));
    }
}
