/*
 * Shrinks, fades and slides each page by its offset from the centre. Scale is 1 minus the absolute
 * offset, with a floor of 0.85. Alpha maps that scale linearly from 0.85..1.0 onto 0.5..1.0, so
 * scale 0.9 gives 0.5 + (0.05/0.15)*0.5 ≈ 0.67.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.view.View;

public class CarouselPageTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {

        if (position < -1 && position > 1) {
            return;
        }

        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        float minScale = 0.85f;
        float maxScale = 1.0f;
        float minAlpha = 0.5f;

        // Get scale depending on offset
        float scaleFactor = Math.max(minScale, maxScale - Math.abs(position));
        float vMargin = pageHeight * (1 - scaleFactor) / 2;
        float hMargin = pageWidth * (1 - scaleFactor) / 2;

        view.setPivotY(0.5f * pageHeight);
        // With a 1080x1920 page at scale 0.9, hMargin is 54 and vMargin is 96, so a page left of
        // centre shifts 54 - 48 = 6 px right and a page on the right shifts 6 px left.
        if (position < 0) {
            view.setTranslationX(hMargin - vMargin / 2);
        } else {
            view.setTranslationX(-hMargin + vMargin / 2);
        }

        // Scale the page down (between minScale and maxScale)
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        // Fade the page relative to its size.
        view
                .setAlpha(minAlpha +
                        (scaleFactor - minScale) / (maxScale - minScale) * (1 -
                                minAlpha));

    }
}
