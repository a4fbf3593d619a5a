package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import mivovo.latestfashiongirlsfrockdesigns.AdConfig;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * The two-argument constructor preloads an AdMob interstitial. The context-only constructor leaves
 * adMobInterstitial and listener null, so dispatchWithAds fails when built that way.
 */
public class AdManager {
  private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
  
  Context context;
  
  InterstitialAd fbInterstitial;
  
  InterstitialClickListener listener;
  
  public AdManager(Context context, InterstitialClickListener listener) {
    this.context = context;
    this.listener = listener;
    initAdMob();
  }
  
public AdManager(Context context) {
  this.context = context;
}
  
  /**
   * Returns null on any error or on a non-200 status. The bytes are decoded with the platform
   * default charset.
   */
  public static String downloadText(String url) {
    String result = null;
    HttpURLConnection httpURLConnection = null;
    try {
      httpURLConnection = (HttpURLConnection)(new URL(url)).openConnection();
      if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        InputStream inputStream = httpURLConnection.getInputStream();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads one byte per call with no buffering, which is slow for large bodies.
        while (true) {
          int b = inputStream.read();
          if (b == -1)
            break; 
          byteArrayOutputStream.write(b);
        } 
        result = new String(byteArrayOutputStream.toByteArray());
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (httpURLConnection != null)
        httpURLConnection.disconnect(); 
    } 
    return result;
  }
  
  private void showNonPersonalizedBanner(LinearLayout container) {
    Bundle bundle = new Bundle();
    // "npa"="1" asks AdMob for non-personalized ads. It is used when consent is NON_PERSONALIZED.
    bundle.putString("npa", "1");
    if (AppConstants.bannerAdEnabled) {
      AdView adView = new AdView(context);
      AdRequest.Builder builder = new AdRequest.Builder();
      builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
      AdRequest request = builder.build();
      adView.setAdUnitId(AdConfig.bannerAdUnitId);
      adView.setAdSize(AdSize.BANNER);
      container.addView(adView);
      adView.setAdListener(new FallbackBannerListener(this, container));
      adView.loadAd(request);
    } 
  }
  
  private void showPersonalizedBanner(LinearLayout container) {
    if (AppConstants.bannerAdEnabled) {
      AdView adView = new AdView(context);
      AdRequest request = (new AdRequest.Builder()).build();
      adView.setAdUnitId(AdConfig.bannerAdUnitId);
      adView.setAdSize(AdSize.BANNER);
      container.addView(adView);
      adView.setAdListener(new BannerAdListener(this, container));
      adView.loadAd(request);
    } 
  }
  
  public void applyRtlLayout(Window window) {
    // The layout is switched only when the isRTL resource is exactly "true" and the API level is
    // 17 or higher.
    if (context.getResources().getString(R.string.isRTL).equals("true") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
      window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL); 
  }
  
/**
 * Example: 1234 gives "1.2k", 2500000 gives "2.5M", and 999 gives "999". For 0 or negative values,
 * log10 is -Infinity or NaN, which casts to a negative int or 0, so the plain "#,##0" format is
 * used.
 */
public String formatCount(Number number) {
  long value = number.longValue();
  char[] suffixes = new char[] { ' ', 'k', 'M', 'B', 'T', 'P', 'E' };
  int exponent = (int)Math.floor(Math.log10(value));
  // group picks the suffix by thousands group. Values of 10^21 and above fall back to the full number.
  int group = exponent / 3;
  return (exponent < 3 || group >= suffixes.length) ? (new DecimalFormat("#,##0")).format(value) : ((new DecimalFormat("#0.0")).format(value / Math.pow(10.0D, (group * 3))) + suffixes[group]);
}

/**
 * When interstitials are on, each interstitialAdClick-th click shows a ready AdMob interstitial and
 * opens the item only after it closes. If none is ready, a Facebook interstitial is requested
 * and the item opens at once.
 */
public void dispatchWithAds(int position, String tag) {
  if (AppConstants.interstitialAdEnabled) {
    // Every interstitialAdClick-th click shows an interstitial before opening the item
    AppConstants.clickCount++;
    // interstitialAdClick must not be 0, or this modulo throws ArithmeticException.
    if (AppConstants.clickCount % AppConstants.interstitialAdClick == 0) {
      if (adMobInterstitial.isLoaded()) {
        adMobInterstitial.show();
        // The listener is set after show() is called. Opening the item on close depends on
        // this listener, so every early return must leave it set.
        adMobInterstitial.setAdListener(new InterstitialClosedListener(this, position, tag));
        return;
      }
      loadInterstitial(context);
    }
  }
  listener.onItemClick(position, tag);
}

public int getScreenWidth() {
  Point point = new Point();
  // Only the width is used. The height is filled in but never read.
  Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
  point.x = display.getWidth();
  point.y = display.getHeight();
  return point.x;
}

/**
 * Each call replaces the interstitial with a new one that begins loading straight away.
 */
final void initAdMob() {
  adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
  adMobInterstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
  adMobInterstitial.loadAd((new AdRequest.Builder()).build());
}

public boolean isNetworkAvailable() {
  ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
  NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
  // Returns false when there is no active network.
  return (networkInfo != null && networkInfo.isConnected());
}

public void loadInterstitial(Context context) {
  fbInterstitial = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
  fbInterstitial.setAdListener(new InterstitialListener(this));
  fbInterstitial.loadAd();
}

public void makeStatusBarTransparent(Window window) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    // 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), so content draws behind the
    // status bar.
    window.getDecorView().setSystemUiVisibility(1280);
    window.setStatusBarColor(Color.TRANSPARENT);
  } 
}

public void showBanner(LinearLayout container) {
  if (isNetworkAvailable()) {
    // Any consent status other than NON_PERSONALIZED, including unknown, requests personalized
    // ads.
    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
      showNonPersonalizedBanner(container);
      return;
    } 
    showPersonalizedBanner(container);
  } 
}

public void showSnackbar(View view, String message) {
  Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
  snackbar.getView().setBackgroundResource(R.drawable.wall_bg_gradient_toolbar);
  snackbar.show();
}
  
}
