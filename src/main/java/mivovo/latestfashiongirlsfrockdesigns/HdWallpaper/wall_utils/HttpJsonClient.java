package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.util.Log;

import h.a.a.x;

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
    public JSONObject request(String url, String method, List<x> paramlist) {

        try {

            if (method.equals("POST")) {
                h.a.a.f.b.b_2 httpClient = new h.a.a.f.b.h_2();

                h.a.a.b.b.b_2 httppost = new h.a.a.b.b.e_2(url);

                h.a.a.b.a.a_2 formEntity = new h.a.a.b.a.a_2(paramlist);

                httppost.a(formEntity);
                is = httpClient.a(httppost).d().getContent();

            } else if (method.equals("GET")) {

                h.a.a.f.b.b_2 httpClient = new h.a.a.f.b.h_2();

                // The parameters are form-encoded as UTF-8 and appended after "?", so url must not
                // already carry a query string.
                String paramString = h.a.a.b.e.c_2.a(paramlist, "utf-8");
                url += "?" + paramString;

                h.a.a.b.b.c_2 httpget = new h.a.a.b.b.c_2(url);
                is = httpClient.a(httpget).d().getContent();

            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (h.a.a.b.d_2 e) {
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
