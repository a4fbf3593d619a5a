/*
 * Keeps the favorites database in step with a grid tile's like button. Liking stores the whole
 * item through addGifFavorite, and unliking removes it by getImage, the key WallGridAdapter checks
 * at bind. Each change shows a snackbar on the tile's root layout, and the item is read at the
 * holder's current position.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class WallGridFavoriteListener implements OnLikeListener {
    final WallGridAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WallGridFavoriteListener(WallGridAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        adapter.favorites.addGifFavorite(adapter.items.get(holder.getAdapterPosition()));
        adapter.snackBarHelper.showSnackbar(((WallGridAdapter.WallGridViewHolder) holder).rootLayout, adapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        adapter.favorites.removeGifFavorite(adapter.items.get(holder.getAdapterPosition()).getImage());
        adapter.snackBarHelper.showSnackbar(((WallGridAdapter.WallGridViewHolder) holder).rootLayout, adapter.context.getString(R.string.removed_from_fav));
    }
}
