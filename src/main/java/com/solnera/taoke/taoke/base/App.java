/*
 * Stores itself and its application context in AppGlobals when the process starts, after the
 * framework's own onCreate work.
 */
package com.solnera.taoke.taoke.base;

import android.app.Application;

/**
 * The application class named in the manifest. Fills AppGlobals before any screen starts.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.application = this;
        AppGlobals.context = getApplicationContext();
    }
}
