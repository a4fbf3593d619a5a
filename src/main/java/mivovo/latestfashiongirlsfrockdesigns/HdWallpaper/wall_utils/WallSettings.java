package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WallSettings {
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public WallSettings(Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("wall_setting", 0);
        this.editor = this.prefs.edit();
    }

    public Boolean isNotificationEnabled() {
        // Notifications default to enabled when the preference has never been set.
        return Boolean.valueOf(this.prefs.getBoolean("noti", true));
    }

    public void setNotificationEnabled(Boolean isEnable) {
        this.editor.putBoolean("noti", isEnable.booleanValue());
        // apply() writes asynchronously, so a read straight after this sees the new value in
        // memory.
        this.editor.apply();
    }
}
