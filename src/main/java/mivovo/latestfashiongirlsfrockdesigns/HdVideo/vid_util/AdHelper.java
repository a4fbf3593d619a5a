package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdHelper {

    private Context context;
    public static boolean personalizedAds = false;

    public AdHelper(Context context) {
        this.context = context;
    }

    public static void loadNonPersonalizedBanner(LinearLayout adContainer, Activity activity) {
        if (AppConfig.bannerAdEnabled.equals("true")) {
            AdView bannerAdView = new AdView(activity);
            bannerAdView.setAdSize(AdSize.BANNER);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.addView(bannerAdView);
            bannerAdView.setAdListener(new FacebookBannerFallbackListener(activity, adContainer));
            bannerAdView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    public static void loadPersonalizedBanner(LinearLayout adContainer, Activity activity) {
        if (AppConfig.bannerAdEnabled.equals("true")) {
            AdView bannerAdView = new AdView(activity);
            bannerAdView.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adContainer.addView(bannerAdView);
            bannerAdView.setAdListener(new FacebookBannerFallbackListener(activity, adContainer));
            bannerAdView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    public static String formatCount(Integer num) {
        int digits = (num == 0) ? 0 : (int) Math.log10(num);
        String[] units = {"k", "m", "b", "t"};
        if (digits >= 3) {
            while ((digits % 3) != 0) {
                digits--;
            }
        }
        double divideBy = Math.pow(10, digits);
        String count;
        if (digits >= 3) {
            count = Math.round((num / divideBy) * 100) / 100.0 + units[(digits / 3) - 1];
        } else {
            count = num + "";
        }
        return count;
    }

    // Returns the response body on HTTP 200, otherwise null.
    public static String fetchUrlContent(String fileUrl) {
        HttpURLConnection urlConnection = null;
        String content = null;
        try {
            URL url = new URL(fileUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                for (int c = 0; (c = inputStream.read()) != -1; ) {
                    byteArrayOutputStream.write(c);
                }
                byte[] contentBytes = byteArrayOutputStream.toByteArray();
                content = new String(contentBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return content;
    }

    public static boolean isNetworkConnected(Activity activity) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                    break;
                }
            }
        }
        return connected;
    }

    public void applyRtlLayout(Window window) {
        if (context.getResources().getString(R.string.isRTL).equals("true") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
