/*
 * Shows the wallpapers of the shared static AppConstants.wallpaperList in a swiping pager and acts
 * on whichever page is current. A page change listener fills the views, loadWallInfo fetches a
 * fresh rating, and the rating dialog reads and sends this device's vote. Save, share and set pass
 * through the AdManager gate, and ActionTask does that work off the main thread, downloading with
 * SaveImageTask or streaming to the wallpaper manager. Pager positions are used directly as
 * wallpaperList indexes, so the list must keep its size and order while this screen is open.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.like.LikeButton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.CarouselPageTransformer;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.tasks.RateLoadTask;
import mivovo.latestfashiongirlsfrockdesigns.tasks.RatingSubmitTask;
import mivovo.latestfashiongirlsfrockdesigns.tasks.WallpaperListTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Pager over AppConstants.wallpaperList opened at extra "pos": title, rating (tap the stars to
 * rate), like, save, share and set as wallpaper, for the wallpaper on screen.
 */
public class WallPaperDetailsActivity extends AppCompatActivity {

    ViewPager viewPager;
    ImagePagerAdapter pagerAdapter;
    AdManager adManager;
    View rootView;
    ImageView backgroundView;
    RatingBar ratingBar;
    TextView titleView;
    LikeButton likeButton;
    /**
     * Closed by WallPaperRateCallback once the vote is answered.
     */
    Dialog ratingDialog;
    WallpaperDatabase likeManager;
    String baseUrl;
    String deviceId;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_wallpaper_details);

        // Every api.php request in this class is appended to this value, so it is used as the
        // server's base URL.
        baseUrl = KeyProvider.getKey(this);
        // Votes are counted once per device.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The like button's favourite state is read from this local store.
        likeManager = new WallpaperDatabase(this);
        // Save, share and set run through the ad gate, which hands the action to
        // WallPaperActionListener.
        adManager = new AdManager(this, new WallPaperActionListener(this));
        adManager.makeStatusBarTransparent(getWindow());
        adManager.applyRtlLayout(getWindow());

        rootView = findViewById(R.id.rl_wall_details);
        backgroundView = (ImageView) findViewById(R.id.iv_wall_details_bg);
        titleView = (TextView) findViewById(R.id.tv_wall_details_title);
        ratingBar = (RatingBar) findViewById(R.id.rb_wall_details);
        likeButton = (LikeButton) findViewById(R.id.button_wall_details_fav);
        adManager.showBanner((LinearLayout) findViewById(R.id.ll_ad_wall_details));

        likeButton.setOnLikeListener(new WallPaperLikeListener(this));
        findViewById(R.id.ll_wall_details_rating).setOnClickListener(new WallPaperViewClickListener(this));
        findViewById(R.id.button_wall_details_save).setOnClickListener(new WallPaperDownloadClickListener(this));
        findViewById(R.id.button_wall_details_share).setOnClickListener(new WallPaperShareClickListener(this));
        findViewById(R.id.button_wall_details_set).setOnClickListener(new WallPaperSetClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.vp_wall_details);
        pagerAdapter = new ImagePagerAdapter();
        // The adapter is set before setCurrentItem so that the position from extra "pos" has pages
        // to move to. A missing extra opens the first wallpaper.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new CarouselPageTransformer());
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));

        // The listener fills the views for every page selected later; the first page is filled
        // here, as the pager reports no selection for it.
        WallPaperPageChangeListener pageChangeListener = new WallPaperPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * True when the file can be written; otherwise asks for the permission and the tap is to be
     * repeated.
     */
    boolean checkPermissions() {
        // This check runs on every tap, because the permission can be withdrawn between taps.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        // The request is asynchronous: false is returned at once, before the user answers, so the
        // caller stops here. The action runs only on a later tap once the permission is granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * The heart shows whether the wallpaper now on screen is a favourite.
     */
    void showLikeState() {
        // The current page is read from the pager, so call this after the pager has moved to the
        // page in question.
        likeButton.setLiked(likeManager.isFavorite(AppConstants.wallpaperList.get(viewPager.getCurrentItem()).getId()));
    }

    /**
     * Shows the wallpaper faded behind the pager.
     */
    void loadImage(String url) {
        // Spaces are percent-encoded before loading, so "my wall.jpg" becomes "my%20wall.jpg".
        // Other characters are passed on as they are.
        Picasso.get().load(url.replace(" ", "%20")).into(backgroundView);
    }

    /**
     * Asks the server for the wallpaper at pos (this counts a view) and takes its current rating.
     */
    void loadWallInfo(int pos) {
        // When offline, no request is made and the cached rating in the list is left as it is. pos
        // must be a valid index into wallpaperList.
        if (adManager.isNetworkAvailable())
            new WallpaperListTask(new WallInfoCallback(this, pos)).execute(baseUrl + "api.php?wallpaper_id=" + AppConstants.wallpaperList.get(pos).getId());
    }

    /**
     * Opens the rating dialog, filled with this device's earlier vote if there is one.
     */
    void showRatingDialog() {
        // The dialog is built for the page on screen now. doRating looks up the current page again
        // when the vote is sent.
        Wallpaper item = AppConstants.wallpaperList.get(viewPager.getCurrentItem());
        // The dialog is kept in the field so WallPaperRateCallback can close it later. Each call
        // replaces the reference with a new dialog.
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.wall_layout_rating);
        RatingBar dialogRatingBar = (RatingBar) ratingDialog.findViewById(R.id.rb_rating);
        TextView ratingText = (TextView) ratingDialog.findViewById(R.id.tv_rating);
        Button submitButton = (Button) ratingDialog.findViewById(R.id.button_rating_submit);
        // The earlier vote is fetched asynchronously, and WallPaperRatingCallback fills the
        // dialog's stars and text. The dialog is shown straight away, before that answer arrives.
        new RateLoadTask(new WallPaperRatingCallback(this, dialogRatingBar, ratingText)).execute(baseUrl + "api.php?get_rating&type=wallpaper&post_id=" + item.getId() + "&device_id=" + deviceId);
        submitButton.setOnClickListener(new WallPaperRatingClickListener(this, dialogRatingBar));
        ratingDialog.show();
    }

    /**
     * Sends this device's vote for the wallpaper on screen; WallPaperRateCallback shows the answer.
     */
    void doRating(String rating) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        String id = AppConstants.wallpaperList.get(viewPager.getCurrentItem()).getId();
        // The vote is sent in the query string together with the current page's id and this
        // device's id. For example, a vote of "4" on wallpaper 12 ends with post_id=12, device_id
        // and rate=4.
        new RatingSubmitTask(new WallPaperRateCallback(this, progressDialog)).execute(baseUrl + "api.php?rating&type=wallpaper&post_id=" + id + "&device_id=" + deviceId + "&rate=" + rating);
    }

    /**
     * One page per wallpaper, loaded by Picasso; WallPaperImageCallback hides the page's spinner.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows the shared list's size on every call, so positions 0 to size-1
            // match list indexes.
            return AppConstants.wallpaperList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page's own root view, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated with attachToRoot set to false and added to the container
            // below, because instantiateItem must add the page itself.
            View page = getLayoutInflater().inflate(R.layout.wall_layout_viewpager_item, container, false);
            ImageView imageView = (ImageView) page.findViewById(R.id.iv_pager_wall);
            ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.pb_pager_wall);
            // The callback gets this page's spinner, so each page hides only its own spinner when
            // its image arrives.
            Picasso.get().load(AppConstants.wallpaperList.get(position).getImageUrl().replace(" ", "%20")).into(imageView, new WallPaperImageCallback(this, progressBar));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view that instantiateItem returned, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }

    /**
     * "save" writes the wallpaper into the pictures folder, "share" writes it there and sends it,
     * "set" hands it to the system's wallpaper manager.
     */
    public class ActionTask extends AsyncTask<String, String, Boolean> {

        /**
         * The action is "save", "share" or "set". Any other value runs the save path in the
         * background and then shows nothing.
         */
        final String action;
        ProgressDialog progressDialog;
        /**
         * This is set only on the save path, which save and share both take, and onPostExecute
         * reads its file. For "set" it stays null.
         */
        SaveImageTask saveTask;

        ActionTask(String action) {
            this.action = action;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(WallPaperDetailsActivity.this);
            progressDialog.setMessage(getString(R.string.please_wait));
            // The dialog is shown on the main thread before the download starts and dismissed in
            // onPostExecute on both success and failure.
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // Only the first URL is used, and spaces are encoded the same way as in loadImage.
            String url = urls[0].replace(" ", "%20");
            try {
                if (action.equals("set")) {
                    InputStream in = new URL(url).openStream();
                    // setStream reads the image straight from the open connection, so nothing is
                    // written to storage for "set".
                    WallpaperManager.getInstance(getApplicationContext()).setStream(in);
                    in.close();
                    return true;
                }
                saveTask = new SaveImageTask(url);
                saveTask.save();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            progressDialog.dismiss();
            if (!done) {
                adManager.showSnackbar(rootView, getString(R.string.server_no_conn));
                return;
            }
            switch (action) {
                case "save":
                    // saveTask is not null here, because the save path ran and returned true.
                    adManager.showSnackbar(rootView, getString(R.string.image_saved) + " " + saveTask.file.getAbsolutePath());
                    break;
                case "share":
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    // The file shared is the one just written into the pictures folder, passed as
                    // a file URI.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saveTask.file));
                    startActivity(Intent.createChooser(share, getString(R.string.share_image)));
                    break;
                case "set":
                    adManager.showSnackbar(rootView, getString(R.string.wallpaper_set_done));
            }
        }
    }

    /**
     * Downloads the image into the app's folder under the public pictures directory and has the
     * media scanner add it to the gallery.
     */
    public class SaveImageTask {

        final String url;
        final File file;

        SaveImageTask(String url) {
            this.url = url;
            // The folder, named after the app's name string, sits under the public pictures
            // directory.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
            // The file name is the last path segment of the already encoded URL, so
            // ".../img/a%20b.jpg" gives "a%20b.jpg". Saving the same image again writes over the
            // same file.
            this.file = new File(folder, url.substring(url.lastIndexOf('/') + 1));
        }

        void save() throws IOException {
            // This creates the app folder on first use. When the folder already exists, nothing
            // changes.
            file.getParentFile().mkdirs();
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(file);
            // The copy reads at most 8192 bytes at a time until read returns -1 at the end of the
            // stream. A 20,000-byte image therefore needs at least three reads.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1)
                out.write(buffer, 0, count);
            out.close();
            in.close();
            // Scanning registers the new file so gallery apps list it, and MediaScanListener
            // receives the scan's result.
            MediaScannerConnection.scanFile(WallPaperDetailsActivity.this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
        }
    }
}
