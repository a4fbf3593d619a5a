/*
 * Opens the latest-videos screen from a home shortcut. Menu item 2 is marked checked in
 * VidMainActivity, a CategoryTabFragment is added over the hidden home fragment, and the toolbar
 * title is set. The menu_latest string serves as the fragment tag, the back-stack name and the
 * title.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class LatestMenuClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    LatestMenuClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        ((VidMainActivity) this.fragment.getActivity()).setCheckedMenuItem(2);
        CategoryTabFragment tabFragment = new CategoryTabFragment();
        FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
        // Hiding instead of replacing keeps the home fragment in the manager, so popping this
        // back-stack entry shows it again.
        transaction.hide(this.fragment);
        transaction.add(R.id.frame_layout, tabFragment, this.fragment.getString(R.string.menu_latest));
        transaction.addToBackStack(this.fragment.getString(R.string.menu_latest));
        transaction.commit();
        ((VidMainActivity) this.fragment.getActivity()).setToolbarTitle(this.fragment.getString(R.string.menu_latest));
    }
}
