/*
 * Shows a vertical, paged list of every video from the server's all_videos endpoint. When a
 * network is available, onCreateView builds the list and starts AllVideosTask for page 1. The task
 * fetches in the background and appends parsed items to videos. On the first page it creates the
 * adapter; on later pages it refreshes it. The adapter's callback, AllVideosLoadMoreListener, then
 * adds a loading entry and schedules RemoveLoadingRunnable, which advances currentPage and starts
 * the next task. Those helpers read and write this fragment's package-private fields directly, so
 * the fields are paging state shared across the classes.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.annotation.SuppressLint;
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

public class AllVideosFragment extends Fragment {

    /**
     * Recomputed after each response from currentPage and totalPages. AllVideosLoadMoreListener
     * reads it to choose between loading another page and showing the no-more-videos toast.
     */
    boolean hasMore = false;
    /**
     * True until RemoveLoadingRunnable requests a second page. While true, a response toggles the
     * progress bar and creates the adapter instead of refreshing it.
     */
    boolean firstPage = true;
    /**
     * Page number sent in the request URL, starting at 1. It goes up by one before each follow-up
     * request.
     */
    int currentPage = 1;
    int totalPages;
    /**
     * Taken from the num field of the last parsed item. A response that yields no items leaves the
     * previous value, which is 0 at first; 0 gives zero pages and ends paging.
     */
    int totalVideos;
    /**
     * App key value used as the URL prefix. It is set only if a network was found in onCreateView,
     * and it is reused for later pages.
     */
    String baseUrl;
    /**
     * Each page is appended here. A null entry at the end marks the loading row while the next
     * page is pending.
     */
    ArrayList<WallpaperItem> videos;
    VideoAdapter adapter;
    RecyclerView videoList;
    ProgressBar loadingBar;
    LinearLayoutManager layoutManager;

    public AllVideosFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the adapter and its listener only while getActivity() is non-null.
     */
    private void setupAdapter() {
        if (getActivity() != null) {
            adapter = new VideoAdapter(getActivity(), videos, videoList);
            videoList.setAdapter(adapter);
            adapter.setCallback(new AllVideosLoadMoreListener(this));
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
        // Without a connection no request is made, so the list stays empty and setupAdapter is
        // never reached.
        if (AdHelper.isNetworkConnected(getActivity())) {
            baseUrl = AppKeyHelper.getAppKey(getActivity());
            new AllVideosTask().execute(baseUrl + "api.php?all_videos&page=" + currentPage);
        }
        return root;
    }

    /**
     * The task is an inner, non-static class so its callbacks can write the fragment's fields and
     * views; the lint warning about that is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class AllVideosTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // Runs on a background thread. The returned string, which may be null, is passed to
            // onPostExecute on the main thread.
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the first page hides the list behind the progress bar. Later pages keep the
            // list visible with its loading entry.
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

            // A null response makes the constructor throw NullPointerException, caught with the
            // parse errors.
            try {
                JSONObject response = new JSONObject(result);
                JSONArray videoArray = response.getJSONArray("HD_VIDEO");

                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject videoObject = videoArray.getJSONObject(i);
                    WallpaperItem item = new WallpaperItem();

                    // Overwritten for every item, so the page count below uses the last item's
                    // num.
                    totalVideos = videoObject.getInt("num");
                    // A missing key throws JSONException and ends the loop here. Items already
                    // added stay in videos.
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
            // For example, 23 videos give 2 full pages plus 1, so 3 pages; 20 videos give exactly
            // 2.
            totalPages = (totalVideos / 10) + extraPage;
            // With currentPage 3 of 3, hasMore is false, and the next onFinished only shows a
            // toast.
            hasMore = currentPage < totalPages;
            if (firstPage) {
                // Later pages take the else branch, because RemoveLoadingRunnable clears firstPage
                // before requesting them.
                setupAdapter();
            } else {
                adapter.notifyDataSetChanged();
                adapter.finishLoading();
            }
        }
    }
}
