// Stand-in for a concrete list entry animation of recyclerview-animators (like
// jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter), under the name the project
// imports: each row grows in from half its size.
package anim.recycler.adapters.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class EntryAnimationAdapter extends AnimationAdapterBase {
    private static final float FROM_SCALE = 0.5f;

    public EntryAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super(adapter);
    }

    @Override
    protected ViewPropertyAnimator entryAnimation(View view) {
        view.setScaleX(FROM_SCALE);
        view.setScaleY(FROM_SCALE);
        return view.animate().scaleX(1f).scaleY(1f);
    }
}
