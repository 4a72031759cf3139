package com.beldetia.radio.mobile.app.radio_unisba.startupPopup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-popup "show" flag, kept in the "startup_popup" preferences under the popup's id; a popup
 * never seen before is shown.
 */
public class StartupPreference {

    private static final String PREFS_NAME = "startup_popup";

    public static boolean isShow(Context context, String popupId) {
        if (popupId == null) {
            return true;
        }
        return getPreferences(context).getBoolean(popupId, true);
    }

    /**
     * Called with false when the user ticks "don't show again".
     */
    public static void setShow(Context context, String popupId, boolean show) {
        if (popupId == null) {
            return;
        }
        getPreferences(context).edit().putBoolean(popupId, show).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
