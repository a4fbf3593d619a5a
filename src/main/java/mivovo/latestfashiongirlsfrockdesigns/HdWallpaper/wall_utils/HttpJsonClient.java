/*
 * Sends either a form-encoded POST or a GET with URL-encoded query parameters through Apache's
 * DefaultHttpClient. It then reads the whole response body as UTF-8 text and parses that text as
 * one JSON object. The three steps run in order inside request, each in its own try block. A
 * failure in one step is logged, and the next step runs on whatever state is left. The per-call
 * state lives in fields, so overlapping calls on one client overwrite each other's stream and
 * text.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each client keeps its own stream, response text and result, cleared at the start of each call.
 */
public class HttpJsonClient {
    private JSONObject json;
    private String response = "";

    private InputStream is;

    public HttpJsonClient() {

    }

    /**
     * Only "POST" and "GET" send anything. With any other method, or if the request fails, an
     * exception is logged and null is returned.
     */
    public JSONObject request(String url, String method, List<NameValuePair> params) {
        is = null;
        response = "";
        json = null;

        try {

            if (method.equals("POST")) {
                AbstractHttpClient httpClient = new DefaultHttpClient();

                HttpEntityEnclosingRequestBase httppost = new HttpPost(url);

                UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params);

                httppost.setEntity(formEntity);
                is = httpClient.execute(httppost).getEntity().getContent();

            } else if (method.equals("GET")) {

                AbstractHttpClient httpClient = new DefaultHttpClient();

                String query = URLEncodedUtils.format(params, "utf-8");
                // The query is always joined with '?', so params [(q, "a b")] give url?q=a+b. An
                // empty params list leaves the url ending in a bare '?'.
                url += "?" + query;

                HttpGet httpget = new HttpGet(url);
                is = httpClient.execute(httpget).getEntity().getContent();

            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If no request was sent or it failed, is is still null and building the reader throws.
        // That exception is caught and logged here, leaving response empty.
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, "utf-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Each line gets its newline back, so the text keeps its line breaks plus a
                // trailing one, which JSONObject skips as whitespace.
                sb.append(line + "\n");
            }
            is.close();
            response = sb.toString();
        } catch (Exception e) {
            Log.e("Buffer Error", "Error converting result " + e.toString());
        }

        try {
            // The empty response left by any earlier failure throws JSONException here, and so
            // does a top-level JSON array. In both cases json stays null.
            json = new JSONObject(response);

        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }
        // Null when the request or the parsing fails.
        return json;
    }
}
