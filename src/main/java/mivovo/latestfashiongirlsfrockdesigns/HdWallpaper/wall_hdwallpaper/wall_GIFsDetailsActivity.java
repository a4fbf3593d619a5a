package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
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
import mivovo.latestfashiongirlsfrockdesigns.tasks.GifListTask;
import mivovo.latestfashiongirlsfrockdesigns.tasks.RateLoadTask;
import mivovo.latestfashiongirlsfrockdesigns.tasks.RatingSubmitTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Pager over AppConstants.gifList opened at extra "pos": the animated GIF, title, rating (tap the
 * stars to rate), like, save and share, for the GIF on screen.
 */
public class wall_GIFsDetailsActivity extends AppCompatActivity {

    ViewPager viewPager;
    ImagePagerAdapter pagerAdapter;
    AdManager adManager;
    View rootView;
    ImageView backgroundView;
    RatingBar ratingBar;
    TextView titleView;
    LikeButton likeButton;
    /**
     * Closed by GifRateCallback once the vote is answered.
     */
    Dialog ratingDialog;
    WallpaperDatabase likeManager;
    /**
     * Every request is this followed by "api.php", so it must end with "/".
     */
    String baseUrl;
    String deviceId;

    /**
     * Calligraphy needs the wrapped context to apply its fonts to the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_gif_details);

        baseUrl = KeyProvider.getKey(this);
        // Votes are counted once per device.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        likeManager = new WallpaperDatabase(this);
        // Save and share run through the ad gate, which hands the action to GifActionListener.
        adManager = new AdManager(this, new GifActionListener(this));
        adManager.makeStatusBarTransparent(getWindow());
        adManager.applyRtlLayout(getWindow());

        rootView = findViewById(R.id.rl_gif_details);
        backgroundView = (ImageView) findViewById(R.id.iv_gif_details_bg);
        titleView = (TextView) findViewById(R.id.tv_gif_details_title);
        ratingBar = (RatingBar) findViewById(R.id.rb_gif_details);
        likeButton = (LikeButton) findViewById(R.id.button_gif_details_fav);
        adManager.showBanner((LinearLayout) findViewById(R.id.ll_ad_gif_details));

        likeButton.setOnLikeListener(new GifLikeListener(this));
        findViewById(R.id.ll_gif_details_rating).setOnClickListener(new GifViewClickListener(this));
        findViewById(R.id.button_gif_details_save).setOnClickListener(new GifDownloadClickListener(this));
        findViewById(R.id.button_gif_details_share).setOnClickListener(new GifShareClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.vp_gif_details);
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, new CarouselPageTransformer());
        // gifList must already hold the GIFs and "pos" must index into it; a missing extra opens
        // the first GIF.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));

        // The listener fills the views for every page selected later; the first page is filled
        // here, as the pager reports no selection for it.
        GifPageChangeListener pageChangeListener = new GifPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * True when the file can be written; otherwise asks for the permission and the tap is to be
     * repeated.
     */
    boolean checkPermissions() {
        // Request code 1. The request does not wait for the answer, so this returns false even
        // when the user then grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * The heart shows whether the GIF now on screen is a favourite.
     */
    void showLikeState() {
        // Favourites are keyed by the GIF's image address, not its id.
        likeButton.setLiked(likeManager.isGifFavorite(AppConstants.gifList.get(viewPager.getCurrentItem()).getImage()));
    }

    /**
     * Shows the GIF faded behind the pager.
     */
    void loadImage(String url) {
        // A URL may not hold spaces, so each becomes "%20"; no other character is escaped.
        Picasso.get().load(url.replace(" ", "%20")).into(backgroundView);
    }

    /**
     * Asks the server for the GIF at pos (this counts a view) and takes its current rating.
     */
    void loadGifInfo(int pos) {
        // Offline nothing is requested and no view is counted.
        if (adManager.isNetworkAvailable())
            new GifListTask(new GifInfoCallback(this, pos)).execute(baseUrl + "api.php?gif_id=" + AppConstants.gifList.get(pos).getId());
    }

    /**
     * Opens the rating dialog, filled with this device's earlier vote if there is one.
     */
    void showRatingDialog() {
        GifItem item = AppConstants.gifList.get(viewPager.getCurrentItem());
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.wall_layout_rating);
        RatingBar dialogRatingBar = (RatingBar) ratingDialog.findViewById(R.id.rb_rating);
        TextView ratingText = (TextView) ratingDialog.findViewById(R.id.tv_rating);
        Button submitButton = (Button) ratingDialog.findViewById(R.id.button_rating_submit);
        // The dialog opens at once; the earlier vote arrives later through GifRatingCallback.
        new RateLoadTask(new GifRatingCallback(this, dialogRatingBar, ratingText)).execute(baseUrl + "api.php?get_rating&type=gif&post_id=" + item.getId() + "&device_id=" + deviceId);
        submitButton.setOnClickListener(new GifRatingClickListener(this, dialogRatingBar));
        ratingDialog.show();
    }

