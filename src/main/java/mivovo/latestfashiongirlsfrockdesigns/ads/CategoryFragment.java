/*
 * Shows video categories in a three-column grid and opens a category on tap. onCreateView sets up
 * the grid and, when a network is available, requests the category list. It also attaches
 * CategoryClickListener through a RecyclerTouchListener. LoadCategoriesTask fetches the list off
 * the main thread and parses it into categories before building the adapter. Fields such as
 * categories, fragmentManager, interstitialAd and clickCount are package-private because
 * CategoryClickListener and CategoryInterstitialListener read and write them.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.RecyclerTouchListener;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.adapter.CategoryAdapter;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.SimpleItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {

    private ProgressBar loadingBar;
    public RecyclerView categoryList;
    /**
     * Filled only by LoadCategoriesTask. The click listener indexes it by grid position.
     */
    ArrayList<SimpleItem> categories;
    /**
     * The last tapped category, set by CategoryClickListener.
     */
    SimpleItem selectedCategory;
    CategoryAdapter categoryAdapter;
    /**
     * Captured in onCreateView. The listeners use it to hide this fragment and add the tab
     * fragment.
     */
    FragmentManager fragmentManager;
    /**
     * Created by CategoryClickListener when an ad is due, and shown by
     * CategoryInterstitialListener once loaded.
     */
    InterstitialAd interstitialAd;
    /**
     * Counts taps since the last interstitial. It is reset to 0 when it reaches the configured
     * interval.
     */
    int clickCount = 0;

    public CategoryFragment() {
        // Required empty public constructor
    }


    /**
     * Skipped when getActivity() is null, so the grid then has no adapter.
     */
    private void setupAdapter() {
        if (getActivity() != null) {
            categoryAdapter = new CategoryAdapter(getActivity(), categories);
            categoryList.setAdapter(categoryAdapter);
        }
    }


    @Override
    public void onResume() {
        // Sets the toolbar title each time the fragment resumes, as onCreateView does on creation.
        super.onResume();
        ((VidMainActivity) getActivity()).setToolbarTitle(getString(R.string.menu_category));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.vid_fragment_latest_video, container, false);
        // Recreated with each view, so a new view starts with no categories until the task
        // finishes.
        categories = new ArrayList<>();

        ((VidMainActivity) getActivity()).setToolbarTitle(getString(R.string.menu_category));
        loadingBar = root.findViewById(R.id.progressBar);
        categoryList = root.findViewById(R.id.rv_video);
        categoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        categoryList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity(), R.dimen.item_offset);
        categoryList.addItemDecoration(spaceItemDecoration);
        fragmentManager = getFragmentManager();
        // Offline, no request runs, and the grid stays empty with no adapter and no toast.
        if (AdHelper.isNetworkConnected(getActivity())) {
            String baseUrl = AppKeyHelper.getAppKey(getActivity());
            new LoadCategoriesTask().execute(baseUrl + "api.php?cat_list");
        }
        // The touch listener is attached even when offline; with no items there is nothing to tap.
        categoryList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), categoryList, new CategoryClickListener(this)));
        return root;
    }

    /**
     * The task uses this to report an empty response.
     */
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private class LoadCategoriesTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            loadingBar.setVisibility(View.GONE);
            categoryList.setVisibility(View.VISIBLE);
            // A null or empty body stops here with a toast, before setupAdapter, so the grid gets
            // no adapter.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.no_data));
                return;
            }
            try {
                // Only JSONException is caught here, unlike in the video fragments. A null body
                // therefore has to be ruled out above.
                JSONObject response = new JSONObject(result);
                JSONArray categoryArray = response.getJSONArray("HD_VIDEO");

                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject categoryObject = categoryArray.getJSONObject(i);
                    SimpleItem item = new SimpleItem();
                    item.setName(categoryObject.getString("category_name"));
                    // Categories are identified by cid. The click listener copies this id into
                    // AppConfig.categoryId.
                    item.setId(categoryObject.getString("cid"));
                    item.setImageUrl(categoryObject.getString("category_image"));

                    categories.add(item);
                }
            } catch (JSONException e) {
                // After a parse error, setupAdapter still runs and shows whatever categories were
                // added before the failing entry.
                e.printStackTrace();
            }            setupAdapter();
        }
    }
}
