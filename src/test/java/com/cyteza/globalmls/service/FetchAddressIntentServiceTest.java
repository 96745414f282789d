/*
 * Puts a Location and a ResultReceiver into an intent and calls FetchAddressIntentService's
 * onHandleIntent directly, so the result lands in the test's code and country fields before fetch
 * returns. One test installs a Geocoder shadow that returns a single address with country code MX,
 * and expects code 0 with "MX". The other uses Robolectric's own Geocoder, which returns no
 * address, and then a latitude of 120; it expects code 1 with "US" both times.
 */
package com.cyteza.globalmls.service;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The country of a location comes back through the ResultReceiver, from Android's Geocoder. */
@RunWith(RobolectricTestRunner.class)
public class FetchAddressIntentServiceTest {
    private int code;
    private String country;

    private void fetch(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchAddressIntentService.class)
                .putExtra("Constants..LOCATION_DATA_EXTRA", location)
                .putExtra("Constants..RECEIVER", new ResultReceiver(null) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        code = resultCode;
                        country = resultData.getString("Constants..RESULT_DATA_KEY");
                    }
                });
        // create() builds the service, and onHandleIntent is then called by hand rather than
        // through startService, so no worker thread is involved.
        Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    /** A geocoder that knows one address in Mexico (Robolectric's own answers no address). */
    @Implements(Geocoder.class)
    public static class MexicoGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only the country code is set; every other field of the address is left empty.
            Address address = new Address(Locale.getDefault());
            address.setCountryCode("MX");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = MexicoGeocoder.class)
    public void countryCodeOfTheLocationIsDelivered() {
        fetch(19.43, -99.13);
        assertEquals(0, code);
        assertEquals("MX", country);
    }

    @Test
    public void noAddressOrInvalidLatitudeGivesTheDefaultCountryAsFailure() {
        fetch(19.43, -99.13);
        assertEquals(1, code);
        assertEquals("US", country);
        // Reset so the next assertion proves the second call reported again, instead of reading
        // the 1 left by the first.
        code = -1;
        // Latitude 120 lies outside the valid range of -90 to 90.
        fetch(120, -99.13);
        assertEquals(1, code);
        assertEquals("US", country);
    }
}
