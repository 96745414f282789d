package com.cyteza.globalmls.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: tells at once when they are granted, else asks the user; the activity's
 * onRequestPermissionsResult gets the answer.
 */
public class PermissionUtil {

    public interface ReqPermissionCallback {
        void onResult(boolean isAllowed);
    }

    public static void check(Activity activity, int requestCode, ReqPermissionCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                callback.onResult(false);
                return;
            }
        }
        callback.onResult(true);
    }
}
