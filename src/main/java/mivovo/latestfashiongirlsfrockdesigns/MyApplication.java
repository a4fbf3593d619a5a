package mivovo.latestfashiongirlsfrockdesigns;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.FontOverride;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.io.IOException;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Custom Application class that initializes Calligraphy, the database copy,
 * the Facebook Drawee library and the default font override.
 */
public class MyApplication extends Application{
    private static MyApplication instance;

    /**
     * instance is set here and again in onCreate; both assignments store the same object.
     */
    public MyApplication() {
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, as soon as a base context exists.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/poppins_med.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The store is created on the main thread during startup; an IOException is only logged,
        // so startup continues without it.
        WallpaperDatabase wallpaperDatabase= new WallpaperDatabase(getApplicationContext());
        try {
            wallpaperDatabase.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        instance = this;
        // Replaces the SERIF typeface process-wide with the given asset font.
        FontOverride.overrideFont(getApplicationContext(), "SERIF", "fonts/Poppins-Regular_0.ttf");
    }

}
