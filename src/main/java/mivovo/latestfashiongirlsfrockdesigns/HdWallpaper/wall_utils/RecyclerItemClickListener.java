package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
  GestureDetector gestureDetector;
  
  private RecyclerItemClickListener.OnItemClickListener listener;
  
  public RecyclerItemClickListener(Context paramContext, RecyclerItemClickListener.OnItemClickListener paramOnItemClickListener) {
    listener = paramOnItemClickListener;
    gestureDetector = new GestureDetector(paramContext, new TapGestureListener(this));
  }
  
  @Override
  public void onTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {}
  
  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean paramBoolean) {}
  
  /**
   * Always returns false, so the RecyclerView keeps scrolling and children still get touches. The
   * click is raised only when the touch lands on a child view and the gesture detector reports a
   * tap.
   */
  @Override
  public boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
    View view = paramRecyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
    if (view != null && listener != null && gestureDetector.onTouchEvent(paramMotionEvent))
      listener.onItemClick(view, paramRecyclerView.getChildAdapterPosition(view)); 
    return false;
  }
  
  public static interface OnItemClickListener {
    void onItemClick(View param1View, int param1Int);
  }
}
