/*
 * Returns the result of AppConstants.getConfig, given the app's package name and the encodedKey
 * bytes decoded as UTF-8. If decoding throws, the stack trace is printed and an empty string is
 * returned.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class KeyProvider {
    // Encoded key placeholder
    public static final byte[] encodedKey = {};
    public static String getKey(Context context) {
        String key = "";
        try {
            key = AppConstants.getConfig(context.getPackageName(), new String(encodedKey,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return key;
    }
}
