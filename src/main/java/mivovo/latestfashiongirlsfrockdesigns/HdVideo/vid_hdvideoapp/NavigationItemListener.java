package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.view.MenuItem;

import mivovo.latestfashiongirlsfrockdesigns.ads.HomeFragment;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Drawer items of vid_MainActivity: the drawer closes for every item, and the home item puts
 * HomeFragment back into the container with the home title.
 */
class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final vid_MainActivity activity;

    NavigationItemListener(vid_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Items other than home only close the drawer.
        if (item.getItemId() == R.id.menu_go_home) {
            activity.showFragment(new HomeFragment(), activity.getString(R.string.menu_home), activity.fragmentManager);
        }
        // Returning true shows the item as selected, including items that do nothing else.
        return true;
    }
}
