/*
 * Gesture callbacks for RecyclerTouchListener's detector: a single tap up returns true so the
 * detector reports it and the owner fires a click, while a long press is reported directly with
 * the adapter position of the child under the finger.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class LongPressListener extends GestureDetector.SimpleOnGestureListener {

    final RecyclerTouchListener owner;
    final RecyclerView recyclerView;
    final RecyclerTouchListener.OnItemClickListener listener;

    LongPressListener(RecyclerTouchListener owner,
                      RecyclerView recyclerView,
                      RecyclerTouchListener.OnItemClickListener listener) {
        super();
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Does nothing when the press lands between children or no listener was given.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            listener.onItemLongPress(child, recyclerView.getChildAdapterPosition(child));
        }
    }
}
