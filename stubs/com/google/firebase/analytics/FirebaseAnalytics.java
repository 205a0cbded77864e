// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): Google's service needs the
// product's own Firebase project and Play services, not reachable here. Events go to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs analytics events.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** Event names. */
    public static final class Event {
        public static final String LOGIN = "login";
        public static final String SEARCH = "search";
    }

    /** Parameter names. */
    public static final class Param {
        public static final String METHOD = "method";
    }

    /**
     * Returns the single instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Logs an event and its parameters.
     */
    public void logEvent(String name, Bundle params) {
        // Names are not checked here; the library drops events whose names break its rules.
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, text.toString());
    }
}