    /**
     * Sends this device's vote for the GIF on screen; GifRateCallback shows the answer.
     */
    void doRating(String rating) {
        // Not shown here; it is handed to GifRateCallback with the request.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        String id = AppConstants.gifList.get(viewPager.getCurrentItem()).getId();
        new RatingSubmitTask(new GifRateCallback(this, progressDialog)).execute(baseUrl + "api.php?rating&type=gif&post_id=" + id + "&device_id=" + deviceId + "&rate=" + rating);
    }

    /**
     * One animated page per GIF; ImageAspectTask sizes the view to the GIF and starts it.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Read on every call, so the shared list must not change size while this screen is
            // open, as the adapter is never told of it.
            return AppConstants.gifList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, as instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.wall_layout_gif_pager_item, container, false);
            SimpleDraweeView gifView = (SimpleDraweeView) page.findViewById(R.id.iv_pager_gif);
            new ImageAspectTask(this, gifView).execute(String.valueOf(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * "save" writes the GIF into the pictures folder, "share" writes it there and sends it.
     */
    public class ActionTask extends AsyncTask<String, String, Boolean> {

        /**
         * "save" or "share"; any other value still downloads the file but then does nothing with
         * it.
         */
        final String action;
        ProgressDialog progressDialog;
        SaveGifTask saveTask;

        ActionTask(String action) {
            this.action = action;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(wall_GIFsDetailsActivity.this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // The file name is cut from this escaped address, so a space in the name is saved as
            // "%20".
            String url = urls[0].replace(" ", "%20");
            try {
                saveTask = new SaveGifTask(url);
                saveTask.save();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException, in the download or the write, ends in the no-connection
                // message.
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
                    // saveTask is set whenever done is true, as doInBackground returns true only
                    // after save() has run.
                    adManager.showSnackbar(rootView, getString(R.string.image_saved) + " " + saveTask.file.getAbsolutePath());
                    break;
                case "share":
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saveTask.file));
                    startActivity(Intent.createChooser(share, getString(R.string.share_image)));
            }
        }
    }

    /**
     * Downloads the GIF file as it is (so it stays animated) into the app's folder under the public
     * pictures directory and has the media scanner add it to the gallery.
     */
    public class SaveGifTask {

        final String url;
        final File file;

        SaveGifTask(String url) {
            this.url = url;
            // The name is everything after the last "/": ".../gifs/cat.gif" becomes "cat.gif" in
            // this folder, and a later download with that name overwrites it.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
            this.file = new File(folder, url.substring(url.lastIndexOf('/') + 1));
        }

        void save() throws IOException {
            // Creates the folder on first save; if it still does not exist, opening the
            // FileOutputStream below throws.
            file.getParentFile().mkdirs();
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(file);
            // Bytes are copied unchanged, 8 KB at a time, so the file keeps its animation.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1)
                out.write(buffer, 0, count);
            out.close();
            in.close();
            // Runs after both streams are closed, so the scanner sees the complete file.
            MediaScannerConnection.scanFile(wall_GIFsDetailsActivity.this, new String[]{file.getAbsolutePath()}, null, new GifMediaScanListener(this));
        }
    }
}
