/*
 * Makes the GestureDetector in RecyclerItemClickListener report true on a single tap-up. All other
 * gestures keep the default false.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
  final RecyclerItemClickListener clickListener;
  
  TapGestureListener(RecyclerItemClickListener owner) {
    clickListener = owner;
  }
  
  @Override
  public boolean onSingleTapUp(MotionEvent event) {
    return true;
  }
}
