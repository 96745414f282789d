/*
 * Geocodes an address typed on the property info screen and answers whether the stored agent is
 * premium. geocodeAddress puts the address in a Bundle and passes it to a GeocodingAPIHandler,
 * which the constructor starts. The reply comes back as a Message to handlerResponse, and
 * callBackResponse hands the presenter either the address components or the error code. The
 * constructor has to run on a thread with a Looper, because the reply Handler binds to it and the
 * presenter callbacks run there. stopHandlers ends the worker, and closeRealmControllers closes
 * and clears the three database controllers; after that, isUserPremiem must not be called.
 */
package com.cyteza.globalmls.old.models.property;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.GeocoderResponseProcessor;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.old.network.GeocodingAPIHandler;

public class PropertyInfoModel implements Property.ModelPropertyInfo {
    private static final String TAG = "PropertyInfoModel";
    private PropertyOnBakingController propertyOnBakingController;
    private Property.PresenterPropertyInfo presenter;
    private OfflinePropertiesController offlinePropertiesController;
    private Context context;
    private AgentController agentController;

    /////   GeocodingAPIHandler//////////
    private int error = 0;
    /**
     * Worker that runs geocoding requests and posts each reply into handlerResponse.
     */
    private GeocodingAPIHandler apiHandler;
    private Handler handlerResponse;
    /**
     * An "ErrorCodeObject" of 0 means success, and the GeocoderResponseProcessor under
     * Constants.RESPONSE_KEY supplies the components; any other code goes to the presenter as it
     * is. Returning false lets the Handler's own handleMessage run as well, which does nothing for
     * a plain Handler.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundleFromActivity = msg.getData();
            String key = bundleFromActivity.getString("ActionObject");
            // A message without "ActionObject" gives a null key, and a switch on a null String
            // throws NullPointerException.
            switch (key) {
                // This is the literal text "Constants.GeocodingApi", not a constant's value, and
                // it must match what geocodeAddress sends.
                case "Constants.GeocodingApi":
                    error = bundleFromActivity.getInt("ErrorCodeObject");
                    if (error == 0) {
                        GeocoderResponseProcessor responseProcessor =
                                (GeocoderResponseProcessor) bundleFromActivity.getSerializable(Constants.RESPONSE_KEY);
                        presenter.getResponseSuccessParseBundle(responseProcessor.getAddressComponents());
                    } else {
                        presenter.getResponseFaildParseBundle(error);
                    }
                    break;
            }
            return false;
        }
    };


    public PropertyInfoModel(Property.PresenterPropertyInfo presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
        propertyOnBakingController = new PropertyOnBakingController(context);
        offlinePropertiesController = new OfflinePropertiesController(context);
        agentController = new AgentController(context);

        // With no Looper given, the Handler uses the constructing thread's Looper, and it throws
        // if that thread has none.
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new GeocodingAPIHandler(handlerResponse);
        apiHandler.start();
    }

    @Override
    public void geocodeAddress(String adress) {
        Message msgToThread = new Message();
        Bundle bundleToThrea = new Bundle();
        // This action key is what callBackResponse switches on when the reply comes back.
        bundleToThrea.putString("ActionObject", "Constants.GeocodingApi");
        bundleToThrea.putString("Constants.ComplementGeociding", adress);
        msgToThread.setData(bundleToThrea);
        apiHandler.sendRequest(bundleToThrea);
    }

    @Override
    public void stopHandlers() {
        // Stops only the geocoding worker; the controllers still need closeRealmControllers.
        apiHandler.stopHandler();
    }


    @Override
    public void closeRealmControllers() {
        propertyOnBakingController.close();
        offlinePropertiesController.close();
        agentController.close();
        // The fields are cleared after closing, so a later use fails with NullPointerException
        // instead of reaching a closed controller.
        propertyOnBakingController = null;
        offlinePropertiesController = null;
        agentController = null;
    }

    private UserWrapper getUser() {
        return agentController.getAgent();
    }

    @Override
    public boolean isUserPremiem() {
        // If no agent is stored, the answer is false; otherwise the agent is looked up a second
        // time to read the flag.
        if (getUser() == null) {
            return false;
        }
        return  getUser().isPremium();
    }
}
