/*
 * Turns touches on a RecyclerView's rows into click and long-press callbacks: events go to a
 * GestureDetector whose LongPressListener handles long presses, and a true result from the
 * detector (a single tap up) makes this class report a click on the child under the touch.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerTouchListener.OnItemClickListener listener;

    public RecyclerTouchListener(Context context,
                                 RecyclerView recyclerView,
                                 RecyclerTouchListener.OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new LongPressListener(this, recyclerView, listener));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because && short-circuits, the detector only sees events that land on a child.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Never intercepting leaves scrolling and the rows' own touch handling to go on as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongPress(View view, int position);
    }
}
