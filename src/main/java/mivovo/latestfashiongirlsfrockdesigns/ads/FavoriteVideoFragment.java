/*
 * Lists the videos saved as favourites in a local database, in one column, with an empty-list text
 * when there are none. onCreateView only builds the views and opens the FavouriteDbHelper.
 * onResume reads the favourites and binds a fresh HomeLatestAdapter, so changes made elsewhere
 * appear whenever the fragment returns. onResume depends on database, recyclerView and emptyText
 * being set in onCreateView first.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.adapter.HomeLatestAdapter;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class FavoriteVideoFragment extends Fragment {

    public RecyclerView recyclerView;
    HomeLatestAdapter adapter;
    ArrayList<WallpaperItem> videos;
    TextView emptyText;
    /**
     * Created once in onCreateView and reused by every onResume.
     */
    FavouriteDbHelper database;

    /**
     * A new adapter is made each time, because onResume() swaps in a new list instance.
     */
    private void setupList() {
        this.adapter = new HomeLatestAdapter(getActivity(), this.videos);
        this.recyclerView.setAdapter(this.adapter);
        // The count comes from the new adapter, so the empty text follows whatever the database
        // returned this time.
        if (this.adapter.getItemCount() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.emptyText.setVisibility(View.GONE);
        }
    }

    // Reload favourites each time the fragment becomes visible again
    @Override
    public void onResume() {
        super.onResume();
        this.videos = this.database.getFavouriteVideos();
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vid_fragment_favorite_video, container, false);
        // Empty until onResume() loads from the database; no adapter is set here.
        this.videos = new ArrayList<>();
        this.database = new FavouriteDbHelper(getActivity());
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);
        this.recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span of 1 lays the items out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), R.dimen.item_offset));
        this.emptyText = (TextView) rootView.findViewById(R.id.text_no);
        return rootView;
    }
}
