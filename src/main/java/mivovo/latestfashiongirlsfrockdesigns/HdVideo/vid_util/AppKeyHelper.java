package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class AppKeyHelper {

    /**
     * The system property that names the video server's address (a base URL ending in "/"); when
     * it is set it takes the place of the built-in address.
     */
    public static final String SERVER_PROPERTY = "video.server";

    public static final byte[] keyBytes = new byte[]{118, 120, 111, 84, 105, 101, 78, 53, 102, 121, 55, 74, 87, 105, 53,
            86, 83, 90, 117, 71, 115, 73, 86, 50, 57, 101, 116, 111, 47, 78, 52, 76, 122, 52,
            120, 107, 77, 57, 99, 57, 105, 113, 100, 105, 116, 87, 49, 85, 85, 119, 57, 43,
            75, 43, 108, 67, 80, 84, 111, 118, 88, 121, 120, 80, 88, 69, 78, 120, 66, 52,
            80, 81, 89, 72, 69, 61, 10};

    /**
     * Returns the address set in video.server if any; otherwise the decrypted key, or an empty
     * string when the bytes cannot be read as UTF-8. The package name is the decryption key, so the
     * same bytes give a different result under another package name.
     */
    public static String getAppKey(Context context) {

        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            return server;
        }
        String decryptedStr = "";
        try {
            // The byte table is Base64-style text with a trailing newline; it is passed to decrypt
            // exactly as stored.
            String appKey = new String(keyBytes, "UTF-8");
            // The package name serves as the decryption key
            decryptedStr = AppConfig.decrypt(context.getPackageName(), appKey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decryptedStr;

    }
}
