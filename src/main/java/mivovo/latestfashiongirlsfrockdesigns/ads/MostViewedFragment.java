/*
 * Shows the most viewed videos in a one-column list. onCreateView builds the list and, when the
 * network is connected, starts LoadMostViewedTask on the AppKeyHelper address plus
 * api.php?most_viewed. The task shows the progress bar while fetching. It then parses the HD_VIDEO
 * array into videos and attaches a new MostViewAdapter over that list, or shows a no-data toast on
 * an empty response. Without a connection nothing is requested and no adapter is set.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import mivovo.latestfashiongirlsfrockdesigns.adapter.MostViewAdapter;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class MostViewedFragment extends Fragment {

    RecyclerView videoList;
    ProgressBar progressBar;
    /**
     * Filled by LoadMostViewedTask and handed to the adapter as the same list object.
     */
    ArrayList<WallpaperItem> videos;
    MostViewAdapter adapter;

    private void setupAdapter() {
        // The adapter is only attached while getActivity() is non-null.
        if (getActivity() != null) {
            adapter = new MostViewAdapter(getActivity(), videos);
            videoList.setAdapter(adapter);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vid_fragment_most_video, container, false);
        videos = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        videoList = (RecyclerView) view.findViewById(R.id.rv_video);
        videoList.setHasFixedSize(true);
        // A GridLayoutManager with span count 1 lays the items out as a single column.
        LinearLayoutManager lm = new GridLayoutManager(getActivity(), 1);
        videoList.setLayoutManager(lm);

        // The spacing between items comes from the item_offset dimension resource.
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity(), R.dimen.item_offset);
        videoList.addItemDecoration(decoration);

        if (AdHelper.isNetworkConnected(getActivity())) {
            String APP_KEY = AppKeyHelper.getAppKey(getActivity());
            String url = APP_KEY + "api.php?most_viewed";

            new LoadMostViewedTask().execute(url);
        }

        return view;
    }

    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and swap the progress bar and the list
     * between visible and gone.
     */
    private class LoadMostViewedTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The progress bar is hidden and the list shown before the response is checked, so the
            // empty-response case also ends with the list visible, but with no adapter attached.
            progressBar.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);

            // Each HD_VIDEO entry must have all eleven keys read below as strings. A JSONException
            // on any entry stops the loop, but the items already added are kept, and setupAdapter
            // still runs.
            if (response != null && response.length() != 0) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray arrays = object.getJSONArray("HD_VIDEO");
                    for (int i = 0; i < arrays.length(); i++) {
                        JSONObject jsonObject = arrays.getJSONObject(i);
                        WallpaperItem wallpaperItem = new WallpaperItem();
                        // Same field mapping as VideoListFragment; the setter names do not match
                        // the keys, for example video_description is stored through setImage.
                        wallpaperItem.setId(jsonObject.getString("id"));
                        // The title field receives the cat_id value, not a text title.
                        wallpaperItem.setTitle(jsonObject.getString("cat_id"));
                        wallpaperItem.setCategoryName(jsonObject.getString("category_name"));
                        wallpaperItem.setVideoUrl(jsonObject.getString("video_url"));
                        wallpaperItem.setVideoId(jsonObject.getString("video_id"));
                        wallpaperItem.setVideoTitle(jsonObject.getString("video_title"));
                        wallpaperItem.setDescription(jsonObject.getString("video_duration"));
                        wallpaperItem.setImage(jsonObject.getString("video_description"));
                        wallpaperItem.setThumbnailUrl(jsonObject.getString("video_thumbnail_b"));
                        wallpaperItem.setVideoType(jsonObject.getString("video_type"));
                        wallpaperItem.setTotalViews(jsonObject.getString("total_views"));
                        videos.add(wallpaperItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setupAdapter();
            } else {
                // Reached when fetchUrlContent returns null or an empty string.
                showError(getString(R.string.no_data));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The list is hidden until the response arrives, and onPostExecute reverses both
            // visibilities.
            progressBar.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        }
    }
}
