/*
 * Reports taps on RecyclerView rows to an OnItemClickListener. Each intercepted touch event is fed
 * to a GestureDetector whose TapGestureListener returns true on a single tap-up. The row under the
 * touch point is then passed on together with its adapter position.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
  GestureDetector gestureDetector;
  
  private OnItemClickListener listener;
  
  public RecyclerItemClickListener(Context context, OnItemClickListener itemClickListener) {
    listener = itemClickListener;
    gestureDetector = new GestureDetector(context, new TapGestureListener(this));
  }
  
  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {}
  
  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
  
  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
    if (view != null && listener != null && gestureDetector.onTouchEvent(event))
      listener.onItemClick(view, recyclerView.getChildAdapterPosition(view)); 
    // Returning false never claims the gesture, so scrolling and the rows' own touch handling keep
    // working alongside the click report.
    return false;
  }
  
  public static interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
