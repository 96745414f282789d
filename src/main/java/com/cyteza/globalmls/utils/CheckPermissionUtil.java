package com.cyteza.globalmls.utils;

import android.Manifest;
import android.app.Activity;

/**
 * The permissions the app's screens check before a job.
 */
public class CheckPermissionUtil {

    /**
     * Screens match the permission result on this request code, so it must differ from the other
     * request codes they use.
     */
    public static final int REQUEST_LOCATION = 100;

    /**
     * Fine location, which the "my location" search needs.
     */
    public static void checkLocation(Activity activity, PermissionUtil.ReqPermissionCallback callback) {
        PermissionUtil.check(activity, REQUEST_LOCATION, callback, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
