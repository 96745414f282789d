/*
 * Stand-in for Firebase Crashlytics (not served here): there is no report service to send to, so
 * the breadcrumbs, non-fatal exceptions and user id are written to Android's log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }
}
