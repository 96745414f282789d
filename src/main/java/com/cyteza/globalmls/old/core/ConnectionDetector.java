/*
 * Reports whether the active network is connected, using the ConnectivityManager; an absent
 * manager or no active network counts as offline.
 */
package com.cyteza.globalmls.old.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Having an active network that is not connected yet, for example while connecting, still
        // returns false.
        return info != null && info.isConnected();
    }
}
