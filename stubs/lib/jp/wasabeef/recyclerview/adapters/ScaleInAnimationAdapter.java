// Stand-in for recyclerview-animators 2.x's ScaleInAnimationAdapter: each row grows in from half
// its size.
package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ScaleInAnimationAdapter extends AnimationAdapter {
    /**
     * Fixed here; the library's second constructor takes this start scale.
     */
    private static final float FROM_SCALE = 0.5f;

    public ScaleInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected ViewPropertyAnimator entryAnimation(View view) {
        view.setScaleX(FROM_SCALE);
        view.setScaleY(FROM_SCALE);
        return view.animate().scaleX(1f).scaleY(1f);
    }
}
