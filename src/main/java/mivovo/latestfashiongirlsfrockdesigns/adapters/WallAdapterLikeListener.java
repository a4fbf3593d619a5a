package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;

import com.like.LikeButton;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Listener attached per bound holder in WallAdapter; each callback changes the favourite store and
 * then shows a snackbar with the matching string.
 */
class WallAdapterLikeListener implements com.like.OnLikeListener {
    final WallAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WallAdapterLikeListener(WallAdapter wallAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = wallAdapter;
        this.holder = viewHolder;
    }

    /**
     * Adds the full wallpaper model found at index holder.getAdapterPosition() in the adapter's list, so the index
     * must still be within the wallpapers list when this fires.
     */
    @Override
    public void liked(LikeButton likeButton) {
        this.adapter.favoriteManager.addFavorite(this.adapter.wallpapers.get(this.holder.getAdapterPosition()));
        // Message goes through the adapter's shared helper, anchored to the holder's rootLayout.
        // The cast holds because WallAdapter attaches this listener only to WallImageViewHolder
        // instances.
        this.adapter.snackBarHelper.showSnackbar(((WallAdapter.WallImageViewHolder) this.holder).rootLayout, this.adapter.context.getString(R.string.added_to_fav));
    }

    /**
     * Removal is keyed by id only, unlike add, which stores the whole model.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        this.adapter.favoriteManager.removeFavorite(this.adapter.wallpapers.get(this.holder.getAdapterPosition()).getId());
        this.adapter.snackBarHelper.showSnackbar(((WallAdapter.WallImageViewHolder) this.holder).rootLayout, this.adapter.context.getString(R.string.removed_from_fav));
    }
}
