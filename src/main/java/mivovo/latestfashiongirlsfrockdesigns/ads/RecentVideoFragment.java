/*
 * Lists the videos returned by RecentVideoDbHelper.getRecentVideos in a one-column list.
 * onCreateView sets up the list and the database helper but loads nothing. Each onResume reads the
 * stored videos again, builds a new HomeLatestAdapter over them, and shows the empty-state text
 * when that adapter reports zero items.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.adapter.HomeLatestAdapter;
import mivovo.latestfashiongirlsfrockdesigns.database.RecentVideoDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class RecentVideoFragment extends Fragment {
    RecyclerView videoList;
    ArrayList<WallpaperItem> videos;
    HomeLatestAdapter adapter;
    RecentVideoDbHelper recentStore;
    TextView emptyText;

    /**
     * Replaces the adapter on each call instead of updating the existing one. emptyText visibility
     * follows the new adapter's item count, so this must run after onCreateView has set emptyText.
     */
    private void updateView() {
        adapter = new HomeLatestAdapter(getActivity(), videos);
        videoList.setAdapter(adapter);

        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded from the database every time onResume() runs, so entries added elsewhere show up when
        // the fragment comes back.
        videos = recentStore.getRecentVideos();
        updateView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the host activity to route its options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.vid_fragment_recent_video, container, false);
        // This empty list is replaced in onResume before anything is shown, because updateView is
        // only called from there.
        videos = new ArrayList<>();
        // Created here; onResume() relies on it being set before it runs.
        recentStore = new RecentVideoDbHelper(getActivity());
        videoList = (RecyclerView) view.findViewById(R.id.rv_video);
        videoList.setHasFixedSize(true);
        videoList.setHasFixedSize(true);
        LinearLayoutManager lm = new GridLayoutManager(getActivity(), 1);
        videoList.setLayoutManager(lm);

        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity(), R.dimen.item_offset);
        videoList.addItemDecoration(decoration);

        emptyText = (TextView) view.findViewById(R.id.text_no);
        return view;
    }
}
