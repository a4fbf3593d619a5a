/*
 * Shows one swipeable tab per video category. onCreateView inflates the tab layout, builds the
 * pager with the still-empty categories list, and, if the network is connected, starts
 * LoadCategoriesTask on the AppKeyHelper address plus api.php?cat_list. When that task returns,
 * its parsed entries are appended to categories, and setupTabs builds a fresh TabPagerAdapter with
 * one VideoListFragment per category, then binds the TabLayout to the pager again.
 * PageChangeListener reads the same categories list by page position to set the activity's toolbar
 * title.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.SimpleItem;

public class CategoryTabFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Filled only by LoadCategoriesTask. Its order sets the page order, and PageChangeListener
     * indexes it by page position, so it must stay in step with the adapter's pages.
     */
    ArrayList<SimpleItem> categories;

    /**
     * Builds a new adapter on every call, with one page per category in list order, titled by
     * category name and created through VideoListFragment.newInstance with the category id. With
     * an empty list, as on the first call from onCreateView, the pager gets an adapter with zero
     * pages. Each call also adds one more PageChangeListener to the pager.
     */
    private void setupPages(ViewPager viewPager) {
        CategoryTabFragment.TabPagerAdapter adapter =
                new CategoryTabFragment.TabPagerAdapter(getFragmentManager());

        for (SimpleItem category : categories) {
            adapter.addFragment(VideoListFragment.newInstance(category.getId()),
                    category.getName() );

        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Keeps one page on each side of the current one attached, so pages further away have
        // their views destroyed and rebuilt when the user swipes back to them.
        viewPager.setOffscreenPageLimit(1);
        adapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new PageChangeListener(this, adapter));
    }

    private void setupTabs() {
        // Called only after categories has been filled. The pager is rebuilt with the loaded pages
        // before the TabLayout is linked to it again, and the TabLayout then builds its tabs from
        // the new adapter's titles.
        setupPages(viewPager);

        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.vid_fragment_tab_latest_video, container, false);
        categories = new ArrayList<>();

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupPages(viewPager);

        // The TabLayout's first child is the strip that holds one view per tab, and each of those
        // views gets 20 pixels of left and right margin. The loop covers the tabs present at this
        // point, which come from the adapter set just above.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            layoutParams.setMargins(20, 0, 20, 0);
            tab.requestLayout();
        }

        if (AdHelper.isNetworkConnected(getActivity())) {
            String APP_KEY = AppKeyHelper.getAppKey(getActivity());
            // APP_KEY is used as the address prefix, so it must end where api.php can be appended
            // directly.
            String url = APP_KEY + "api.php?cat_list";

            // Without a connection no request is sent, and the pager keeps its zero pages with no
            // message shown.
            new LoadCategoriesTask().execute(url);
        }

        return view;
    }

    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches the category list off the main thread, then parses it on the main thread and
     * rebuilds the tabs. As an inner class it holds a reference to the fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCategoriesTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // Returns whatever AdHelper.fetchUrlContent gives for the first url. onPostExecute
            // treats null and empty the same way.
            return AdHelper.fetchUrlContent(urls[0]);

        }

        @Override
        protected void onPostExecute(String response) {

            super.onPostExecute(response);
            // Nothing to show once the user has left the screen.
            if (getActivity() == null)
                return;

            // The response must be an object whose HD_VIDEO array holds objects with cid,
            // category_name and category_image strings. A JSONException stops parsing at the bad
            // entry, but the entries added before it stay in categories, and setupTabs still runs.
            if (response != null && response.length() != 0) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray arrays = object.getJSONArray("HD_VIDEO");
                    for (int i = 0; i < arrays.length(); i++) {
                        JSONObject categoryObject = arrays.getJSONObject(i);
                        SimpleItem simpleItem = new SimpleItem();
                        simpleItem.setId(categoryObject.getString("cid"));
                        simpleItem.setName(categoryObject.getString("category_name"));
                        simpleItem.setImageUrl(categoryObject.getString("category_image"));
                        categories.add(simpleItem);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setupTabs();
            } else {
                // A null or empty response shows the no-data message and leaves the pager with no
                // pages.
                showError(getString(R.string.no_data));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Holds fragments and titles as two parallel lists that addFragment fills together, so index i
     * of each list describes the same page.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // no fixed position, so pages are rebuilt on every data change
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment created in setupPages rather than a new one.
            // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for
            // the position's tag.
            return fragments.get(position);
        }

    }
}
