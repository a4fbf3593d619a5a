// Stand-in for com.halilibo.bettervideoplayer.BetterVideoPlayer (BetterVideoPlayer library, not
// served here). No video is played: the view keeps the source it was given and holds the
// toolbar shown over the player.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BetterVideoPlayer extends RelativeLayout {
    private final Toolbar toolbar;
    private Uri source;

    public BetterVideoPlayer(Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new Toolbar(context);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSource(Uri source) {
        this.source = source;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
