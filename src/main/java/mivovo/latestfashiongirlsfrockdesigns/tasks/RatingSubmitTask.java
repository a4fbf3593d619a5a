/*
 * Submits a rating request in the background and hands the parsed reply to the callback on the
 * main thread, after onStart has told it the request began.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.RateLoadCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one vote (the "rating" URL) and reports the server's answer: "true" when it was taken
 * (success "1"), its message (which says "already" for a repeat vote) and the new average.
 */
public class RatingSubmitTask extends AsyncTask<String, String, Boolean> {

    private RateLoadCallback listener;
    /**
     * These defaults are reported when the reply is missing or unreadable: an empty message and an
     * average of "0".
     */
    private String message = "";
    private String rateAvg = "0";

    public RatingSubmitTask(RateLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        Boolean rated = false;

        String response = AdManager.downloadText(strings[0]);

        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("HD_WALLPAPER");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject rateObj = jsonArray.getJSONObject(i);
                // Each element overwrites all three values, so when there are several entries the
                // last one wins.
                rated = rateObj.getString("success").equals("1");
                message = rateObj.getString("msg");
                rateAvg = rateObj.getString("rate_avg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rated;
    }

    @Override
    protected void onPostExecute(Boolean rated) {
        // The average text is parsed to a float here, on the main thread; e.g. "3.5" gives 3.5f.
        listener.onRateLoaded(String.valueOf(rated), message, Float.parseFloat(rateAvg));
        super.onPostExecute(rated);
    }
}
