/*
 * Static wrappers forward log lines, exceptions and the user id to the FirebaseCrashlytics
 * instance fetched once when the class loads.
 */
package com.cyteza.globalmls.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseUtils {
    private static FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    public static void log(String msg) {
        crashlytics.log(msg);
    }

    public static void recordException(Throwable throwable) {
        crashlytics.recordException(throwable);
    }

    public static void setUserId(String userId) {
        crashlytics.setUserId(userId);
    }
}
