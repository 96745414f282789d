package com.cyteza.globalmls.old.core;

import android.os.Environment;

import com.google.android.gms.maps.model.LatLng;

/**
 * Keys and fixed values shared by the old screens, services and API handlers. Most request and
 * reply keys are written inline as "Constants.Name" text; the ones here are read through the field.
 */
public final class Constants {

    private Constants() {
    }

    /** The map's default centre: the middle of Mexico. */
    public static final LatLng mexicoCenter = new LatLng(23.6345, -102.5528);

    // Bundle and intent keys
    public static final String RESPONSE_KEY = "Constants.RESPONSE_KEY";
    public static final String REQUEST_USER_KEY = "Constants.REQUEST_USER_KEY";
    public static final String REQUEST_INFO_RESPONSE_KEY = "Constants.REQUEST_INFO_RESPONSE_KEY";
    public static final String LIST_TYPE_KEY = "Constants.LIST_TYPE_KEY";
    public static final String MULTIMEDIA_KEY = "Constants.MULTIMEDIA_KEY";
    public static final String MULTIMEDIA_COLLECTION_KEY = "Constants.MULTIMEDIA_COLLECTION_KEY";
    public static final String SKU_KEY = "Constants.SKU_KEY";
    public static final String BrochureObject = "Constants.BrochureObject";
    /**
     * Read by CropImageActivity: 2 opens the camera, and any other value opens the gallery.
     */
    public static final String OriginImage = "Constants.OriginImage";
    /**
     * Frame ratio for CropImageActivity. Values below 1 are taken as 1.
     */
    public static final String RatioX = "Constants.RatioX";
    public static final String RatioY = "Constants.RatioY";

    // Broadcast action sent when the start-up utilities are fetched
    public static final String ActionReadyToStart = "Constants.ActionReadyToStart";

    // Unknown keys of a Multimedia JSON
    public static final String MultimediaHasChange = "MultimediaHasChange";
    /**
     * These are JSON key names, so they carry no "Constants." prefix.
     */
    public static final String REAL_LATITUDE_LOCATION_KEY = "realLatitude";
    public static final String REAL_LONGITUDE_LOCATION_KEY = "realLongitude";

    // Shared preferences flags
    public static final String SignInValidationFlag = "SignInValidationFlag";
    public static final String SkipMessageDrawTool = "SkipMessageDrawTool";

    // The OXXO payment slip is written here
    public static final String OxxoTicketPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GlobalMLS/";
    /**
     * File name of the slip inside OxxoTicketPath.
     */
    public static final String OxxoTicketFileName = "FichaPagoOxxo.pdf";

    // Application id that the business cards of this app carry
    public static final Long OPI_ID_BC = 1L;
}
