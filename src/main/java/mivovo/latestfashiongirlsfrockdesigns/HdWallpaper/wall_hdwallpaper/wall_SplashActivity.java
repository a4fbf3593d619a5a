/*
 * Shows the splash layout and reads an optional category id and name from the launching intent. It
 * computes the grid cell size into AppConstants, then runs SplashNavigator after one second.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

public class wall_SplashActivity extends AppCompatActivity {

    Boolean destroyed = false;

    String categoryId = "0", categoryName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_splash);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        AdManager adsHelper = new AdManager(this);

        // Both extras are read only when "cid" is present; otherwise the id stays "0" and the name
        // stays empty.
        if (getIntent().hasExtra("cid")) {
            categoryId = getIntent().getStringExtra("cid");
            categoryName = getIntent().getStringExtra("cname");
        }

        // Item size for a two-column grid with 3dp spacing
        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // The three gaps are left, middle and right. If getScreenWidth gives 1080 px at density 3,
        // spacing is 9 px, width is (1080 − 27) / 2 = 526 after truncation, and height is 526 ×
        // 1.44 = 757.
        AppConstants.columnWidth = (int) ((adsHelper.getScreenWidth() - (3 * spacing)) / 2);
        AppConstants.columnHeight = (int) (AppConstants.columnWidth * 1.44);

        // The post is not cancelled in onDestroy; instead destroyed is set there, and
        // SplashNavigator, which holds this activity, can read it.
        new Handler().postDelayed(new SplashNavigator(this), 1000);
    }

    @Override
    protected void onDestroy() {
        this.destroyed = true;
        super.onDestroy();
    }
}
