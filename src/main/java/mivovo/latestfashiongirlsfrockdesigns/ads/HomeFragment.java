/*
 * Builds the home screen of video sections. onCreateView inflates the layout, sets up four
 * horizontal lists and their section buttons, and, when a network is available, starts
 * FetchHomeDataTask against the app key plus "api.php?home". The task hides the content while it
 * downloads, parses the JSON into the featured, most-viewed, latest and category lists, and then
 * calls populateSections to bind the slider and the list adapters. onResume reloads the recent
 * section from the local database on every resume, independent of that fetch. Slider taps go
 * through VideoClickListener, which reads and updates clickCount and admobInterstitial here;
 * loadInterstitialAd starts the Facebook interstitial that the ad listeners fall back to.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.RecyclerTouchListener;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.vid_EnchantedViewPager;
import mivovo.latestfashiongirlsfrockdesigns.adapter.HomeCategoryAdapter;
import mivovo.latestfashiongirlsfrockdesigns.adapter.LatestAdapter;
import mivovo.latestfashiongirlsfrockdesigns.adapter.HomeMostViewAdapter;
import mivovo.latestfashiongirlsfrockdesigns.adapter.VideoListAdapter;
import mivovo.latestfashiongirlsfrockdesigns.database.RecentVideoDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.model.SimpleItem;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Created in onCreateView and read in onResume. The fragment lifecycle runs onCreateView
     * first, so it is set by the time onResume reads it.
     */
    RecentVideoDbHelper videoRepository;
    private final String TAG;
    HomeCategoryAdapter categoryAdapter;
    VideoListAdapter recentAdapter;
    HomeMostViewAdapter mostViewedAdapter;
    LatestAdapter latestAdapter;
    RecyclerView rvMostVideo;
    RecyclerView rvLatestVideo;
    RecyclerView rvRecentVideo;
    RecyclerView rvCategoryVideo;
    /**
     * Filled by FetchHomeDataTask. When it is non-empty, it is published as
     * AppConfig.featuredVideos, which the slider pages over.
     */
    ArrayList<WallpaperItem> featuredVideos;
    ArrayList<WallpaperItem> mostViewedVideos;
    ArrayList<WallpaperItem> latestVideos;
    ArrayList<WallpaperItem> recentVideos;
    ArrayList<SimpleItem> categories;
    SimpleItem categoryItem;
    SliderAdapter sliderAdapter;
    ScrollView scrollView;
    CircleIndicator indicator;
    ProgressBar progressBar;
    Button btnLatestVideo;
    Button btnMostVideo;
    Button btnRecentVideo;
    Button btnCategoryVideo;
    vid_EnchantedViewPager viewPager;
    RelativeLayout noRecentLayout;
    android.support.v4.app.FragmentManager fragmentManager;
    int pageCounter;
    /**
     * VideoClickListener creates a new AdMob interstitial on each tap that reaches the interval,
     * and HomeAdListener shows it once it has loaded.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Counts slider taps since the last interstitial. VideoClickListener increments it and sets it
     * back to 0 when it equals the configured interval.
     */
    int clickCount;
    /**
     * The Facebook interstitial, replaced by a new instance on every loadInterstitialAd call.
     */
    InterstitialAd interstitialAd;

    public HomeFragment() {
        this.TAG = "vid_HomeFragment";
        this.pageCounter = 0;
        this.clickCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.vid_fragment_home, container, false);
        // The lists are created fresh on every view creation, and the fetch task only appends to
        // them. A re-created view therefore starts with empty sections rather than duplicated
        // ones.
        this.featuredVideos = new ArrayList<>();
        this.mostViewedVideos = new ArrayList<>();
        this.latestVideos = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.recentVideos = new ArrayList<>();
        this.videoRepository = new RecentVideoDbHelper(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.menu_home));
        this.fragmentManager = getActivity().getSupportFragmentManager();
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.indicator = rootView.findViewById(R.id.indicator_unselected_background);
        this.rvMostVideo = rootView.findViewById(R.id.rv_most_video);
        this.rvLatestVideo = rootView.findViewById(R.id.rv_latest_video);
        this.rvRecentVideo = rootView.findViewById(R.id.rv_recent_video);
        this.rvCategoryVideo = rootView.findViewById(R.id.rv_cat_video);
        this.btnMostVideo = rootView.findViewById(R.id.btn_most_video);
        this.btnLatestVideo = rootView.findViewById(R.id.btn_latest_video);
        this.btnRecentVideo = rootView.findViewById(R.id.btn_recent_video);
        this.btnCategoryVideo = rootView.findViewById(R.id.btn_cat_video);
        this.noRecentLayout = rootView.findViewById(R.id.lay_no_recent);
        // Each list has nested scrolling turned off, leaving vertical scrolling to the enclosing
        // scroll view. Each list lays its items out in a single horizontal row.
        this.rvMostVideo.setHasFixedSize(false);
        this.rvMostVideo.setNestedScrollingEnabled(false);
        this.rvMostVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A single decoration instance is shared by all four lists, so they all get the same
        // item_offset spacing.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity(), R.dimen.item_offset);
        this.rvMostVideo.addItemDecoration(itemDecoration);
        this.rvLatestVideo.setHasFixedSize(false);
        this.rvLatestVideo.setNestedScrollingEnabled(false);
        this.rvLatestVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.rvLatestVideo.addItemDecoration(itemDecoration);
        this.rvRecentVideo.setHasFixedSize(false);
        this.rvRecentVideo.setNestedScrollingEnabled(false);
        this.rvRecentVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.rvRecentVideo.addItemDecoration(itemDecoration);
        this.rvCategoryVideo.setHasFixedSize(false);
        this.rvCategoryVideo.setNestedScrollingEnabled(false);
        this.rvCategoryVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.rvCategoryVideo.addItemDecoration(itemDecoration);
        // Each section button gets its own listener class, and each listener is given this
        // fragment.
        this.btnLatestVideo.setOnClickListener(new LatestMenuClickListener(this));
        this.btnMostVideo.setOnClickListener(new MostVideoClickListener(this));
        this.btnRecentVideo.setOnClickListener(new RecentlyVideoClickListener(this));
        this.btnCategoryVideo.setOnClickListener(new CategoryMenuClickListener(this));
        // When offline, no request is sent. Only the recent section, which onResume fills from the
        // database, then shows data.
        if (AdHelper.isNetworkConnected(getActivity())) {
            // The returned key is used as a URL prefix, and "api.php?home" is appended to it with
            // no separator.
            String url = AppKeyHelper.getAppKey(getActivity());
            (new HomeFragment.FetchHomeDataTask()).execute(url + "api.php?home");
        }

        this.viewPager.applyPadding();
        this.viewPager.disableEnchant();
        return rootView;
    }

    // Advances the slider after a delay
    void scheduleSlide(final ViewPager viewPager) {
        // Runs once after 2.5 seconds; any repetition depends on AutoScrollRunnable re-posting.
        viewPager.postDelayed(new AutoScrollRunnable(this, viewPager), 2500L);
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, because onResume replaces
     * recentVideos with a new list. The empty-state layout is shown only when that list has no
     * items.
     */
    private void updateRecentSection() {
        this.recentAdapter = new VideoListAdapter(getActivity(), this.recentVideos);
        this.rvRecentVideo.setAdapter(this.recentAdapter);
        this.noRecentLayout.setVisibility(this.recentAdapter.getItemCount() == 0 ? RelativeLayout.VISIBLE : RelativeLayout.GONE);
    }

    /**
     * Called from onPostExecute after parsing, even when a JSONException stopped parsing part-way.
     * It binds whatever items were added before the failure, e.g. filled featured videos and empty
     * later sections.
     */
    private void populateSections() {
        // With no featured items, or once detached, the slider keeps no adapter and auto-slide is
        // never started.
        if (!this.featuredVideos.isEmpty() && this.getActivity() != null) {
            // Must be assigned before the adapter is set, because getCount and instantiateItem
            // read this static list rather than the field.
            AppConfig.featuredVideos = this.featuredVideos;
            this.sliderAdapter = new SliderAdapter();
            this.viewPager.setAdapter(this.sliderAdapter);
            // The indicator is attached only after the pager has its adapter, so it sees the
            // populated pages.
            this.indicator.setViewPager(this.viewPager);
            this.scheduleSlide(this.viewPager);
        }

        // getActivity() is null once the fragment is detached, e.g. when the request finishes after the user
        // left; the adapters are then skipped.
        if (this.getActivity() != null) {
            this.mostViewedAdapter = new HomeMostViewAdapter(this.getActivity(), this.mostViewedVideos);
            this.rvMostVideo.setAdapter(this.mostViewedAdapter);
        }

        if (this.getActivity() != null) {
            this.latestAdapter = new LatestAdapter(this.getActivity(), this.latestVideos);
            this.rvLatestVideo.setAdapter(this.latestAdapter);
        }

        if (this.getActivity() != null) {
            this.categoryAdapter = new HomeCategoryAdapter(this.getActivity(), this.categories);
            this.rvCategoryVideo.setAdapter(this.categoryAdapter);
        }

        // Category taps are detected by a touch listener on the list itself rather than by the
        // adapter. The handler receives this fragment.
        this.rvCategoryVideo.addOnItemTouchListener(new RecyclerTouchListener(this.getActivity(), this.rvCategoryVideo, new CategoryItemClickListener(this)));
    }

    /**
     * Runs on every return to this screen, so the recent section always reflects the database at
     * that moment rather than the list loaded at creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.recentVideos = this.videoRepository.getRecentVideos();
        this.updateRecentSection();
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle(this.getString(R.string.menu_home));
    }

    /**
     * Pages over AppConfig.featuredVideos rather than a private copy, so another writer of that static list
     * changes what is shown.
     */
    class SliderAdapter extends PagerAdapter {
        /**
         * Taken from the activity at construction, so the adapter can only be built while the
         * fragment is attached; populateSections checks this first.
         */
        private LayoutInflater inflater;
        /**
         * Lets VideoClickListener reach the fragment's ad state and start activities through the
         * adapter.
         */
        final HomeFragment homeFragment;
        private SliderAdapter() {
            this.homeFragment = HomeFragment.this;
            this.inflater = HomeFragment.this.getActivity().getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Read from the static list each time, so the page count always matches the list that
            // instantiateItem indexes.
            return AppConfig.featuredVideos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because the view is added to the container explicitly
            // further down.
            View view = this.inflater.inflate(R.layout.vid_row_slider_item, container, false);
            ImageView imageView = view.findViewById(R.id.image);
            TextView tvTitle = view.findViewById(R.id.text);
            TextView tvCategory = view.findViewById(R.id.text_category);
            LinearLayout rootLayout = view.findViewById(R.id.rootLayout);
            TextView tvTime = view.findViewById(R.id.text_time);
            TextView tvViews = view.findViewById(R.id.text_view);
            WallpaperItem item = AppConfig.featuredVideos.get(position);
            tvTitle.setText(item.getVideoTitle());
            // total_views is stored in the totalViews field and must be an integer string, or
            // parseInt throws and the page fails to build.
            tvViews.setText(AdHelper.formatCount(Integer.parseInt(item.getTotalViews())) + " " + HomeFragment.this.getResources().getString(R.string.views_text));
            tvCategory.setText(item.getCategoryName());
            tvTime.setText(item.getDescription());
            if (!item.getVideoType().equals("local") && !item.getVideoType().equals("server_url")) {
                if (item.getVideoType().equals("youtube")) {
                    Picasso.get().load("http://img.youtube.com/vi/" + item.getVideoId() + "/hqdefault.jpg").into(imageView);
                }
            } else {
                Picasso.get().load(item.getThumbnailUrl()).into(imageView);
            }

            // Tags each page with its position, e.g. page 2 gets "ENCHANTED_VIEWPAGER_POSITION2".
            view.setTag("ENCHANTED_VIEWPAGER_POSITION" + position);
            // Only taps on the root layout open the video, and the listener carries this page's
            // item.
            rootLayout.setOnClickListener(new VideoClickListener(this, item));
            // The page is added at child index 0 and returned as its own key object, which
            // isViewFromObject matches with equals.
            container.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }

    /**
     * doInBackground runs off the main thread; onPreExecute and onPostExecute run on the main
     * thread, where they can touch the fragment's views. The inner class reaches those views
     * through HomeFragment.this.
     */
    private class FetchHomeDataTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The content is hidden while the request runs, and onPostExecute reverses this before
            // it looks at the result.
            HomeFragment.this.progressBar.setVisibility(View.VISIBLE);
            HomeFragment.this.scrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Only the first URL is used; execute is called with exactly one.
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Visibility is restored before the result is checked, so a failed or empty response
            // still shows the scroll view.
            HomeFragment.this.progressBar.setVisibility(View.GONE);
            HomeFragment.this.scrollView.setVisibility(View.VISIBLE);
            // A null or empty body skips parsing and populateSections entirely. The toast appears
            // only while the fragment is still attached.
            if (result != null && result.length() != 0) {
                try {
                    // The response must be an object with "HD_VIDEO" holding the arrays
                    // featured_videos, most_viewed, latest_video and all_video_cat. These are
                    // parsed in that order, so a missing one throws and leaves every later list
                    // empty.
                    JSONObject mainObject = (new JSONObject(result)).getJSONObject("HD_VIDEO");
                    JSONArray videoArray = mainObject.getJSONArray("featured_videos");

                    // The loop variables are declared once and reused by all three video loops.
                    int i;
                    JSONObject videoObject;
                    WallpaperItem video;
                    // getString throws when any listed key is absent, which aborts the current
                    // item and every item after it.
                    for(i = 0; i < videoArray.length(); ++i) {
                        videoObject = videoArray.getJSONObject(i);
                        video = new WallpaperItem();
                        // Server fields map onto differently named WallpaperItem setters: title
                        // holds the cat_id of its category, video_duration goes into description, and
                        // so on. The slider and adapters read them through those names.
                        video.setId(videoObject.getString("id"));
                        video.setTitle(videoObject.getString("cat_id"));
                        video.setCategoryName(videoObject.getString("category_name"));
                        video.setVideoUrl(videoObject.getString("video_url"));
                        video.setVideoId(videoObject.getString("video_id"));
                        video.setVideoTitle(videoObject.getString("video_title"));
                        video.setDescription(videoObject.getString("video_duration"));
                        video.setImage(videoObject.getString("video_description"));
                        video.setThumbnailUrl(videoObject.getString("video_thumbnail_b"));
                        video.setVideoType(videoObject.getString("video_type"));
                        video.setTotalViews(videoObject.getString("total_views"));
                        HomeFragment.this.featuredVideos.add(video);
                    }

                    // Mapped exactly like the featured items, but appended to mostViewedVideos.
                    videoArray = mainObject.getJSONArray("most_viewed");

                    for(i = 0; i < videoArray.length(); ++i) {
                        videoObject = videoArray.getJSONObject(i);
                        video = new WallpaperItem();
                        video.setId(videoObject.getString("id"));
                        video.setTitle(videoObject.getString("cat_id"));
                        video.setCategoryName(videoObject.getString("category_name"));
                        video.setVideoUrl(videoObject.getString("video_url"));
                        video.setVideoId(videoObject.getString("video_id"));
                        video.setVideoTitle(videoObject.getString("video_title"));
                        video.setDescription(videoObject.getString("video_duration"));
                        video.setImage(videoObject.getString("video_description"));
                        video.setThumbnailUrl(videoObject.getString("video_thumbnail_b"));
                        video.setVideoType(videoObject.getString("video_type"));
                        video.setTotalViews(videoObject.getString("total_views"));
                        HomeFragment.this.mostViewedVideos.add(video);
                    }

                    // Uses the same mapping again, appended to latestVideos.
                    videoArray = mainObject.getJSONArray("latest_video");

                    for(i = 0; i < videoArray.length(); ++i) {
                        videoObject = videoArray.getJSONObject(i);
                        video = new WallpaperItem();
                        video.setId(videoObject.getString("id"));
                        video.setTitle(videoObject.getString("cat_id"));
                        video.setCategoryName(videoObject.getString("category_name"));
                        video.setVideoUrl(videoObject.getString("video_url"));
                        video.setVideoId(videoObject.getString("video_id"));
                        video.setVideoTitle(videoObject.getString("video_title"));
                        video.setDescription(videoObject.getString("video_duration"));
                        video.setImage(videoObject.getString("video_description"));
                        video.setThumbnailUrl(videoObject.getString("video_thumbnail_b"));
                        video.setVideoType(videoObject.getString("video_type"));
                        video.setTotalViews(videoObject.getString("total_views"));
                        HomeFragment.this.latestVideos.add(video);
                    }

                    // Categories use cid as the id and category_image as the image, and appear in
                    // server order.
                    JSONArray categoryArray = mainObject.getJSONArray("all_video_cat");

                    for (i = 0; i < categoryArray.length(); ++i) {
                        JSONObject categoryObject = categoryArray.getJSONObject(i);
                        SimpleItem simpleItem = new SimpleItem();
                        simpleItem.setName(categoryObject.getString("category_name"));
                        simpleItem.setId(categoryObject.getString("cid"));
                        simpleItem.setImageUrl(categoryObject.getString("category_image"));
                        HomeFragment.this.categories.add(simpleItem);
                    }
                } catch (JSONException e) {
                    // The error is only printed. Execution falls through to populateSections with
                    // the items parsed so far.
                    e.printStackTrace();
                }

                HomeFragment.this.populateSections();
            } else if (HomeFragment.this.getActivity() != null) {
                HomeFragment.this.showToast(HomeFragment.this.getString(R.string.no_data));
            }
        }
    }

    /**
     * Creates and starts loading a new Facebook interstitial on each call, replacing any earlier
     * one. HomeInterstitialListener decides what happens when it loads or fails.
     */
    public void loadInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        this.interstitialAd.setAdListener(new HomeInterstitialListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Uses getActivity() as the toast context; the caller above checks that the fragment is
     * attached before calling.
     */
    public void showToast(String msg) {
        Toast.makeText(this.getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
