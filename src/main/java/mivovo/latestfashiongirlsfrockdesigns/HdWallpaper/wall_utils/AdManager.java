package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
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
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.CategoryClickListener;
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
  
  CategoryClickListener listener;
  
  public AdManager(Context paramContext, CategoryClickListener paramCategoryClickListener) {
    context = paramContext;
    listener = paramCategoryClickListener;
    initAdMob();
  }
  
public AdManager(Context paramContext) {
  context = paramContext;
}
  
  /**
   * Returns null on any error or on a non-200 status. The bytes are decoded with the platform
   * default charset.
   */
  public static String downloadText(String paramString) {
    String result = null;
    HttpURLConnection httpURLConnection = null;
    try {
      httpURLConnection = (HttpURLConnection)(new URL(paramString)).openConnection();
      if (httpURLConnection.getResponseCode() == 200) {
        InputStream inputStream = httpURLConnection.getInputStream();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads one byte per call with no buffering, which is slow for large bodies.
        while (true) {
          int i = inputStream.read();
          if (i == -1)
            break; 
          byteArrayOutputStream.write(i);
        } 
        byte[] bytes = byteArrayOutputStream.toByteArray();
        result = new String(bytes);
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (httpURLConnection != null)
        httpURLConnection.disconnect(); 
    } 
    return result;
  }
  
  private void showNonPersonalizedBanner(LinearLayout paramLinearLayout) {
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
      paramLinearLayout.addView(adView);
      adView.setAdListener(new FallbackBannerListener(this, paramLinearLayout));
      adView.loadAd(request);
    } 
  }
  
  private void showPersonalizedBanner(LinearLayout paramLinearLayout) {
    if (AppConstants.bannerAdEnabled) {
      AdView adView = new AdView(context);
      AdRequest request = (new AdRequest.Builder()).build();
      adView.setAdUnitId(AdConfig.bannerAdUnitId);
      adView.setAdSize(AdSize.BANNER);
      paramLinearLayout.addView(adView);
      adView.setAdListener(new BannerAdListener(this, paramLinearLayout));
      adView.loadAd(request);
    } 
  }
  
  public void applyRtlLayout(Window paramWindow) {
    // The layout is switched only when the isRTL resource is exactly "true" and the API level is
    // 17 or higher. The value 1 is LAYOUT_DIRECTION_RTL.
    if (context.getResources().getString(R.string.isRTL).equals("true") && Build.VERSION.SDK_INT >= 17)
      paramWindow.getDecorView().setLayoutDirection(1); 
  }
  
/**
 * Example: 1234 gives "1.2k", 2500000 gives "2.5M", and 999 gives "999". For 0 or negative values,
 * log10 is -Infinity or NaN, which casts to a negative int or 0, so the plain "#,##0" format is
 * used.
 */
public String formatCount(Number paramNumber) {
  long l = paramNumber.longValue();
  char[] arrayOfChar = new char[] { ' ', 'k', 'M', 'B', 'T', 'P', 'E' };
  int i = (int)Math.floor(Math.log10(l));
  // j picks the suffix by thousands group. Values of 10^21 and above fall back to the full number.
  int j = i / 3;
  return (i < 3 || j >= arrayOfChar.length) ? (new DecimalFormat("#,##0")).format(l) : ((new DecimalFormat("#0.0")).format(l / Math.pow(10.0D, (j * 3))) + arrayOfChar[j]);
}

/**
 * When interstitials are on, each interstitialAdClick-th click shows a ready AdMob interstitial and
 * opens the category only after it closes. If none is ready, a Facebook interstitial is requested
 * and the category opens at once.
 */
public void dispatchWithAds(int position, String categoryName) {
  if (AppConstants.interstitialAdEnabled) {
    // Every interstitialAdClick-th click shows an interstitial before opening the category
    AppConstants.clickCount++;
    // interstitialAdClick must not be 0, or this modulo throws ArithmeticException.
    if (AppConstants.clickCount % AppConstants.interstitialAdClick == 0) {
      if (adMobInterstitial.isLoaded()) {
        adMobInterstitial.show();
        // The listener is set after show() is called. Opening the category on close depends on
        // this listener, so every early return must leave it set.
        adMobInterstitial.setAdListener(new RetryAdListener(this, position, categoryName));
        return;
      }
      loadInterstitial(context);
    }
  }
  listener.onItemClick(position, categoryName);
}

public int getScreenWidth() {
  Point point = new Point();
  // Only the width is used. The height is filled in but never read.
  Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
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
  ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
  NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
  // Returns false when there is no active network.
  return (networkInfo != null && networkInfo.isConnected());
}

public void loadInterstitial(Context paramContext) {
  fbInterstitial = new InterstitialAd(paramContext, "YOUR_INTERSTITIAL_PLACEMENT_ID");
  fbInterstitial.setAdListener(new InterstitialListener(this));
  fbInterstitial.loadAd();
}

public void makeStatusBarTransparent(Window paramWindow) {
  if (Build.VERSION.SDK_INT >= 21) {
    // 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), so content draws behind the
    // status bar.
    paramWindow.getDecorView().setSystemUiVisibility(1280);
    paramWindow.setStatusBarColor(0);
  } 
}

public void showBanner(LinearLayout paramLinearLayout) {
  if (isNetworkAvailable()) {
    // Any consent status other than NON_PERSONALIZED, including unknown, requests personalized
    // ads.
    if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
      showNonPersonalizedBanner(paramLinearLayout);
      return;
    } 
    showPersonalizedBanner(paramLinearLayout);
  } 
}

public void showSnackbar(View paramView, String paramString) {
  // -1 is Snackbar.LENGTH_SHORT.
  Snackbar snackbar = Snackbar.make(paramView, paramString, -1);
  snackbar.getView().setBackgroundResource(R.drawable.wall_bg_gradient_toolbar);
  snackbar.show();
}
  
}
