package com.cyteza.globalmls.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.cyteza.globalmls.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the backend. Each service interface names its channel in a
 * CHANNEL_PATH constant; the server is BuildConfig.BASE_URL unless the system property
 * globalmls.backend.url points elsewhere.
 */
public class API {

    public static final String URL_PROPERTY = "globalmls.backend.url";

    /**
     * Read on every call, so changing the property affects only services created after the change.
     */
    public static String getBaseUrl() {
        return System.getProperty(URL_PROPERTY, BuildConfig.BASE_URL);
    }

    /**
     * Builds a new Retrofit instance on each call; serviceClass must declare a public static
     * String named CHANNEL_PATH.
     */
    public static <S> S createService(Class<S> serviceClass) {
        String channel;
        try {
            channel = (String) serviceClass.getField("CHANNEL_PATH").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(serviceClass.getName() + " names no CHANNEL_PATH", e);
        }
        // Retrofit rejects a base URL whose path doesn't end in '/', so the joined base URL and
        // channel must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl() + channel)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the callbacks on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
