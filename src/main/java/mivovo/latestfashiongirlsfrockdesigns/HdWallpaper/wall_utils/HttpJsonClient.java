package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call writes the same static fields, so overlapping calls from different threads share the
 * stream, the response text and the result.
 */
public class HttpJsonClient {
    private static JSONObject json;
    private static String response = "";

    private static InputStream is;

    public HttpJsonClient() {

    }

    /**
     * Only "POST" and "GET" send anything. With any other method, or if the request fails, the
     * stream left by an earlier call is read, or an exception is logged when there was none.
     */
    public JSONObject request(String url, String method, List<NameValuePair> paramlist) {

        try {

            if (method.equals("POST")) {
                org.apache.http.impl.client.AbstractHttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();

                org.apache.http.client.methods.HttpEntityEnclosingRequestBase httppost = new org.apache.http.client.methods.HttpPost(url);

                org.apache.http.client.entity.UrlEncodedFormEntity formEntity = new org.apache.http.client.entity.UrlEncodedFormEntity(paramlist);

                httppost.setEntity(formEntity);
                is = httpClient.execute(httppost).getEntity().getContent();

            } else if (method.equals("GET")) {

                org.apache.http.impl.client.AbstractHttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();

                // The parameters are form-encoded as UTF-8 and appended after "?", so url must not
                // already carry a query string.
                String paramString = org.apache.http.client.utils.URLEncodedUtils.format(paramlist, "utf-8");
                url += "?" + paramString;

                org.apache.http.client.methods.HttpGet httpget = new org.apache.http.client.methods.HttpGet(url);
                is = httpClient.execute(httpget).getEntity().getContent();

            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (org.apache.http.client.ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty body leaves the previous response string in place, because response is assigned
        // only after a successful read.
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with "\n", so any "\r\n" in the body becomes "\n". The JSON
                // parser accepts either.
                sb.append(line + "\n");
            }
            is.close();
            response = sb.toString();
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }

        try {
            json = new JSONObject(response);

        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }
        // This can return null, or the object from an earlier call, when parsing fails.
        return json;
    }
}
