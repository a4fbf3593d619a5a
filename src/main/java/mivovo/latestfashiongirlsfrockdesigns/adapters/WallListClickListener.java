/*
 * Passes a tap on a list row's image to the adapter's ItemPositionListener. It uses the holder's
 * position at tap time rather than at bind time, so a moved row reports where it is now.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class WallListClickListener implements View.OnClickListener {
    final WallListAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WallListClickListener(WallListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
