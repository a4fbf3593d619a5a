package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Hides rather than replaces home, so home's state survives; back pops to it.
 */
class MostVideoClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    MostVideoClickListener(HomeFragment fragment1) {
        this.fragment = fragment1;
    }

    @Override
    public void onClick(View v) {
        MostViewedFragment fragment = new MostViewedFragment();
        FragmentTransaction transaction = this.fragment.fragmentManager.a();
        transaction.c(this.fragment);
        transaction.a(R.id.frame_layout, fragment, this.fragment.a(R.string.most_video));
        transaction.a(this.fragment.a(R.string.most_video));
        transaction.a();
        ((VidMainActivity) this.fragment.ba()).setToolbarTitle(this.fragment.a(R.string.most_video));
    }
}
