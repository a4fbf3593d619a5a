/*
 * Keeps the favorites database in step with a home row's like button. Liking stores the row's
 * Wallpaper and unliking removes it. Each change is confirmed by a snackbar on the row's root
 * layout. The row is read from the adapter's items at the holder's current position.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class HomeFavoriteListener implements OnLikeListener {
    final HomeAdapter adapter;
    final RecyclerView.ViewHolder holder;

    HomeFavoriteListener(HomeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        adapter.favorites.addFavorite(adapter.items.get(holder.getAdapterPosition()));
        // The cast holds because HomeAdapter creates only HomeViewHolder rows.
        adapter.snackBarHelper.showSnackbar(((HomeAdapter.HomeViewHolder) holder).rootLayout, adapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        // Removal is keyed on getId, the same key isFavorite checks at bind.
        adapter.favorites.removeFavorite(adapter.items.get(holder.getAdapterPosition()).getId());
        adapter.snackBarHelper.showSnackbar(((HomeAdapter.HomeViewHolder) holder).rootLayout, adapter.context.getString(R.string.removed_from_fav));
    }
}
