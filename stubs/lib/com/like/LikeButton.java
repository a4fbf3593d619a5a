// Stand-in for com.like.LikeButton (jd-alexander LikeButton, not served here): a button that a
// tap toggles between liked (a red dot) and not liked (a grey dot), telling its listener which.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView here; the real LikeButton is a FrameLayout.
 */
public class LikeButton extends ImageView {
    private static final int LIKED_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int UNLIKED_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        showState();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /** Sets the state without telling the listener. */
    public void setLiked(Boolean liked) {
        this.liked = liked;
        showState();
    }

    @Override
    public boolean performClick() {
        liked = !liked;
        showState();
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        return super.performClick();
    }

    private void showState() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        dot.setSize(48, 48);
        setImageDrawable(dot);
    }
}
