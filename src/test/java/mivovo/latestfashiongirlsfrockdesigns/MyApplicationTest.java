/*
 * Checks that starting the application leaves its global setup in place: Calligraphy's default
 * font path, an initialised Fresco, and a wallpaper.db database file that already holds a table
 * named latest.
 */
package mivovo.latestfashiongirlsfrockdesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateSetsFontStoreAndFresco() {
        // Robolectric creates the application declared for the test and runs its onCreate before
        // the test body, so nothing here has to call it.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

        assertEquals("fonts/poppins_med.ttf", CalligraphyConfig.get().getFontPath());
        assertTrue(Fresco.hasBeenInitialized());

        File store = app.getDatabasePath("wallpaper.db");
        assertTrue(store.exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // sqlite_master lists every schema object, so filtering it by type and name returns
        // exactly one row only when the latest table exists.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{"latest"});
        assertEquals(1, c.getCount());
        c.close();
        db.close();
    }
}
