/*
 * Runs when a category tile's main image request ends, and in both outcomes starts a second
 * Picasso request. That request loads the item's thumbnail, with spaces escaped as %20, into the
 * same image view behind the category placeholder. The item is found through
 * holder.getAdapterPosition() at callback time, which can differ from the position used at bind.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class CategoryImageCallback implements Callback {
    final CategoryAdapter adapter;
    final RecyclerView.ViewHolder holder;

    CategoryImageCallback(CategoryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        RequestCreator creator = Picasso.get().load(adapter.categories.get(holder.getAdapterPosition()).getThumbnail().replace(" ", "%20"));
        creator.placeholder(R.drawable.wall_placeholder_cat);
        // This second request is made without a callback, so it does not start another one when it
        // ends.
        creator.into(((CategoryAdapter.CategoryViewHolder) holder).image);
    }

    @Override
    public void onSuccess() {
        RequestCreator creator = Picasso.get().load(adapter.categories.get(holder.getAdapterPosition()).getThumbnail().replace(" ", "%20"));
        creator.placeholder(R.drawable.wall_placeholder_cat);
        creator.into(((CategoryAdapter.CategoryViewHolder) holder).image);
    }
}
