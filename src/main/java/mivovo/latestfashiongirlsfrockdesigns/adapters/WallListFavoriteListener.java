/*
 * Syncs the favorites database with a list row's like button. A like saves the item through
 * addGifFavorite, and an unlike deletes it by getImage, matching the key WallListAdapter checks at
 * bind. A snackbar on the row's root layout confirms each change, and the item comes from the
 * holder's current position.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class WallListFavoriteListener implements OnLikeListener {
    final WallListAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WallListFavoriteListener(WallListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void liked(LikeButton likeButton) {
        adapter.favorites.addGifFavorite(adapter.items.get(holder.getAdapterPosition()));
        adapter.snackBarHelper.showSnackbar(((WallListAdapter.WallListViewHolder) holder).rootLayout, adapter.context.getString(R.string.added_to_fav));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        adapter.favorites.removeGifFavorite(adapter.items.get(holder.getAdapterPosition()).getImage());
        adapter.snackBarHelper.showSnackbar(((WallListAdapter.WallListViewHolder) holder).rootLayout, adapter.context.getString(R.string.removed_from_fav));
    }
}
