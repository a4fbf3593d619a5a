/*
 * Opens the most-viewed videos screen from a home shortcut. A MostViewedFragment is added over the
 * hidden home fragment and pushed on the back stack, and the toolbar title is set. The most_video
 * string serves as the fragment tag, the back-stack name and the title, so back pops this entry
 * and shows the home fragment again.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class MostVideoClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    MostVideoClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        MostViewedFragment mostViewedFragment = new MostViewedFragment();
        FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.fragment);
        // Added rather than replaced, so the hidden home fragment stays in the manager underneath.
        transaction.add(R.id.frame_layout, mostViewedFragment, this.fragment.getString(R.string.most_video));
        transaction.addToBackStack(this.fragment.getString(R.string.most_video));
        transaction.commit();
        ((VidMainActivity) this.fragment.getActivity()).setToolbarTitle(this.fragment.getString(R.string.most_video));
    }
}
