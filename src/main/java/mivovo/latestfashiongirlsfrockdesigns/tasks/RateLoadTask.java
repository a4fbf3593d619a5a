/*
 * Downloads a rating response from the URL in the first execute argument and reports its
 * total_rate to the callback as a float. onStart fires on the UI thread before the download.
 * onRateLoaded then gets "true" or "false", an empty string, and the parsed rate.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.RateLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateLoadTask extends AsyncTask<String, String, Boolean> {

    private RateLoadCallback listener;
    /**
     * The default "0" lets onPostExecute parse a value even when nothing was read, giving 0.0f.
     */
    private String totalRate = "0";

    public RateLoadTask(RateLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        Boolean loadSuccess = false;

        // strings[0] is read outside the try block, so execute() must be given the URL.
        String response = AdManager.downloadText(strings[0]);

        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");

            // Each element overwrites totalRate, so only the last element's value is reported.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject rateObj = jsonArray.getJSONObject(i);

                totalRate = rateObj.getString("total_rate");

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
        // Float.parseFloat turns "12" into 12.0f. The rate is reported on failure too, as whatever
        // was read before the failure, or 0.0f.
        listener.onRateLoaded(String.valueOf(success),"",Float.parseFloat(totalRate));
        super.onPostExecute(success);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }
}
