// Stands in for Google Play services' location, which runs in a host program not present here; it hands on to Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Response;

/** A successful settings check (the served Response around its result). */
public final class LocationSettingsResponse extends Response<LocationSettingsResult> {
    LocationSettingsResponse(LocationSettingsResult result) {
        super(result);
    }
}
