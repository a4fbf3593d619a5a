/*
 * Reports a tap on a grid tile to the adapter's ItemPositionListener, using the holder's position
 * at tap time. Footer rows are never given this listener, because only WallGridViewHolder rows
 * attach it.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class WallGridClickListener implements View.OnClickListener {
    final WallGridAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WallGridClickListener(WallGridAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
