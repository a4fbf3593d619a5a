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
    public static String decrypt(String login, String password) {
        try {
            byte[] myEncryptionKey = login.getBytes("UTF8");
            DESKeySpec keySpec = new DESKeySpec(myEncryptionKey);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            byte[] encrypedPwdBytes = Base64.decode(password, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypedPwdBytes = cipher.doFinal(encrypedPwdBytes);
            return new String(decrypedPwdBytes);

        } catch (Exception e) {
        }
        return password;
    }

    public static String bannerAdEnabled;
    public static String interstitialAdEnabled;
    public static String interstitialAdInterval;

    public static String categoryId;
    public static String videoId;
    public static String categoryName;
    public static int categoryPosition;
}
