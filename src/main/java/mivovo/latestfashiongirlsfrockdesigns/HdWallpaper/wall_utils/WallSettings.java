/*
 * Stores one notification on/off flag under the key "noti" in the private "wall_setting"
 * preferences, and reads true when the flag was never set. One editor is made in the constructor
 * and reused, and apply writes in the background.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WallSettings {
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public WallSettings(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("wall_setting", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public Boolean isNotificationEnabled() {
        return this.prefs.getBoolean("noti", true);
    }

    public void setNotificationEnabled(Boolean enabled) {
        this.editor.putBoolean("noti", enabled);
        this.editor.apply();
    }
}
