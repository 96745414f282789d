package com.cyteza.backend;

import android.content.Context;

import com.belveno.model.communicationchannel.Communicationchannel;
import com.cyteza.globalmls.BuildConfig;
import com.cyteza.globalmls.data.remote.API;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpRequestInitializer;

/**
 * Builds the clients of the backend's Cloud Endpoints API. The backend is the one the REST API
 * uses (API.getBaseUrl()).
 */
public final class EndpointManager {

    /** Read and write timeout of the long calls, in milliseconds. */
    private static final int LONG_TIMEOUT = 3 * 60 * 1000;

    /**
     * Holds static factories only, so it is never instantiated.
     */
    private EndpointManager() {
    }

    public static Communicationchannel getComunicationChannelConection() {
        return build(null);
    }

    /**
     * Builds the same client as the no-argument form.
     */
    public static Communicationchannel getComunicationChannelConection(Context context) {
        return build(null);
    }

    /** A client for calls that may take long (uploads of whole properties). */
    public static Communicationchannel getComunicationChannelConectionWithTimeOut(Context context) {
        // Both the connect and read timeouts are 180000 ms, which is three minutes.
        return build(request -> request.setConnectTimeout(LONG_TIMEOUT).setReadTimeout(LONG_TIMEOUT));
    }

    private static Communicationchannel build(HttpRequestInitializer initializer) {
        // The root from API.getBaseUrl() replaces DEFAULT_ROOT_URL, so that base URL must end with
        // a slash. A null initializer keeps the library's default timeouts.
        return new Communicationchannel.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), initializer)
                .setRootUrl(API.getBaseUrl() + "_ah/api/")
                .setApplicationName(BuildConfig.APPLICATION_ID)
                .build();
    }
}
