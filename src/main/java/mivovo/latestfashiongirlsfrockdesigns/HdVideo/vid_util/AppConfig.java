package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.util.Base64;

import java.io.Serializable;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

public class AppConfig implements Serializable {

    public static ArrayList<WallpaperItem> featuredVideos = new ArrayList<>();

    // Decrypts Base64-encoded DES data; returns the input unchanged on failure.
    public static String decrypt(String key, String encrypted) {
        try {
            byte[] keyBytes = key.getBytes("UTF8");
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes);

        } catch (Exception e) {
        }
        return encrypted;
    }

    public static String bannerAdEnabled;
    public static String interstitialAdEnabled;
    public static String interstitialAdInterval;

    public static String categoryId;
    public static String videoId;
    public static String categoryName;
    public static int categoryPosition;
}
