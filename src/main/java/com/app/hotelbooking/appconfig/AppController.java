package com.app.hotelbooking.appconfig;

import android.app.Application;

/**
 * The application class (manifest android:name). It keeps the running instance so code without a
 * Context (Pref, Util, the view models) can reach one.
 */
public class AppController extends Application {

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Set in onCreate, which the framework runs before any activity, service or receiver starts.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
