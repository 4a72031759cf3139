package com.beldetia.radio.mobile.app.radio_unisba;

import android.app.Application;
import android.content.Context;

/**
 * Application entry point; keeps the application context for code that has no other context.
 */
public class SvaraApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so a static reference keeps no
        // activity alive.
        appContext = getApplicationContext();
    }

    /**
     * Null until the application's onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
