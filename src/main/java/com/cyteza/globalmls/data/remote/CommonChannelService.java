package com.cyteza.globalmls.data.remote;

import com.cyteza.globalmls.BuildConfig;
import com.cyteza.globalmls.data.db.model.complex.AppUtil;
import com.cyteza.globalmls.data.db.model.response.EntityResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The common channel: data shared by every user of the app.
 */
public interface CommonChannelService {

    /**
     * Set at build time through BuildConfig, so each build can use its own path and changing it
     * needs a rebuild.
     */
    String CHANNEL_PATH = BuildConfig.COMMON_CHANNEL_PATH;

    /**
     * Currencies, property price ranges with the banner price, and card templates.
     */
    @GET("utils")
    Call<EntityResponse<AppUtil>> getUtils();
}
