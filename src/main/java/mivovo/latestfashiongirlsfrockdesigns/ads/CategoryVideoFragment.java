/*
 * Shows one category's videos as a vertical list loaded page by page from the app's API.
 * onCreateView starts a LoadVideosTask for page 1. The task's onPostExecute parses the HD_VIDEO
 * array into WallpaperItem rows, derives pageCount and hasMore from the reported total, and on the
 * first load builds the VideoAdapter. Later pages come through LoadMoreHandler and
 * CategoryNextPageRunnable, which share this fragment's videos list, currentPage and firstLoad.
 * The task appends to that same list before notifying the adapter.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.adapter.VideoAdapter;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class CategoryVideoFragment extends Fragment {
    String baseUrl;
    String categoryId;
    VideoAdapter adapter;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    ArrayList<WallpaperItem> videos;
    /**
     * One-based page number sent as the page query parameter; only CategoryNextPageRunnable
     * increments it.
     */
    int currentPage = 1;
    int pageCount;
    /**
     * Total number of videos in the category, taken from the num field of the items read.
     */
    int totalCount;
    /**
     * True while currentPage is below pageCount; LoadMoreHandler reads it to decide whether to
     * request another page.
     */
    boolean hasMore = false;
    /**
     * True until the next-page runnable runs. It picks between the progress-bar-and-build-adapter
     * path and the append-and-notify path.
     */
    boolean firstLoad = true;

    /**
     * Stores the category id under the "ID" argument key, which onCreateView reads back.
     */
    public static CategoryVideoFragment newInstance(String categoryId) {
        CategoryVideoFragment fragment = new CategoryVideoFragment();
        Bundle args = new Bundle();
        args.putString("ID", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When getActivity() is null neither the adapter nor its listener is created.
     */
    private void setupAdapter() {
        if (getActivity() != null) {
            this.adapter = new VideoAdapter(getActivity(), this.videos, this.recyclerView);
            this.recyclerView.setAdapter(this.adapter);
            // The adapter reports through LoadMoreHandler when more rows are needed, which drives
            // the next page.
            this.adapter.setCallback(new LoadMoreHandler(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vid_fragment_latest_video, container, false);
        this.categoryId = getArguments().getString("ID");
        this.videos = new ArrayList<>();
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), R.dimen.item_offset));
        // baseUrl is filled before the connectivity check, so it is set even when the first
        // request is skipped.
        this.baseUrl = AppKeyHelper.getAppKey(getActivity());
        // Offline, no request is made, and the list stays empty with no adapter attached.
        if (AdHelper.isNetworkConnected(getActivity())) {
            this.baseUrl = AppKeyHelper.getAppKey(getActivity());
            new LoadVideosTask().execute(this.baseUrl + "api.php?cat_id=" + this.categoryId + "&page=" + this.currentPage);
        }
        return rootView;
    }

    /**
     * An inner, non-static task so it can read and write the fragment's fields. Each execution
     * fetches one URL and merges the JSON result into videos.
     */
    class LoadVideosTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the first page hides the list behind the progress bar; later pages show the
            // placeholder row instead.
            if (CategoryVideoFragment.this.firstLoad) {
                CategoryVideoFragment.this.progressBar.setVisibility(View.VISIBLE);
                CategoryVideoFragment.this.recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        protected String doInBackground(String... urls) {
            // Runs off the UI thread; the returned body, possibly null, is handed to
            // onPostExecute.
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (CategoryVideoFragment.this.firstLoad) {
                CategoryVideoFragment.this.progressBar.setVisibility(View.GONE);
                CategoryVideoFragment.this.recyclerView.setVisibility(View.VISIBLE);
            }
            try {
                // A null result throws NullPointerException, also caught, so totalCount keeps its
                // previous value.
                JSONArray array = new JSONObject(result).getJSONArray("HD_VIDEO");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    WallpaperItem item = new WallpaperItem();
                    // Every item carries the category total, so the last item read sets
                    // totalCount.
                    CategoryVideoFragment.this.totalCount = object.getInt("num");
                    item.setId(object.getString("id"));
                    // Fields are stored exactly as mapped here: setTitle receives cat_id,
                    // setDescription the duration, and setImage the description text.
                    item.setTitle(object.getString("cat_id"));
                    item.setCategoryName(object.getString("category_name"));
                    item.setVideoUrl(object.getString("video_url"));
                    item.setVideoId(object.getString("video_id"));
                    item.setVideoTitle(object.getString("video_title"));
                    item.setDescription(object.getString("video_duration"));
                    item.setImage(object.getString("video_description"));
                    item.setThumbnailUrl(object.getString("video_thumbnail_b"));
                    item.setVideoType(object.getString("video_type"));
                    item.setTotalViews(object.getString("total_views"));

                    CategoryVideoFragment.this.videos.add(item);
                }
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // Pages hold 10 videos each
            int extraPage = CategoryVideoFragment.this.totalCount % 10 == 0 ? 0 : 1;
            // Ceiling division, e.g. totalCount 25 gives 2 + 1 = 3 pages, so hasMore is true after
            // pages 1 and 2 only.
            CategoryVideoFragment.this.pageCount = extraPage + (CategoryVideoFragment.this.totalCount / 10);
            CategoryVideoFragment.this.hasMore = CategoryVideoFragment.this.currentPage < CategoryVideoFragment.this.pageCount;
            if (CategoryVideoFragment.this.firstLoad) {
                // The first page builds the adapter over the now-filled list, so no separate
                // notify is needed.
                CategoryVideoFragment.this.setupAdapter();
                return;
            }
            // Later pages were appended to the list the adapter already holds, so a full data-set
            // refresh shows them.
            CategoryVideoFragment.this.adapter.notifyDataSetChanged();
            CategoryVideoFragment.this.adapter.finishLoading();
        }
    }
}
