/*
 * Downloads home-screen data from the URL in the first execute argument: one HD_WALLPAPER object
 * holding three arrays, latest_wallpaper, most_viewed_wallpaper and most_rated_wallpaper.
 * doInBackground parses them in that order into three lists of Wallpaper and saves only the latest
 * entries to WallpaperDatabase, under the "latest" tag. onPreExecute clears that tag first, and
 * onPostExecute passes a "true" or "false" string and the three lists to the callback.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.content.Context;
import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.HomeDataCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperLoadTask extends AsyncTask<String, String, Boolean> {

    /**
     * Filled by doInBackground and read in onPostExecute. AsyncTask runs these in that order, so
     * the lists are complete, or partial after a failure, before the callback sees them.
     */
    private ArrayList<Wallpaper> latestWallpapers;
    private ArrayList<Wallpaper> mostRatedWallpapers;
    private ArrayList<Wallpaper> mostViewedWallpapers;
    private WallpaperDatabase wallpaperDbHelper;
    private HomeDataCallback listener;

    /**
     * All three lists start empty, so the callback gets empty lists, never null, when the download
     * or parse fails early.
     */
    public WallpaperLoadTask(Context context, HomeDataCallback listener) {
        this.wallpaperDbHelper = new WallpaperDatabase(context);
        this.listener = listener;
        this.latestWallpapers = new ArrayList<>();
        this.mostRatedWallpapers = new ArrayList<>();
        this.mostViewedWallpapers = new ArrayList<>();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        Boolean loadSuccess = false;

        // strings[0] is read outside the try block, so execute() must be given the URL.
        String response = AdManager.downloadText(strings[0]);
        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonHomeObj;
            JSONArray jsonLatestArray;
            JSONArray jsonMostViewedArray;
            JSONArray jsonMostRatedArray;

            // Here HD_WALLPAPER is read as an object, unlike the array the other tasks read.
            jsonHomeObj = jsonObject.getJSONObject("HD_WALLPAPER");

            jsonLatestArray = jsonHomeObj.getJSONArray("latest_wallpaper");

            for (int i = 0; i < jsonLatestArray.length(); i++) {

                JSONObject wall = jsonLatestArray.getJSONObject(i);

                String id = wall.getString("id");
                String cid = wall.getString("cid");
                String categoryName = wall.getString("category_name");
                // Spaces become %20 in both image URLs: "x y.jpg" becomes "x%20y.jpg".
                String imageUrl = wall.getString("wallpaper_image").replace(" ", "%20");
                String imageThumb = wall.getString("wallpaper_image_thumb").replace(" ", "%20");
                String totalViews = wall.getString("total_views");
                String totalRate = wall.getString("total_rate");
                String rateAvg = wall.getString("rate_avg");
                // author is not read from the response and is always passed as an empty string.
                String author = "";
                String wallTags = wall.getString("wall_tags");

                Wallpaper wallpaper = new Wallpaper(id, cid, categoryName, imageUrl, imageThumb, totalViews, totalRate, rateAvg, author, wallTags);
                this.latestWallpapers.add(wallpaper);

                // Only latest entries are stored, and this tag must match the one cleared in
                // onPreExecute.
                wallpaperDbHelper.addWallpaper(wallpaper,"latest");

            }

            // Parsed only after the whole latest array has succeeded. A failure here leaves latest
            // filled and saved, while this list and most rated stay empty or partial.
            jsonMostViewedArray = jsonHomeObj.getJSONArray("most_viewed_wallpaper");

            for (int i = 0; i < jsonMostViewedArray.length(); i++) {

                JSONObject wall = jsonMostViewedArray.getJSONObject(i);

                String id = wall.getString("id");
                String cid = wall.getString("cid");
                String categoryName = wall.getString("category_name");
                String imageUrl = wall.getString("wallpaper_image").replace(" ", "%20");
                String imageThumb = wall.getString("wallpaper_image_thumb").replace(" ", "%20");
                String totalViews = wall.getString("total_views");
                String totalRate = wall.getString("total_rate");
                String rateAvg = wall.getString("rate_avg");
                String author = "";
                String wallTags = wall.getString("wall_tags");

                Wallpaper wallpaper = new Wallpaper(id, cid, categoryName, imageUrl, imageThumb, totalViews, totalRate, rateAvg, author, wallTags);
                // Kept in memory only; nothing from this array is written to the database.
                this.mostViewedWallpapers.add(wallpaper);

            }

            jsonMostRatedArray = jsonHomeObj.getJSONArray("most_rated_wallpaper");

            for (int i = 0; i < jsonMostRatedArray.length(); i++) {

                JSONObject wall = jsonMostRatedArray.getJSONObject(i);

                String id = wall.getString("id");
                String cid = wall.getString("cid");
                String categoryName = wall.getString("category_name");
                String imageUrl = wall.getString("wallpaper_image").replace(" ", "%20");
                String imageThumb = wall.getString("wallpaper_image_thumb").replace(" ", "%20");
                String totalViews = wall.getString("total_views");
                String totalRate = wall.getString("total_rate");
                String rateAvg = wall.getString("rate_avg");
                String author = "";
                String wallTags = wall.getString("wall_tags");

                Wallpaper wallpaper = new Wallpaper(id, cid, categoryName, imageUrl, imageThumb, totalViews, totalRate, rateAvg, author, wallTags);
                // Kept in memory only, like the most viewed list.
                this.mostRatedWallpapers.add(wallpaper);

            }

            // Reached only if all three arrays parsed. Any exception skips it, and the result
            // stays false.
            loadSuccess = true;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loadSuccess;

    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The argument order is latest, most viewed, most rated, which differs from the order the
        // fields are declared in.
        listener.onHomeDataLoaded(String.valueOf(success),latestWallpapers, mostViewedWallpapers, mostRatedWallpapers);
        super.onPostExecute(success);
    }

    @Override
    protected void onPreExecute() {
        // Clears the previous latest rows on the UI thread before the download, so a failed load
        // leaves that tag empty or partly refilled.
        wallpaperDbHelper.clearWallpapers("latest");
        listener.onStart();
        super.onPreExecute();
    }
}
