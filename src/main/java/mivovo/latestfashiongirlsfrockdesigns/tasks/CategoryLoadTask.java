/*
 * Downloads a category list from the URL given as the first execute argument and turns each
 * HD_WALLPAPER entry into a CategoryItem. Each item is both collected in memory and saved to
 * WallpaperDatabase. onPreExecute first clears the stored categories on the UI thread,
 * doInBackground refills them, and onPostExecute hands the in-memory list and a "true" or "false"
 * string to the callback.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.content.Context;
import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.CategoryLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLoadTask extends AsyncTask<String, String, Boolean> {

    private CategoryLoadCallback listener;
    private ArrayList<CategoryItem> categories;
    private WallpaperDatabase categoryDbHelper;

    public CategoryLoadTask(Context context, CategoryLoadCallback listener) {
        this.listener = listener;
        this.categories = new ArrayList<>();
        categoryDbHelper = new WallpaperDatabase(context);
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        Boolean loadSuccess = false;

        // execute() must be given the URL as its first argument, because this index is read
        // outside the try block.
        String response = AdManager.downloadText(strings[0]);
        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject catObj = jsonArray.getJSONObject(i);

                String catId = catObj.getString("cid");
                String catName = catObj.getString("category_name");
                // Spaces become %20 so the value works as a URL: "a b.jpg" becomes "a%20b.jpg".
                // The thumbnail below is read from the same category_image key.
                String catImage = catObj.getString("category_image").replace(" ", "%20");
                String catThumb = catObj.getString("category_image").replace(" ", "%20");
                String catWallCount = catObj.getString("category_total_wall");

                CategoryItem catItem = new CategoryItem(
                        catId,
                        catName,
                        catImage,
                        catThumb,
                        catWallCount);
                this.categories.add(catItem);

                // Saved per item as it is parsed. If a later entry fails, the earlier ones stay in
                // the database and in the list passed to the callback, with success "false".
                categoryDbHelper.saveCategory(catItem);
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
        // success is sent as the string "true" or "false".
        listener.onCategoriesLoaded(String.valueOf(success), categories);
        super.onPostExecute(success);
    }

    @Override
    protected void onPreExecute() {
        // Clearing before the download means a failed load leaves the table empty or partly
        // refilled, not holding the old categories.
        categoryDbHelper.clearCategories();
        listener.onStart();
        super.onPreExecute();
    }
}
