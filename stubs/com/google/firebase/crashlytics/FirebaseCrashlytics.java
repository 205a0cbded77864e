// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): Google's service needs
// the product's own Firebase project config, not reachable here. While collection is on, reports go to
// android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Logs non-fatal errors, keys and the user id.
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Held in memory only and on again each process; Crashlytics keeps this setting across app
     * runs.
     */
    private boolean mEnabled = true;

    /**
     * Returns the single instance.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Switches reporting on or off.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Logs a non-fatal exception.
     */
    public void recordException(Throwable throwable) {
        if (mEnabled) {
            Log.w(TAG, "non-fatal", throwable);
        }
    }

    /**
     * Logs a custom key.
     */
    public void setCustomKey(String key, String value) {
        if (mEnabled) {
            Log.i(TAG, key + "=" + value);
        }
    }

    /**
     * Logs the user id.
     */
    public void setUserId(String userId) {
        if (mEnabled) {
            Log.i(TAG, "user " + userId);
        }
    }
}
