/*
 * Shows the videos of one category, identified by the id passed to newInstance, in a one-column
 * list. onCreateView reads that id from the arguments and, when online, starts LoadVideosTask for
 * the first page of api.php?cat_id=<id> at the AppKeyHelper address. The task shows the progress
 * bar while fetching. It then parses the HD_VIDEO array into videos and attaches a new
 * LatestVideoAdapter, or shows a no-data toast on an empty response. CategoryTabFragment creates
 * one instance per category tab.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.adapter.LatestVideoAdapter;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class VideoListFragment extends Fragment {
    public RecyclerView videoList;
    /**
     * The page number placed in the request url. It starts at 1 and nothing in this class changes
     * it, so only the first page is requested.
     */
    int page = 1;
    String categoryId;
    ArrayList<WallpaperItem> videos;
    LatestVideoAdapter adapter;
    private ProgressBar progressBar;

    /**
     * Stores the id under the "ID" key in the argument bundle, which the framework keeps when it
     * recreates the fragment, so onCreateView can read it back.
     */
    public static VideoListFragment newInstance(String categoryId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("ID", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new adapter over the whole videos list and attaches it. The step is skipped while
     * the fragment has no activity, in which case the list keeps no adapter.
     */
    private void setupAdapter() {
        if (getActivity() != null) {
            adapter = new LatestVideoAdapter(getActivity(), videos);
            videoList.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vid_fragment_latest_video, container, false);
        // Requires the arguments set by newInstance. Without them getArguments() returns null, and
        // this line throws.
        categoryId = getArguments().getString("ID");
        // Each view creation starts a fresh list, so rebuilding the view drops earlier results,
        // and a new request is sent if online.
        videos = new ArrayList<>();

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        videoList = (RecyclerView) view.findViewById(R.id.rv_video);
        videoList.setHasFixedSize(true);
        LinearLayoutManager lm = new GridLayoutManager(getActivity(), 1);
        videoList.setLayoutManager(lm);


        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity(), R.dimen.item_offset);
        videoList.addItemDecoration(decoration);



        if (AdHelper.isNetworkConnected(getActivity())) {
            String APP_KEY = AppKeyHelper.getAppKey(getActivity());
            // For example, categoryId 7 on page 1 gives APP_KEY followed by
            // api.php?cat_id=7&page=1.
            String url = APP_KEY + "api.php?cat_id=" + categoryId + "&page=" + page;

            new LoadVideosTask().execute(url);

            Log.e("yes", "yes");
        }


        return view;
    }

    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("yes", "yes");

        } else {
            Log.e("yes", "no");

        }
    }

    /**
     * As an inner class it holds a reference to the fragment. Each run appends to videos rather
     * than replacing the list.
     */
    private class LoadVideosTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            return AdHelper.fetchUrlContent(urls[0]);

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Nothing to show once the user has left the screen.
            if (getActivity() == null)
                return;
            progressBar.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
            // Each HD_VIDEO entry needs all eleven string keys read below. A JSONException stops
            // the loop but keeps the items already added, and the adapter is still attached.
            if (response != null && response.length() != 0) {

                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray arrays = object.getJSONArray("HD_VIDEO");
                    for (int i = 0; i < arrays.length(); i++) {
                        JSONObject hdVideoObject = arrays.getJSONObject(i);
                        WallpaperItem wallpaperItem = new WallpaperItem();
                        // The setter names do not match the JSON keys; readers of WallpaperItem
                        // depend on this mapping, for example the video duration is stored through
                        // setDescription.
                        wallpaperItem.setId(hdVideoObject.getString("id"));
                        // The cat_id value ends up in the title field.
                        wallpaperItem.setTitle(hdVideoObject.getString("cat_id"));
                        wallpaperItem.setCategoryName(hdVideoObject.getString("category_name"));
                        wallpaperItem.setVideoUrl(hdVideoObject.getString("video_url"));
                        wallpaperItem.setVideoId(hdVideoObject.getString("video_id"));
                        wallpaperItem.setVideoTitle(hdVideoObject.getString("video_title"));
                        wallpaperItem.setDescription(hdVideoObject.getString("video_duration"));
                        wallpaperItem.setImage(hdVideoObject.getString("video_description"));
                        wallpaperItem.setThumbnailUrl(hdVideoObject.getString("video_thumbnail_b"));
                        wallpaperItem.setVideoType(hdVideoObject.getString("video_type"));
                        wallpaperItem.setTotalViews(hdVideoObject.getString("total_views"));
                        videos.add(wallpaperItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The adapter is only attached while getActivity() is non-null.
                setupAdapter();
            } else {
                // Reached when fetchUrlContent returns null or an empty string. The progress bar
                // was already hidden above, so the user sees an empty list and the toast.
                showError(getString(R.string.no_data));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, and hides the list until
            // onPostExecute shows it again.
            progressBar.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        }
    }
}
