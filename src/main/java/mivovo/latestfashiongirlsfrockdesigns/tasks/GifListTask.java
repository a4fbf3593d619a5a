/*
 * Runs one GIF list request off the main thread. onPreExecute tells the callback a load has
 * started, and doInBackground downloads the URL's text and parses its HD_WALLPAPER array into
 * GifItems. onPostExecute then hands "true" or "false" and the list to the callback on the main
 * thread.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.GifItemsCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one list of GIFs (a page of a feed or search results); an empty list means there are no
 * more.
 */
public class GifListTask extends AsyncTask<String, String, Boolean> {

    private ArrayList<GifItem> gifs;
    private GifItemsCallback listener;

    public GifListTask(GifItemsCallback listener) {
        this.listener = listener;
        this.gifs = new ArrayList<>();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Stays false on any download or parse error; the list then holds only the items read
        // before the error.
        Boolean loadSuccess = false;

        // strings[0] is the full request URL.
        String response = AdManager.downloadText(strings[0]);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject gif = jsonArray.getJSONObject(i);

                String id = gif.getString("id");
                // Spaces in the address are escaped, e.g. "a b.gif" becomes "a%20b.gif".
                String gifImage = gif.getString("gif_image").replace(" ", "%20");
                // The tags become the GifItem's title.
                String gifTags = gif.getString("gif_tags");
                String rateAvg = gif.getString("rate_avg");

                this.gifs.add(new GifItem(id, gifImage, gifTags, rateAvg));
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
        listener.onGifsLoaded(String.valueOf(success), gifs);
        super.onPostExecute(success);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
}
