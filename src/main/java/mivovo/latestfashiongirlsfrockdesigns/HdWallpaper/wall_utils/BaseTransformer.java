package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page transformer that hands each page and its offset to onTransform.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    /**
     * position is the page's offset from the current one: 0 centred, -1 one page left, 1 one page
     * right.
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
