/*
 * Shows a vertical list of videos for the fixed category id in the request URL, loaded page by
 * page. When online, onCreateView prepares the list and starts LatestVideoTask for page 1. The
 * task downloads in the background, appends parsed items to videos, and derives totalPages and
 * hasMore. It then builds the adapter on the first page or refreshes it on later ones. The fields
 * are package-private so the load-more listener given to the adapter can read and change the
 * paging state.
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
import mivovo.latestfashiongirlsfrockdesigns.adapter.VideoAdapter;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class LatestVideoFragment extends Fragment {

    /**
     * Recomputed after each response; true while currentPage is below totalPages.
     */
    boolean hasMore = false;
    /**
     * While true, a response takes the first-load path, with the progress bar and adapter
     * creation. Once false, responses refresh the existing adapter.
     */
    boolean firstPage = true;
    /**
     * Page number appended to the request URL, starting at 1.
     */
    int currentPage = 1;
    int totalPages;
    /**
     * The num value of the last parsed item. It is left unchanged if a response yields no items.
     */
    int totalVideos;
    /**
     * Read before the connectivity check, so it is set even when no request runs.
     */
    String baseUrl;
    ArrayList<WallpaperItem> videos;
    VideoAdapter adapter;
    RecyclerView videoList;
    ProgressBar loadingBar;
    LinearLayoutManager layoutManager;

    public LatestVideoFragment() {
        // Required empty public constructor
    }

    /**
     * The adapter and its listener are built only while getActivity() is non-null.
     */
    private void setupAdapter() {
        if (getActivity() != null) {
            adapter = new VideoAdapter(getActivity(), videos, videoList);
            videoList.setAdapter(adapter);
            adapter.setCallback(new LoadMoreListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.vid_fragment_latest_video, container, false);
        videos = new ArrayList<>();
        loadingBar = root.findViewById(R.id.progressBar);
        videoList = root.findViewById(R.id.rv_video);
        videoList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity(), R.dimen.item_offset);
        videoList.addItemDecoration(itemDecoration);

        baseUrl = AppKeyHelper.getAppKey(getActivity());
        // Offline, no task runs and the list never gets an adapter.
        if (AdHelper.isNetworkConnected(getActivity())) {
            baseUrl = AppKeyHelper.getAppKey(getActivity());
            new LatestVideoTask().execute(baseUrl + "api.php?cat_id=5&page=" + currentPage);
        }

        return root;
    }

    /**
     * An inner class, so its callbacks can read and write the fragment's paging fields and views.
     */
    class LatestVideoTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // Runs on a background thread. The result goes to onPostExecute on the main thread.
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Later pages keep the list visible while they load.
            if (firstPage) {
                loadingBar.setVisibility(View.VISIBLE);
                videoList.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (firstPage) {
                loadingBar.setVisibility(View.GONE);
                videoList.setVisibility(View.VISIBLE);
            }

            // A null response makes the JSONObject constructor throw NullPointerException, not
            // JSONException, so this catch takes both.
            try {
                JSONObject response = new JSONObject(result);
                JSONArray videoArray = response.getJSONArray("HD_VIDEO");

                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject videoObject = videoArray.getJSONObject(i);
                    WallpaperItem item = new WallpaperItem();

                    // Overwritten for every item, so the count below uses whatever the last item
                    // carried.
                    totalVideos = videoObject.getInt("num");
                    // A missing key throws and ends the loop. Entries already appended remain in
                    // videos.
                    item.setId(videoObject.getString("id"));
                    item.setTitle(videoObject.getString("cat_id"));
                    item.setCategoryName(videoObject.getString("category_name"));
                    item.setVideoUrl(videoObject.getString("video_url"));
                    item.setVideoId(videoObject.getString("video_id"));
                    item.setVideoTitle(videoObject.getString("video_title"));
                    item.setDescription(videoObject.getString("video_duration"));
                    item.setImage(videoObject.getString("video_description"));
                    item.setThumbnailUrl(videoObject.getString("video_thumbnail_b"));
                    item.setVideoType(videoObject.getString("video_type"));
                    item.setTotalViews(videoObject.getString("total_views"));


                    videos.add(item);
                }
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }

            // pages hold ten videos each
            int extraPage = (totalVideos % 10 == 0) ? 0 : 1;
            // For example, 47 videos give 4 full pages and a partial one, 5 in all; 40 give 4.
            totalPages = (totalVideos / 10) + extraPage;
            // Page 5 of 5 leaves hasMore false. So does page 1 of 0, after an empty first
            // response.
            hasMore = currentPage < totalPages;
            if (firstPage) {
                setupAdapter();
            } else {
                // Later pages only refresh the adapter built by the first response, then call
                // finishLoading on it.
                adapter.notifyDataSetChanged();
                adapter.finishLoading();
            }

        }
    }
}
