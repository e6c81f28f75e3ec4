package com.elvonix.businesscard.bcaie.app;

import android.app.Application;

/**
 * The application: keeps itself for code without a context and starts the analytics service.
 */
public class App extends Application {
    /**
     * Null until onCreate runs.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before analytics starts, so code it runs can already call getInstance.
        instance = this;
        new AnalyticsService().initialize(this);
    }
}
