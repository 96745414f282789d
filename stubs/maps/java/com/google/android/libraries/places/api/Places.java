// Stands in for Google Places, which runs in a host program not present here.
package com.google.android.libraries.places.api;

import android.content.Context;

/** Keeps the API key the app initialises Places with; autocomplete refuses to start without it. */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
