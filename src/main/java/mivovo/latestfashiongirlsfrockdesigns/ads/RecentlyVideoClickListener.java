/*
 * Opens the recent videos screen from a home shortcut. A RecentVideoFragment is added over the
 * hidden home fragment and pushed on the back stack, and the toolbar title is set. The
 * recently_video string serves as the fragment tag, the back-stack name and the title, so back
 * pops this entry and restores the home fragment.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class RecentlyVideoClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    RecentlyVideoClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        RecentVideoFragment recentFragment = new RecentVideoFragment();
        FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
        transaction.hide(this.fragment);
        // Added rather than replaced, so the hidden home fragment stays in the manager underneath.
        transaction.add(R.id.frame_layout, recentFragment, this.fragment.getString(R.string.recently_video));
        transaction.addToBackStack(this.fragment.getString(R.string.recently_video));
        transaction.commit();
        ((VidMainActivity) this.fragment.getActivity()).setToolbarTitle(this.fragment.getString(R.string.recently_video));
    }
}
