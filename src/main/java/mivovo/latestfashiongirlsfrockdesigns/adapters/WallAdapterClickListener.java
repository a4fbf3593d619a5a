package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Forwards image taps to the adapter's ItemPositionListener with the holder's getAdapterPosition() value as the
 * position.
 */
class WallAdapterClickListener implements View.OnClickListener {
    final WallAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WallAdapterClickListener(WallAdapter wallAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = wallAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The index is read at click time rather than captured at bind time.
        this.adapter.itemClickListener.onItemClick(this.holder.getAdapterPosition());
    }
}
