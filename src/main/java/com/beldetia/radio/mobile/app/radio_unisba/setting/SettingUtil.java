package com.beldetia.radio.mobile.app.radio_unisba.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's switches, stored in the "settings" preferences and written at once.
 */
public class SettingUtil {

    private static final String PREFS_NAME = "settings";
    private static final String KEY_NOTIF_PLAYER = "notif_player";
    private static final String KEY_AUTO_PLAY_OPEN = "auto_play_open";

    /**
     * The "free popup" switch; on by default.
     */
    public static boolean getNotifPlayer(Context context) {
        return getPreferences(context).getBoolean(KEY_NOTIF_PLAYER, true);
    }

    public static void setNotifPlayer(Context context, boolean enabled) {
        // apply writes to disk in the background. A get right after it already sees the new value
        // in memory.
        getPreferences(context).edit().putBoolean(KEY_NOTIF_PLAYER, enabled).apply();
    }

    /**
     * The "auto play" switch; off by default.
     */
    public static boolean getAutoPlayOpen(Context context) {
        return getPreferences(context).getBoolean(KEY_AUTO_PLAY_OPEN, false);
    }

    public static void setAutoPlayOpen(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean(KEY_AUTO_PLAY_OPEN, enabled).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        // The application context is used, so any context passed in reaches the same "settings"
        // file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
