/*
 * Forwards a tap on a home image to the adapter's ItemPositionListener. It passes the holder's
 * position at tap time, so the receiver gets the row shown now rather than the one first bound.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final RecyclerView.ViewHolder holder;

    HomeClickListener(HomeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(holder.getAdapterPosition());
    }
}
