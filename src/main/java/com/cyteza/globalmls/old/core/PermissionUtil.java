package com.cyteza.globalmls.old.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: tells a listener whether a permission is granted, must be asked, was denied
 * before (show why it is needed) or was denied for good (only the settings can grant it).
 */
public final class PermissionUtil {

    /**
     * Preferences file that records, per permission, whether it has been asked once. The default
     * true means never asked.
     */
    private static final String PREFERENCES = "PermissionUtil";

    private PermissionUtil() {
    }

    public interface PermissionAskListener {
        /** Not asked yet: request it. */
        void onNeedPermission(String permission);

        /** Denied before: explain why it is needed. */
        void onPermissionPreviouslyDenied(String permission);

        /** Denied with "don't ask again": only the app settings can grant it. */
        void onPermissionDisabled(String permission);

        void onPermissionGranted(String permission);
    }

    /** Permissions are asked at run time from Android 6. */
    public static boolean shouldAskPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void checkPermission(Activity activity, String permission, PermissionAskListener listener) {
        if (!shouldAskPermission() || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(permission);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            listener.onPermissionPreviouslyDenied(permission);
        } else if (activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(permission, true)) {
            activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(permission, false).apply();
            listener.onNeedPermission(permission);
        } else {
            listener.onPermissionDisabled(permission);
        }
    }
}
