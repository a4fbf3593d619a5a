/*
 * Passes a click on one row's image to the adapter's ItemPositionListener, keeping only the
 * adapter and the holder given at bind time.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Forwards image taps to the adapter's ItemPositionListener with the holder's getAdapterPosition() value.
 */
class SimpleWallAdapterClickListener implements View.OnClickListener {
    final SimpleWallAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SimpleWallAdapterClickListener(SimpleWallAdapter simpleWallAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = simpleWallAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // If the holder no longer has a current adapter position, the value is
        // RecyclerView.NO_POSITION (-1), and it is passed on unchanged.
        this.adapter.itemClickListener.onItemClick(this.holder.getAdapterPosition());
    }
}
