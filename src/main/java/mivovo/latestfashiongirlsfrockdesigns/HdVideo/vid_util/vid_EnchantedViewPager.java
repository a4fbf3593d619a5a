/*
 * A ViewPager whose current page can be dragged vertically and flung off the screen. The current
 * page is found by the tag ENCHANTED_VIEWPAGER_POSITION plus its index. A drag starts once the
 * finger travels a quarter of the page height, the page then follows the finger, and on release it
 * is animated out past half its height or put back.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class vid_EnchantedViewPager extends ViewPager {

    boolean paddingApplied;
    PageSelectListener pageListener;
    boolean enchantEnabled;
    private float viewStartY, viewStartX;
    private float touchStartY = 0.0f;
    /**
     * True from the first move past swipeThreshold until ACTION_UP; while true, moves are consumed
     * instead of paging.
     */
    private boolean dragging;
    /**
     * Recomputed on every touch with integer division, e.g. an 802px page starts dragging after
     * more than 200px of travel.
     */
    private float swipeThreshold;

    public vid_EnchantedViewPager(Context context) {
        super(context);
        init();
    }

    public vid_EnchantedViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void animateSwipe(SwipeDirection direction, View view) {
        float moveOutY = 0.0f;
        switch (direction) {
            case SWIPE_UP:
                moveOutY = -view.getHeight();
                break;
            case SWIPE_DOWN:
                moveOutY = view.getHeight();
                break;
        }
        view.animate()
                .translationY(moveOutY)
                .alpha(0.0f)
                .setListener(new ViewPagerAnimatorListener(this));
    }

    // Swipes the page out once it was dragged more than half its height.
    private boolean trySwipe(float touchY, View view) {
        // Integer division as well: an 801px page needs more than 400px; exactly 400 fails the
        // strict test.
        float requiredSwipeDistance = view.getHeight() / 2;

        // Direction and distance both come from the touch start Y.
        if (touchStartY < touchY) {
            if (touchY - touchStartY > requiredSwipeDistance) {
                animateSwipe(SwipeDirection.SWIPE_DOWN, view);
                return true;
            } else {
                return false;
            }
        } else {
            if (touchStartY - touchY > requiredSwipeDistance) {
                animateSwipe(SwipeDirection.SWIPE_UP, view);
                return true;
            } else {
                return false;
            }
        }
    }

    private void moveView(float touchY, View view) {
        // Centres the page on the finger, e.g. a touch at 500 on a 400px page puts its top at 300,
        // and pins X so the drag stays vertical.
        float newViewY = touchY - view.getHeight() / 2;
        view.setX(viewStartX);
        view.setY(newViewY);
    }

    /**
     * Strict comparisons, so travel equal to the threshold, or no travel at all, never starts a
     * drag.
     */
    private boolean exceedsThreshold(float touchY) {
        if (touchStartY < touchY) {
            if (touchY - touchStartY > swipeThreshold) {
                return true;
            }
        } else if (touchStartY > touchY) {
            if (touchStartY - touchY > swipeThreshold) {
                return true;
            }
        }
        return false;
    }

    private void init() {
        enableEnchant();
        applyPadding();
        addOnPageChangeListener(new EnchantedPageChangeListener(this));
    }

    /**
     * Only later touches are affected; a page already dragged is not put back.
     */
    public void disableEnchant() {
        enchantEnabled = false;
    }

    public void enableEnchant() {
        enchantEnabled = true;
    }

    public void applyPadding() {
        int padding = getResources().getDimensionPixelSize(R.dimen.enchanted_view_pager_margin);
        setPadding(padding, 0, padding, 0);
        setClipToPadding(false);
        paddingApplied = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When enchant is disabled, the pager behaves like a plain ViewPager.
        if (!enchantEnabled) {
            return super.onTouchEvent(ev);
        }

        int action = MotionEventCompat.getActionMasked(ev);
        // Without a page carrying this tag, touches fall back to plain ViewPager handling.
        final View view = findViewWithTag("ENCHANTED_VIEWPAGER_POSITION" + getCurrentItem());
        if (view == null) {
            return super.onTouchEvent(ev);
        }
        swipeThreshold = view.getHeight() / 4;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                viewStartX = view.getX();
                viewStartY = view.getY();
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (exceedsThreshold(ev.getY())) {
                        dragging = true;
                    }
                }
                if (dragging) {
                    moveView(ev.getY(), view);
                    // Consuming the move keeps the ViewPager from also scrolling sideways during
                    // the vertical drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (!trySwipe(ev.getY(), view)) {
                    view.setX(viewStartX);
                    view.setY(viewStartY);
                }
                break;
        }
        // DOWN, UP and moves before a drag still reach the ViewPager, so horizontal paging keeps
        // working.
        return super.onTouchEvent(ev);
    }

    enum SwipeDirection {
        SWIPE_UP,
        SWIPE_DOWN
    }

    public static interface PageSelectListener {
        public void onPageSelected(int pos);
    }

}
