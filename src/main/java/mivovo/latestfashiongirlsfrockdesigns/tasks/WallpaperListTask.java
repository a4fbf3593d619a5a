/*
 * Runs one wallpaper list request off the main thread. onPreExecute reports the start, and
 * doInBackground downloads the URL and turns each element of the HD_WALLPAPER array into a
 * Wallpaper. onPostExecute passes "true" or "false" and the list to the callback. Every kind of
 * list goes through this one parser, so all of their replies need the same field names.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one list of wallpapers (a page of a feed or of a category, or search results); an empty
 * list means there are no more.
 */
public class WallpaperListTask extends AsyncTask<String, String, Boolean> {

    private ArrayList<Wallpaper> wallpapers;
    private PageLoadCallback listener;

    public WallpaperListTask(PageLoadCallback listener) {
        this.listener = listener;
        this.wallpapers = new ArrayList<>();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // false after any error, with the list holding what was parsed before it.
        Boolean loadSuccess = false;

        // strings[0] is the full request URL.
        String response = AdManager.downloadText(strings[0]);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject wall = jsonArray.getJSONObject(i);

                String id = wall.getString("id");
                String cid = wall.getString("cid");
                String categoryName = wall.getString("category_name");
                // Both image addresses have their spaces escaped as %20.
                String imageUrl = wall.getString("wallpaper_image").replace(" ", "%20");
                String imageThumb = wall.getString("wallpaper_image_thumb").replace(" ", "%20");
                String totalViews = wall.getString("total_views");
                String totalRate = wall.getString("total_rate");
                String rateAvg = wall.getString("rate_avg");
                // The reply gives no author field here, so each wallpaper gets an empty author.
                String author = "";
                String wallTags = wall.getString("wall_tags");

                // The arguments follow the Wallpaper constructor's order: total_rate goes to likes
                // and rate_avg to rating.
                this.wallpapers.add(new Wallpaper(id, cid, categoryName, imageUrl, imageThumb, totalViews, totalRate, rateAvg, author, wallTags));
            }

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
        listener.onWallpapersLoaded(String.valueOf(success), wallpapers);
        super.onPostExecute(success);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
}
