package com.drarano.twentyonegameads;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no activity at hand.
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        // Null until Application.onCreate has run.
        return context;
    }
}
