/*
 * Handles each GIF page result for GifListFragment. An empty page marks the list exhausted and
 * hides the adapter's footer. A non-empty page advances pageNumber, appends the items, hides the
 * spinner and calls setupAdapter.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.GifItemsCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;

class GifLoadCallback implements GifItemsCallback {
    final GifListFragment fragment;

    GifLoadCallback(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGifsLoaded(String result, ArrayList<GifItem> list) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (this.fragment.getActivity() != null) {
            if (list.size() == 0) {
                this.fragment.exhausted = true;
                try {
                    this.fragment.gifAdapter.hideProgressBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.fragment.pageNumber++;
                this.fragment.gifs.addAll(list);
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                this.fragment.setupAdapter();
            }
        }
    }

    @Override
    public void onStart() {
        // The full-screen spinner shows only for the first page; later pages rely on the adapter's
        // footer.
        if (this.fragment.gifs.size() == 0) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
