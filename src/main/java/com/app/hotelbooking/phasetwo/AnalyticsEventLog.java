/*
 * Sends Firebase Analytics events through a single lazily created instance that holds one
 * FirebaseAnalytics handle built from the application context. logAnalytics uses its one string
 * both as the event name and as the item_name parameter.
 */
package com.app.hotelbooking.phasetwo;

import android.os.Bundle;

import com.app.hotelbooking.appconfig.AppController;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsEventLog {

    private static AnalyticsEventLog analyticsEventLog;
    private FirebaseAnalytics firebaseAnalytics;


    public static AnalyticsEventLog getInstance() {
        if (analyticsEventLog == null)
            analyticsEventLog = new AnalyticsEventLog();
        return analyticsEventLog;
    }

    private AnalyticsEventLog() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppController.getInstance());
    }

    /**
     * Rebuilds the handle if it is null; it runs before every log call.
     */
    private void initialiseAnalytics() {
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(AppController.getInstance());
    }

    public void logAnalytics(String value) {
        // Any Exception raised here is printed and swallowed, so callers never see a logging
        // failure. For example, logAnalytics("search") logs an event named "search" with item_name
        // "search".
        try {
            initialiseAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
            firebaseAnalytics.logEvent(value, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
