/*
 * Turns a tap in one of the home screen's three rows into opening WallPaperDetailsActivity. The
 * row tag chooses which of the fragment's lists (latestList, viewedList or ratedList) is copied
 * into the shared AppConstants.wallpaperList, and the tapped index goes in the "pos" extra. The
 * tag is mapped to section 0, 1 or 2 by a switch on its hash code followed by an equals check.
 * Each branch then runs the same inner switch on that number, and any other tag leaves the section
 * at -1 so nothing is opened.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class HomeCategoryOpenListener implements InterstitialClickListener {
    final HomeFragment fragment;

    HomeCategoryOpenListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    // Opens the details screen with the list of the section that was clicked.
    @Override
    public void onItemClick(int position, String type) {
        // -1 means no section matched, and every inner switch returns without action for it.
        int section = -1;
        // A null type throws NullPointerException here, because hashCode is called on it.
        switch (type.hashCode()) {
            case -1109880953:
                // Each case label is paired with the literal checked in its body. The equals check
                // guards against another string that has the same hash; on a mismatch, section
                // stays -1 and the inner default returns. For example, "latest" sets section 0, so
                // latestList is copied.
                if (type.equals("latest")) {
                    section = 0;
                }
                // The inner switch is repeated inside every outer case and each of its paths
                // returns, so control never falls through into the next outer case. Within this
                // case only section 0 or -1 can actually occur.
                switch (section) {
                    case 0:
                        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        // Clear and then addAll replaces the list an earlier screen left behind.
                        // It is done before startActivity so the list is in place when the details
                        // screen starts.
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.latestList);
                        // position indexes into the list just copied, so it must come from the
                        // same row as type.
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 1:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.viewedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 2:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.ratedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    default:
                        return;
                }
            case -816631292:
                // Here section becomes 1 and viewedList is copied. For example, tapping the third
                // most viewed item sends pos 2.
                if (type.equals("viewed")) {
                    section = 1;
                }
                switch (section) {
                    case 0:
                        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.latestList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 1:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.viewedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 2:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.ratedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    default:
                        return;
                }
            case 108285828:
                // Here section becomes 2 and ratedList is copied.
                if (type.equals("rated")) {
                    section = 2;
                }
                switch (section) {
                    case 0:
                        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.latestList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 1:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.viewedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 2:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.ratedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    default:
                        return;
                }
            // Reached for any tag whose hash matches none of the three, such as the empty string
            // passed for favourites. The section is still -1, so the default branch returns.
            default:
                switch (section) {
                    case 0:
                        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.latestList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 1:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.viewedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    case 2:
                        intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
                        AppConstants.wallpaperList.clear();
                        AppConstants.wallpaperList.addAll(fragment.ratedList);
                        intent.putExtra("pos", position);
                        fragment.startActivity(intent);
                        return;
                    default:
                        return;
                }
        }
    }
}
