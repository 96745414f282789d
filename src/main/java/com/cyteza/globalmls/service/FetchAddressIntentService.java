package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.utils.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    private static final String TAG = "FetchAddressIntentService";

    /**
     * The receiver where results are forwarded from this service.
     */
    protected ResultReceiver mReceiver;

    /**
     * This constructor is required, and calls the super IntentService(String)
     * constructor with the name for a worker thread.
     */
    public FetchAddressIntentService() {
        // Use the TAG to name the worker thread.
        super(TAG);
    }

    /**
     * Tries to get the country code of the location using a Geocoder and sends it to the
     * result receiver. If unsuccessful, sends "US" with a failure result code instead.
     * <p>
     * This service calls this method from the default worker thread with the intent that started
     * the service. When this method returns, the service automatically stops.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Geocoder requests are blocking, which is acceptable here because onHandleIntent runs on
        // the worker thread.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        String errorMessage = "";

        List<Address> addresses = null;

        if (intent == null) {
            return;
        }
        // Get the location passed to this service through an extra.
        Location location = intent.getParcelableExtra("Constants..LOCATION_DATA_EXTRA");

        mReceiver = intent.getParcelableExtra("Constants..RECEIVER");

        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = getString(R.string.service_not_available);
            Logger.e(TAG, errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = getString(R.string.invalid_lat_long_used);
            Logger.e(TAG, errorMessage + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
        }

        String countryCode = null;
        String defaultCountryCode = "US";
        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // Result code 1 marks a failure; the default "US" is still sent so the receiver always
            // gets a country code.
            deliverResultToReceiver(1, defaultCountryCode);
        } else {
            // Only one address is requested, so the loop normally reads index 0; with more
            // addresses the step of 2 skips odd indexes, so for 3 addresses it reads 0 and then 2.
            int counter = 0;

            // Walk the addresses looking for a country code.
            while (counter < addresses.size()
                    && (countryCode == null || counter == addresses.size() - 1)) {
                countryCode = addresses.get(counter).getCountryCode();
                counter += 2;
            }

            Logger.i(TAG, getString(R.string.address_found));

            // Result code 0 marks success, even when every address lacked a country code and the
            // default was used.
            deliverResultToReceiver(0, countryCode != null ? countryCode : defaultCountryCode);
        }
    }

    /**
     * Sends a resultCode and message to the receiver.
     */
    private void deliverResultToReceiver(int resultCode, String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putString("Constants..RESULT_DATA_KEY", countryCode);
        // mReceiver comes from the intent extra; without one, this throws NullPointerException.
        mReceiver.send(resultCode, bundle);
    }
}
