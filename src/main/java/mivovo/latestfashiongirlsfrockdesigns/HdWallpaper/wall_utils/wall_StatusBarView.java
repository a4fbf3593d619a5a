/*
 * Sizes a view to the status bar. On API 21 and up it stores the top system window inset, and
 * onMeasure uses that value as the height with whatever width the parent offers. Below API 21 the
 * height stays 0.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class wall_StatusBarView extends View {
    private int statusBarHeight;

    public wall_StatusBarView(Context context) {
        this(context, null);
    }

    public wall_StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = insets.getSystemWindowInsetTop();
            return insets.consumeSystemWindowInsets();
        }

        return insets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is only as current as the last inset dispatch, so measuring before any insets
        // arrive gives 0.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight);
    }
}
