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

    public FavouriteDbHelper(Context applicationcontext) {
        super(applicationcontext, "favouritevideo.db", null, 1);
    }

    //Add single Row to Database
    public long insertRecord(String tableName, ContentValues values, String nullValueHack) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(tableName, nullValueHack, values);
    }

    //remove a Favourite by id
    public int removeFavourite(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = db.delete("favourite", "id=?", new String[] {id});
        db.close();
        return count;
    }

    //get All Favourites
    public ArrayList<WallpaperItem> getFavouriteVideos() {
        // Rows come back newest first because auto_id grows with each insert.
        ArrayList<WallpaperItem> wordList = new ArrayList<WallpaperItem>();
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM favourite ORDER BY auto_id DESC", null);

        if (cursor.moveToFirst()) {
            do {
                WallpaperItem Item = new WallpaperItem();
                Item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                Item.setVideoTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                Item.setThumbnailUrl(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                Item.setTotalViews(cursor.getString(cursor.getColumnIndexOrThrow("rate")));
                Item.setVideoType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                Item.setVideoId(cursor.getString(cursor.getColumnIndexOrThrow("playid")));
                Item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                Item.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow("cname")));
                wordList.add(Item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return wordList;
    }

    //search Favourites by id
    public boolean isFavourite(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT id FROM favourite WHERE id=? ", new String[] {id});
        boolean value = cursor.moveToFirst();
        cursor.close();
        database.close();
        return value;
    }

    // Create Table
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE favourite(id INTEGER,auto_id INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,image TEXT,rate TEXT,type TEXT,playid TEXT,time TEXT,cname TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int i, int j) {
        database.execSQL("DROP TABLE IF EXISTS favourite");
        onCreate(database);
    }
}
