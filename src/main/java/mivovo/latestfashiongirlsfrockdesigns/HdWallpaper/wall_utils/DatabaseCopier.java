package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * The wallpaper section's local store: cached lists ("latest", "catlist"), categories and the
 * wallpaper and GIF favourites, so that the screens can be read offline.
 */
public class DatabaseCopier extends SQLiteOpenHelper {

    private static final String DB_NAME = "wallpaper.db";
    private static final String WALLPAPER_COLUMNS = "(id TEXT, cid TEXT, category_name TEXT, image TEXT, thumb TEXT, "
            + "total_views TEXT, total_rate TEXT, rate_avg TEXT, author TEXT, tags TEXT)";

    private final Context context;

    public DatabaseCopier(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE latest " + WALLPAPER_COLUMNS);
        db.execSQL("CREATE TABLE catlist " + WALLPAPER_COLUMNS);
        db.execSQL("CREATE TABLE fav " + WALLPAPER_COLUMNS);
        db.execSQL("CREATE TABLE category (cid TEXT, category_name TEXT, category_image TEXT, "
                + "category_image_thumb TEXT, category_total_wall TEXT)");
        db.execSQL("CREATE TABLE gif_fav (id TEXT, image TEXT, title TEXT, rate_avg TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the store ready where its readers open it, creating its tables on the first run.
     */
    public void copyDatabase() throws IOException {
        if (!context.getDatabasePath(DB_NAME).exists()) {
            getWritableDatabase();
        }
    }
}
