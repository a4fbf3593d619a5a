/*
 * Opens the category list from a home shortcut: menu item 1 is marked checked in VidMainActivity,
 * a new CategoryFragment replaces the contents of the frame layout, and the toolbar shows the
 * category menu title.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class CategoryMenuClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    CategoryMenuClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        ((VidMainActivity) this.fragment.getActivity()).setCheckedMenuItem(1);
        CategoryFragment categoryFragment = new CategoryFragment();
        FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
        // Unlike the other home shortcuts, this uses replace without addToBackStack, so back does
        // not return to the home fragment.
        transaction.replace(R.id.frame_layout, categoryFragment);
        transaction.commit();
        ((VidMainActivity) this.fragment.getActivity()).setToolbarTitle(this.fragment.getString(R.string.menu_category));
    }
}
