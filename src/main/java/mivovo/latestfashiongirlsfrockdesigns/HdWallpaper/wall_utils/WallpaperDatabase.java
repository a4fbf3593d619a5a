/*
 * Keeps the wallpaper section's data in one SQLite file: three tables with the same wallpaper
 * columns (latest, catlist, fav), a category table and a GIF favourites table. Readers pick a
 * table by name and get back Wallpaper, CategoryItem or GifItem lists, built row by row from a
 * cursor. Writers turn the model getters into ContentValues. The favourite helpers wrap the same
 * table calls, with "fav" keyed by id and "gif_fav" looked up by image. Every method opens the
 * database through the helper when it is called, so no call has to come first; createDatabase only
 * makes the file exist ahead of time.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * The wallpaper section's local store: cached lists ("latest", "catlist"), categories and the
 * wallpaper and GIF favourites, so that the screens can be read offline.
 */
public class WallpaperDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "wallpaper.db";
    /**
     * Shared column list for latest, catlist and fav. id is the primary key, so inserting an id
     * that a table already holds is a conflict, which addWallpaper resolves by replacing the row.
     * Every value is stored as TEXT, which is why the sorts in getWallpapers cast.
     */
    private static final String WALLPAPER_COLUMNS = "(id TEXT PRIMARY KEY, cid TEXT, category_name TEXT, image TEXT, thumb TEXT, "
            + "total_views TEXT, total_rate TEXT, rate_avg TEXT, author TEXT, tags TEXT)";

    /**
     * Used only to find the database file's path in createDatabase.
     */
    private final Context context;

    public WallpaperDatabase(Context context) {
        // Schema version 1: onCreate builds all five tables when the file is first opened.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE latest " + WALLPAPER_COLUMNS);
        db.execSQL("CREATE TABLE catlist " + WALLPAPER_COLUMNS);
        db.execSQL("CREATE TABLE fav " + WALLPAPER_COLUMNS);
        // category has no key, so saveCategory adds a new row on each call; clearCategories
        // empties the table before a list is saved again.
        db.execSQL("CREATE TABLE category (cid TEXT, category_name TEXT, category_image TEXT, "
                + "category_image_thumb TEXT, category_total_wall TEXT)");
        // gif_fav has no key either, so addGifFavorite adds a row on each call; the look-up and
        // removal go by image.
        db.execSQL("CREATE TABLE gif_fav (id TEXT, image TEXT, title TEXT, rate_avg TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the store ready where its readers open it, creating its tables on the first run.
     */
    public void createDatabase() throws IOException {
        // When the file is missing, getWritableDatabase creates it and runs onCreate; when it
        // exists, nothing is opened here.
        if (!context.getDatabasePath(DB_NAME).exists()) {
            getWritableDatabase();
        }
    }

    /**
     * The wallpapers of a table ("latest", "catlist" or "fav"): order "" keeps the stored order,
     * "views" puts the most viewed first and "rate" the best rated.
     */
    public ArrayList<Wallpaper> getWallpapers(String table, String order) {
        // rowid follows insertion order, so "" or any other unrecognised order gives the rows as
        // stored. order must not be null. The casts matter: as text, "15" sorts above "120" in
        // descending order, while as numbers 120 comes first.
        String orderBy = "rowid";
        if (order.equals("views")) {
            orderBy = "CAST(total_views AS INTEGER) DESC";
        } else if (order.equals("rate")) {
            orderBy = "CAST(rate_avg AS REAL) DESC";
        }
        // table is put into the SQL by name, so it must be one of the tables that onCreate builds
        // with the wallpaper columns.
        Cursor cursor = getReadableDatabase().query(table, null, null, null, null, null, orderBy);
        return readWallpapers(cursor);
    }

    /**
     * The cached wallpapers of one category, in stored order.
     */
    public ArrayList<Wallpaper> getCategoryWallpapers(String table, String cid) {
        Cursor cursor = getReadableDatabase().query(table, null, "cid = ?", new String[]{cid}, null, null, "rowid");
        return readWallpapers(cursor);
    }

    /**
     * Builds one Wallpaper per row, with the columns in its constructor's order, and closes the
     * cursor; an empty table gives an empty list.
     */
    private ArrayList<Wallpaper> readWallpapers(Cursor cursor) {
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        while (cursor.moveToNext()) {
            wallpapers.add(new Wallpaper(
                    cursor.getString(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("cid")),
                    cursor.getString(cursor.getColumnIndex("category_name")),
                    cursor.getString(cursor.getColumnIndex("image")),
                    cursor.getString(cursor.getColumnIndex("thumb")),
                    cursor.getString(cursor.getColumnIndex("total_views")),
                    cursor.getString(cursor.getColumnIndex("total_rate")),
                    cursor.getString(cursor.getColumnIndex("rate_avg")),
                    cursor.getString(cursor.getColumnIndex("author")),
                    cursor.getString(cursor.getColumnIndex("tags"))));
        }
        cursor.close();
        return wallpapers;
    }

    /**
     * Stores a wallpaper in a table, replacing the row it already has there, so that each
     * wallpaper is held once.
     */
    public void addWallpaper(Wallpaper wallpaper, String table) {
        ContentValues values = new ContentValues();
        values.put("id", wallpaper.getId());
        values.put("cid", wallpaper.getCid());
        values.put("category_name", wallpaper.getCategoryName());
        values.put("image", wallpaper.getImageUrl());
        // The thumbnail comes from getImage and the full image from getImageUrl, matching the
        // Wallpaper getters; views, likes and rating go to total_views, total_rate and rate_avg.
        values.put("thumb", wallpaper.getImage());
        values.put("total_views", wallpaper.getViews());
        values.put("total_rate", wallpaper.getLikes());
        values.put("rate_avg", wallpaper.getRating());
        values.put("author", wallpaper.getAuthor());
        values.put("tags", wallpaper.getTags());
        // CONFLICT_REPLACE deletes the old row with this id and inserts a new one, so a replaced
        // wallpaper gets a new rowid and moves to the end of the stored order.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void clearWallpapers(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /**
     * Drops one category's cached wallpapers, before its first page is stored again.
     */
    public void removeCategoryWallpapers(String table, String cid) {
        // Only rows with this cid are removed; other categories' cached rows in the same table
        // stay.
        getWritableDatabase().delete(table, "cid = ?", new String[]{cid});
    }

    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        // rowid order returns the categories in the order saveCategory stored them.
        Cursor cursor = getReadableDatabase().query("category", null, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            categories.add(new CategoryItem(
                    cursor.getString(cursor.getColumnIndex("cid")),
                    cursor.getString(cursor.getColumnIndex("category_name")),
                    cursor.getString(cursor.getColumnIndex("category_image")),
                    cursor.getString(cursor.getColumnIndex("category_image_thumb")),
                    cursor.getString(cursor.getColumnIndex("category_total_wall"))));
        }
        cursor.close();
        return categories;
    }

    public void saveCategory(CategoryItem category) {
        ContentValues values = new ContentValues();
        values.put("cid", category.getId());
        values.put("category_name", category.getName());
        values.put("category_image", category.getImage());
        values.put("category_image_thumb", category.getThumbnail());
        values.put("category_total_wall", category.getCount());
        getWritableDatabase().insert("category", null, values);
    }

    public void clearCategories() {
        getWritableDatabase().delete("category", null, null);
    }

    /**
     * Wallpaper favourites are kept in "fav" and read back with getWallpapers("fav", "").
     */
    public void addFavorite(Wallpaper wallpaper) {
        // Goes through addWallpaper, so liking a wallpaper twice keeps one row and moves it to the
        // end of getWallpapers("fav", "").
        addWallpaper(wallpaper, "fav");
    }

    public boolean isFavorite(String id) {
        // queryNumEntries counts the matching rows; any count above zero means a favourite.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "fav", "id = ?", new String[]{id}) > 0;
    }

    public void removeFavorite(String id) {
        getWritableDatabase().delete("fav", "id = ?", new String[]{id});
    }

    /**
     * GIF favourites are keyed by their image address.
     */
    public void addGifFavorite(WallpaperItem gif) {
        ContentValues values = new ContentValues();
        values.put("id", gif.getId());
        values.put("image", gif.getImage());
        values.put("title", gif.getTitle());
        // Only a GifItem carries a rating; any other WallpaperItem is stored with "0".
        values.put("rate_avg", gif instanceof GifItem ? ((GifItem) gif).getRating() : "0");
        getWritableDatabase().insert("gif_fav", null, values);
    }

    public boolean isGifFavorite(String image) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "gif_fav", "image = ?", new String[]{image}) > 0;
    }

    public void removeGifFavorite(String image) {
        // Deletes every row with this image, so rows from repeated adds all go at once.
        getWritableDatabase().delete("gif_fav", "image = ?", new String[]{image});
    }

    /**
     * The favourite GIFs in the order they were liked.
     */
    public ArrayList<GifItem> getFavoriteGifs() {
        ArrayList<GifItem> gifs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("gif_fav", null, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            gifs.add(new GifItem(
                    cursor.getString(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("image")),
                    cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getString(cursor.getColumnIndex("rate_avg"))));
        }
        cursor.close();
        return gifs;
    }
}
