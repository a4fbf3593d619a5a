/*
 * Keeps a list of items in the SQLite database "recentvideo.db", in the table recentfavourite,
 * with insertion order tracked by an autoincrement auto_id. insertRecord adds rows,
 * getRecentVideos reads every row back as WallpaperItem newest first, and isRecent tests for an
 * id. The schema is at version 1, and an upgrade drops the table, losing stored rows.
 */
package mivovo.latestfashiongirlsfrockdesigns.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class RecentVideoDbHelper extends SQLiteOpenHelper {

    public RecentVideoDbHelper(Context context) {
        super(context, "recentvideo.db", null, 1);
    }

    //Add single Row to Database
    public long insertRecord(String tableName, ContentValues values, String nullValueHack) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();

        return db.insert(tableName,nullValueHack,values);
    }

    //get Recent videos
    public ArrayList<WallpaperItem> getRecentVideos() {
        ArrayList<WallpaperItem> videos;
        videos = new ArrayList<WallpaperItem>();
        // select Query
        String selectQuery = "SELECT *  FROM recentfavourite ORDER BY auto_id DESC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                WallpaperItem video = new WallpaperItem();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from
                // the result.
                video.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                video.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                video.setThumbnailUrl(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                // The rate column fills totalViews, which LatestVideoAdapter parses as an int when
                // binding.
                video.setTotalViews(cursor.getString(cursor.getColumnIndexOrThrow("rate")));
                video.setVideoType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                video.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow("playid")));
                video.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                video.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("cname")));
                videos.add(video);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed after each read, and the helper reopens it on the next
        // getWritableDatabase call.
        database.close();
        return videos;
    }


    //search Recent videos by id
    public boolean isRecent(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        // The bound string id is compared against an INTEGER column. SQLite applies the column's
        // numeric affinity, so "5" matches a stored 5.
        Cursor cursor = database.rawQuery("SELECT id FROM recentfavourite WHERE id=? ", new String[] {id});

        // Because id is not unique, this is true whenever at least one matching row exists.
        boolean found = cursor.moveToFirst();
        cursor.close();
        database.close();
        return found;
    }

    // Create Table
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Only auto_id is a key, so inserting the same id again adds another row.
        database.execSQL("CREATE TABLE recentfavourite(id INTEGER,auto_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,image TEXT,rate TEXT,type TEXT,playid TEXT,time TEXT,cname TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS recentfavourite");
        onCreate(database);
    }
}
