/*
 * Shows one tab per category, each holding a CategoryVideoFragment for that category. onCreateView
 * links the tabs to the pager while the category list is still empty and starts
 * LoadCategoriesTask. When the list arrives, the task fills categories and calls setupTabs, which
 * builds a new pager adapter and links the TabLayout again. The pager opens at
 * AppConfig.categoryPosition, the index stored by the category click.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.SimpleItem;

public class LatestVideoTabFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;
    ArrayList<SimpleItem> categories;

    /**
     * Builds a new adapter from the current categories on each call, replacing any earlier one on
     * the pager.
     */
    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        for (SimpleItem item : categories) {
            adapter.addFragment(CategoryVideoFragment.newInstance(item.getId()), item.getName());
        }
        viewPager.setAdapter(adapter);
        // The stored index assumes the categories arrive in the same order as the list the user
        // tapped.
        viewPager.setCurrentItem(AppConfig.categoryPosition);
        // Keeps every category page alive beside the current one, e.g. 8 categories keep all 8
        // fragments, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(categories.size());
        viewPager.addOnPageChangeListener(new LatestTabPageChangeListener(this));
    }

    private void setupTabs() {
        setupPager(this.viewPager);
        // Linking after the adapter is set makes the TabLayout build one tab per page title.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vid_fragment_tab_latest_video, container, false);
        this.categories = new ArrayList<>();
        this.viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        this.tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // At this point categories is empty, so the pager has no pages yet.
        setupPager(this.viewPager);
        // Add horizontal spacing around each tab view
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            // The tab views sit inside the TabLayout's first child; each gets 20 pixel left and
            // right margins.
            ViewGroup tabStrip = (ViewGroup) this.tabLayout.getChildAt(0);
            View tab = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            layoutParams.setMargins(20, 0, 20, 0);
            tab.requestLayout();
        }
        if (AdHelper.isNetworkConnected(getActivity())) {
            // Offline, no request is made and no tabs are built.
            new LoadCategoriesTask().execute(AppKeyHelper.getAppKey(getActivity()) + "api.php?cat_list");
        }
        return rootView;
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Suppresses the lint warning about an inner AsyncTask holding a reference to the fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCategoriesTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            return AdHelper.fetchUrlContent(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Nothing to show once the user has left the screen.
            if (getActivity() == null)
                return;
            // A null or empty body shows the no-data toast and leaves the tabs unbuilt.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.no_data));
                return;
            }
            try {
                JSONArray array = new JSONObject(result).getJSONArray("HD_VIDEO");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    SimpleItem item = new SimpleItem();
                    // The cid value becomes each CategoryVideoFragment's "ID" argument.
                    item.setId(object.getString("cid"));
                    item.setName(object.getString("category_name"));
                    item.setImageUrl(object.getString("category_image"));
                    categories.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setupTabs();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists filled together by addFragment, so one
     * position indexes both.
     */
    class TabPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        // Always report POSITION_NONE so pages are recreated on data change
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
