/*
 * Shows details for the video whose id is held in AppConfig.videoId. onCreate binds the views,
 * loads a banner unless the screen was opened from a notification, and, when online, starts
 * LoadVideoDetailsTask with the app key as base URL. The task parses the "HD_VIDEO" array into
 * videos and relatedVideos. bindVideoData then fills the screen from the first video, records it
 * in the recent database and attaches the related list. The options menu shares or toggles the
 * favourite once currentVideo is set. For YouTube videos the download button opens
 * DownloadDialogHelper, while addQualityOption and addQualityButton build the quality choices
 * shown in that dialog.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import at.huber.youtubeExtractor.YtFile;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.SpaceItemDecoration;
import mivovo.latestfashiongirlsfrockdesigns.adapter.RelatedVideoAdapter;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.database.RecentVideoDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class vid_ActivityVideoDetails extends AppCompatActivity {

    /**
     * Set in onCreateOptionsMenu; both favourite-icon updates use item 0 of it, so the favourite
     * entry must stay first in vid_menuvideo.
     */
    Menu menu;
    RecentVideoDbHelper recentDatabase;
    FavouriteDbHelper favouriteDatabase;
    Toolbar toolbar;
    WebView descriptionView;
    ProgressBar dialogProgress;
    TextView titleView, categoryView;
    TextView viewsView;
    TextView timeView;
    ImageView downloadButton;
    ImageView imageView;
    ImageView playButton;
    LinearLayout mainLayout;
    ProgressBar loadingBar;
    LinearLayout adContainer;
    /**
     * Both lists are created empty in onCreate and filled by LoadVideoDetailsTask; only element 0
     * of videos is ever displayed.
     */
    ArrayList<WallpaperItem> videos;
    ArrayList<WallpaperItem> relatedVideos;
    RecyclerView relatedList;
    WallpaperItem currentVideo;
    AdHelper adHelper;
    /**
     * Read from the "isNotification" extra; when true, the banner is skipped and back navigation
     * goes to vid_MainActivity.
     */
    boolean fromNotification;
    RelatedVideoAdapter relatedAdapter;
    // Download Popup dialog
    Dialog dialog;
    ImageView dialogCloseButton;
    LinearLayout qualityContainer;
    /**
     * Stays empty unless bindVideoData finds a "youtube" video, so DownloadDialogHelper rejects
     * the link for every other type.
     */
    String youtubeLink = "";
    DownloadDialogHelper downloadDialog;

    /**
     * A hidden download runs without a notification and is kept out of the Downloads
     * UI; otherwise a notification shows and stays once it completes. Returns the DownloadManager
     * id for the queued request.
     */
    long enqueueDownload(String videoUrl, String title, String filename, boolean hidden) {

        Uri downloadUri = Uri.parse(videoUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setTitle(title);
        if (hidden) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
        } else
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in the public Downloads directory under the exact filename passed in.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        return downloadManager.enqueue(request);

    }

    /**
     * onPreExecute swaps the content for the spinner, doInBackground fetches the raw response
     * body, and onPostExecute parses it on the main thread.
     */
    private class LoadVideoDetailsTask extends AsyncTask<String, Void, String> {
        private LoadVideoDetailsTask() {
        }

        protected String doInBackground(String... urls) {
            return AdHelper.fetchUrlContent(urls[0]);
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The content layout is restored before any check, so it shows even when the response
            // turns out empty.
            loadingBar.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            if (response == null || response.length() == 0) {
                showToast(getString(R.string.no_data));
                return;
            }
            try {
                // The body must be a JSON object with an "HD_VIDEO" array; anything else throws
                // and falls through to the empty-list check below.
                JSONArray videoArray = new JSONObject(response).getJSONArray("HD_VIDEO");
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject videoObject = videoArray.getJSONObject(i);
                    WallpaperItem video = new WallpaperItem();
                    video.setId(videoObject.getString("id"));
                    // Keys land in fields with different names: cat_id goes into title,
                    // video_duration into description and video_description into image.
                    // bindVideoData reads them back the same way, with description going to the
                    // time label and image to the WebView body.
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
                    videos.add(video);

                    // A video without a "related" key throws here and ends the loop, but the video
                    // already added above stays in videos.
                    JSONArray relatedArray = videoObject.getJSONArray("related");

                    if (relatedArray.length() != 0) {

                        for (int j = 0; j < relatedArray.length(); j++) {
                            JSONObject relatedVideoObj = relatedArray.getJSONObject(j);
                            WallpaperItem relatedItem = new WallpaperItem();
                            // Related items take their id from "rel_vid" and get no title or image
                            // fields.
                            relatedItem.setId(relatedVideoObj.getString("rel_vid"));
                            relatedItem.setCategoryName(relatedVideoObj.getString("category_name"));
                            relatedItem.setVideoUrl(relatedVideoObj.getString("video_url"));
                            relatedItem.setVideoId(relatedVideoObj.getString("video_id"));
                            relatedItem.setVideoTitle(relatedVideoObj.getString("video_title"));
                            relatedItem.setDescription(relatedVideoObj.getString("video_duration"));
                            relatedItem.setThumbnailUrl(relatedVideoObj.getString("video_thumbnail_b"));
                            relatedItem.setVideoType(relatedVideoObj.getString("video_type"));
                            relatedItem.setTotalViews(relatedVideoObj.getString("total_views"));
                            relatedVideos.add(relatedItem);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Also reached after a JSONException; with no video parsed there is nothing to bind.
            if (videos.isEmpty())
                showToast(getString(R.string.no_data));
            else
                bindVideoData();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, back clears the stack down to vid_MainActivity and finishes
        // this screen instead of popping normally.
        if (!fromNotification) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, vid_MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Margins change only when the view's layout params are MarginLayoutParams; otherwise nothing
     * changes, including when the view has no layout params yet.
     */
    private void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Groups one stream height with the file to download for video and, for DASH formats, the
     * separate audio file.
     */
    class QualityOption {
        // -1 for audio-only entries
        int height;
        YtFile audio;
        YtFile video;

        private QualityOption() {
        }

    }

    public class DownloadDialogHelper {
        public void show(Activity activity, String link) {
            // The dialog and its views are kept in activity fields, so addQualityButton and
            // dismiss act on the most recently shown dialog.
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.vid_activity_sample_download);
            qualityContainer = (LinearLayout) dialog.findViewById(R.id.main_layout);
            dialogProgress = (ProgressBar) dialog.findViewById(R.id.prgrBar);
            dialogCloseButton = (ImageView) dialog.findViewById(R.id.btn_close_dialog);
            // Only links containing "://youtu.be/" or "youtube.com/watch?v=" start extraction; any
            // other value shows a toast and finishes the activity.
            if (youtubeLink != null
                    && (youtubeLink.contains("://youtu.be/") || youtubeLink.contains("youtube.com/watch?v="))) {
                loadYoutubeLink(youtubeLink);
            } else {
                Toast.makeText(vid_ActivityVideoDetails.this, "error_no_yt_link", Toast.LENGTH_LONG).show();
                finish();
            }
            dialogCloseButton.setOnClickListener(new CloseDialogClickListener(this));
            dialog.show();
        }

        void dismiss() {
            dialog.dismiss();
        }
    }

    // Youtube Download Support
    List<QualityOption> qualityOptions;

    /**
     * Skips formats whose height and frame rate match an existing option. For example, with a 720
     * option at 30 fps, a 720 at 60 fps is added, but a second 720 at 30 fps returns early.
     * Audio-only formats (height -1) are never deduplicated.
     */
    void addQualityOption(YtFile format, SparseArray<YtFile> ytFiles) {
        int height = format.getFormat().getHeight();

        if (height != -1) {
            for (QualityOption qualityOption : qualityOptions) {
                if (qualityOption.height == height) {
                    if (qualityOption.video != null && qualityOption.video.getFormat().getFps() != format.getFormat().getFps()) {
                        continue;
                    }
                    return;
                }
            }
        }

        QualityOption option = new QualityOption();
        option.height = height;

        // A DASH video stream with height above 0 carries no sound, so it is paired with the itag
        // 140 entry as audio. A DASH entry with no positive height is kept as audio itself, while
        // non-DASH formats are stored as video only.
        if (format.getFormat().isDashContainer()) {
            if (height > 0) {
                option.video = format;
                // pair the video stream with the itag 140 audio stream
                format = ytFiles.get(140);
            }
            option.audio = format;
        } else {
            option.video = format;
        }
        qualityOptions.add(option);
    }

    /**
     * Builds the label from the option. Height -1 gives "Audio <bitrate> kbit/s", a 720 option at
     * 60 fps gives "720p60", and any other frame rate gives "720p". The button is then appended to
     * the dialog's container.
     */
    void addQualityButton(final String name, QualityOption option) {

        String label = "";
        if (option.height == -1) {
            label = "Audio " + option.audio.getFormat().getAudioBitrate() + " kbit/s";
        } else if (option.video.getFormat().getFps() == 60) {
            label = option.height + "p60";
        } else {
            label = option.height + "p";
        }
        Button qualityButton = new Button(vid_ActivityVideoDetails.this);
        qualityButton.setText(label);
        setViewMargins(qualityButton, 0, 5, 0, 0);

        qualityButton.setOnClickListener(new DownloadClickListener(this, name, option));
        qualityContainer.addView(qualityButton);
    }

    /**
     * Creates an empty file of that name in the app cache directory; an existing file is left as
     * is, and an IOException is only printed.
     */
    void createCacheFile(String filename) {
        File cacheFile = new File(getCacheDir().getAbsolutePath() + "/" + filename);

        try {
            cacheFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadYoutubeLink(String link) {
        // Format extraction runs through FormatListCallback, built with this activity as both of
        // its arguments.
        new FormatListCallback(this, this).extract(link, true, false);
    }

    private void updateFavouriteIcon() {
        // Favourite state is keyed by AppConfig.videoId, the same id used for the request URL
        // and the recent list.
        if (favouriteDatabase.isFavourite(AppConfig.videoId))
            menu.getItem(0).setIcon(R.drawable.vid_ic_fav_hov);
        else
            menu.getItem(0).setIcon(R.drawable.vid_ic_fav);
    }

    /**
     * Only the first parsed video is bound; the task calls this only when videos is not empty.
     */
    private void bindVideoData() {
        currentVideo = videos.get(0);

        titleView.setText(currentVideo.getVideoTitle());
        // total_views must be a plain integer string, or parseInt throws here.
        int totalViews = Integer.parseInt(currentVideo.getTotalViews());
        viewsView.setText(AdHelper.formatCount(totalViews) + " (" + getResources().getString(R.string.views_text) + ")");

        descriptionView.setBackgroundColor(Color.TRANSPARENT);
        descriptionView.setFocusableInTouchMode(false);
        descriptionView.setFocusable(false);
        descriptionView.getSettings().setDefaultFontSize(14);
        descriptionView.getSettings().setDefaultTextEncodingName("UTF-8");

        // Youtube Links
        if (currentVideo.getVideoType().equals("youtube")) {
            youtubeLink = currentVideo.getVideoUrl();
        } else {
            downloadButton.setVisibility(View.GONE);
        }

        String mimeType = "text/html;charset=UTF-8";
        String encoding = "utf-8";
        String fontUrl = "file:///android_asset/myfonts/Poppins-Regular_0.ttf";
        // Wraps the HTML stored in the image field in a page that loads the bundled Poppins font
        // from assets and uses a grey body text.
        String text = "<html><head>"
                + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\""+fontUrl+"\")}body{font-family: MyFont;color: #666666;line-height:1.4}</style>"
                + "</head><body>"
                + currentVideo.getImage()
                + "</body></html>";

        descriptionView.loadDataWithBaseURL(null, text, mimeType, encoding, null);

        categoryView.setText(currentVideo.getCategoryName());
        timeView.setText(currentVideo.getDescription());

        // Thumbnail load
        switch (currentVideo.getVideoType()) {
            case "local":
            case "server_url":
                Picasso.get().load(currentVideo.getThumbnailUrl()).into(imageView);
                break;
            case "youtube":
                Picasso.get().load("http://img.youtube.com/vi/" + currentVideo.getVideoId() + "/hqdefault.jpg").into(imageView);
                break;
        }

        playButton.setOnClickListener(new OpenVideoClickListener(this));

        ContentValues values = new ContentValues();
        // Keyed by AppConfig.videoId, so reopening the same video does not add a second row to
        // "recentfavourite".
        if (!recentDatabase.isRecent(AppConfig.videoId)) {
            values.put("id", AppConfig.videoId);
            values.put("title", currentVideo.getVideoTitle());
            values.put("image", currentVideo.getThumbnailUrl());
            values.put("rate", currentVideo.getTotalViews());
            values.put("type", currentVideo.getVideoType());
            values.put("playid", currentVideo.getVideoId());
            values.put("time", currentVideo.getDescription());
            values.put("cname", currentVideo.getCategoryName());
            recentDatabase.insertRecord("recentfavourite", values, null);
        }

        // The related list can be empty, for example when no "related" entries were parsed or a
        // parse error cut the loop short.
        relatedAdapter = new RelatedVideoAdapter(vid_ActivityVideoDetails.this, relatedVideos);
        relatedList.setAdapter(relatedAdapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.vid_activity_video_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns the toolbar-backed bar
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adHelper = new AdHelper(this);
        adHelper.applyRtlLayout(getWindow());
        videos = new ArrayList<>();
        relatedVideos = new ArrayList<>();
        favouriteDatabase = new FavouriteDbHelper(this);
        recentDatabase = new RecentVideoDbHelper(this);

        descriptionView = (WebView) findViewById(R.id.web_desc);
        viewsView = (TextView) findViewById(R.id.text_view);
        imageView = (ImageView) findViewById(R.id.image);
        playButton = (ImageView) findViewById(R.id.image_play);
        mainLayout = (LinearLayout) findViewById(R.id.lay_main);
        timeView = (TextView) findViewById(R.id.text_time);
        categoryView = (TextView) findViewById(R.id.text_cat_name);
        titleView = (TextView) findViewById(R.id.text);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        adContainer = (LinearLayout) findViewById(R.id.ad_view);
        relatedList = (RecyclerView) findViewById(R.id.rv_most_video);
        relatedList.setHasFixedSize(false);
        relatedList.setNestedScrollingEnabled(false);

        // set layout manager
        relatedList.setLayoutManager(new LinearLayoutManager(vid_ActivityVideoDetails.this, LinearLayoutManager.HORIZONTAL, false));
        relatedList.addItemDecoration(new SpaceItemDecoration(vid_ActivityVideoDetails.this,R.dimen.item_offset));
        fromNotification = getIntent().getBooleanExtra("isNotification", false);

        if (!fromNotification) {
            if (AdHelper.personalizedAds)
                AdHelper.loadPersonalizedBanner(adContainer, this);
            else
                AdHelper.loadNonPersonalizedBanner(adContainer, this);
        }

        // The string resource isRTL chooses which side the time badge background points to.
        if (getResources().getString(R.string.isRTL).equals("true"))
            timeView.setBackgroundResource(R.drawable.vid_time_button_right_detail);
        else
            timeView.setBackgroundResource(R.drawable.vid_time_button_left_detail);

        // Offline, no request is made and no message is shown; the screen keeps its layout
        // defaults.
        if (AdHelper.isNetworkConnected(this)) {
            String baseUrl = AppKeyHelper.getAppKey(vid_ActivityVideoDetails.this);
            new LoadVideoDetailsTask().execute(baseUrl + "api.php?video_id=" + AppConfig.videoId);
        }

        // This view is assigned after the task starts. That still works because onPostExecute runs
        // on the main thread only after onCreate returns, so bindVideoData finds it set.
        downloadButton = (ImageView) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new DownloadDialogClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {
        getMenuInflater().inflate(R.menu.vid_menuvideo, optionsMenu);
        menu = optionsMenu;
        // The menu can be created before loading finishes; the icon depends only on
        // AppConfig.videoId, not on currentVideo.
        updateFavouriteIcon();
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_share:
                // Sharing and favouriting wait until loading has set currentVideo.
                if (currentVideo == null)
                    break;
                // The share text puts the title, the video URL and the share_msg string followed
                // by the package name on three lines.
                String shareText = currentVideo.getVideoTitle() + "\n" + currentVideo.getVideoUrl()
                        + "\n" + getResources().getString(R.string.share_msg) + getPackageName();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case R.id.menu_fav:
                if (currentVideo == null)
                    break;

                ContentValues favValues = new ContentValues();
                int messageId;

                // Toggles on the current state: an existing favourite is removed, otherwise a row
                // with the same columns as the recent entry goes into "favourite". The icon and
                // toast follow the branch taken.
                if (favouriteDatabase.isFavourite(AppConfig.videoId)) {
                    favouriteDatabase.removeFavourite(AppConfig.videoId);
                    menu.getItem(0).setIcon(R.drawable.vid_ic_fav);
                    messageId = R.string.favourite_remove;
                } else {
                    favValues.put("id", AppConfig.videoId);
                    favValues.put("title", currentVideo.getVideoTitle());
                    favValues.put("image", currentVideo.getThumbnailUrl());
                    favValues.put("rate", currentVideo.getTotalViews());
                    favValues.put("type", currentVideo.getVideoType());
                    favValues.put("playid", currentVideo.getVideoId());
                    favValues.put("time", currentVideo.getDescription());
                    favValues.put("cname", currentVideo.getCategoryName());
                    favouriteDatabase.insertRecord("favourite", favValues, null);
                    menu.getItem(0).setIcon(R.drawable.vid_ic_fav_hov);
                    messageId = R.string.favourite_add;
                }
                Toast.makeText(vid_ActivityVideoDetails.this, getString(messageId), Toast.LENGTH_SHORT).show();
                break;
            // Routed through onBackPressed so the notification case also applies to the up arrow.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
