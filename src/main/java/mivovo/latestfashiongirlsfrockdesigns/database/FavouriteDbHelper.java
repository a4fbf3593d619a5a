/*
 * Stores favourite videos in the favourite table of their own SQLite file and reads them back as
 * WallpaperItem objects. Rows are added through the generic insertRecord, so callers build the
 * ContentValues with the column names from onCreate; removal and look-up go by id. Reads come
 * newest first, by the autoincrement auto_id. removeFavourite, getFavouriteVideos and isFavourite
 * close the database when done, and the next call reopens it through the helper.
 */
package mivovo.latestfashiongirlsfrockdesigns.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

/**
 * SQLite store of favourite videos in table favourite, with the same column layout as the
 * recently viewed table of RecentVideoDbHelper.
 */
public class FavouriteDbHelper extends SQLiteOpenHelper {

    public FavouriteDbHelper(Context context) {
        super(context, "favouritevideo.db", null, 1);
    }

    //Add single Row to Database
    public long insertRecord(String tableName, ContentValues values, String nullValueHack) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the new row id, or -1 when SQLite rejects the insert; nullValueHack names a
        // column that is set to NULL when values is empty.
        return db.insert(tableName, nullValueHack, values);
    }

    //remove a Favourite by id
    public int removeFavourite(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // count is the number of rows deleted: 0 when the id is not stored, and more than 1 when
        // it was inserted more than once.
        int count = db.delete("favourite", "id=?", new String[] {id});
        db.close();
        return count;
    }

    //get All Favourites
    public ArrayList<WallpaperItem> getFavouriteVideos() {
        ArrayList<WallpaperItem> videos = new ArrayList<WallpaperItem>();
        SQLiteDatabase database = this.getWritableDatabase();
        // auto_id DESC puts the most recently added favourite first.
        Cursor cursor = database.rawQuery("SELECT * FROM favourite ORDER BY auto_id DESC", null);

        if (cursor.moveToFirst()) {
            do {
                WallpaperItem video = new WallpaperItem();
                video.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                video.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                video.setThumbnailUrl(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                // The columns go to these setters: rate to total views, playid to video id, time
                // to description and cname to category name.
                video.setTotalViews(cursor.getString(cursor.getColumnIndexOrThrow("rate")));
                video.setVideoType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                video.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow("playid")));
                video.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                video.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("cname")));
                videos.add(video);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return videos;
    }

    //search Favourites by id
    public boolean isFavourite(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT id FROM favourite WHERE id=? ", new String[] {id});
        boolean found = cursor.moveToFirst();
        cursor.close();
        database.close();
        return found;
    }

    // Create Table
    @Override
    public void onCreate(SQLiteDatabase database) {
        // id is not unique; auto_id is the key and records the insertion order.
        database.execSQL("CREATE TABLE favourite(id INTEGER,auto_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,image TEXT,rate TEXT,type TEXT,playid TEXT,time TEXT,cname TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // An upgrade drops the table, so stored favourites are lost when the version number rises.
        database.execSQL("DROP TABLE IF EXISTS favourite");
        onCreate(database);
    }
}
