/*
 * Sends the locally stored "on baking" property to the backend as an update and broadcasts the
 * result. If the update fails or is rejected, the record's availability is set to 0 and the record
 * is saved again. With no network the method returns without sending a broadcast.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.CompleteProperty;
import com.belveno.model.communicationchannel.model.DefaultResponse;

public class UpdatePropertyService extends IntentService {

    private CompleteRealStateInfo completeRealStateInfo;
    private PropertyOnBakingController propertyOnBakingController;
    private Communicationchannel connection;

    public UpdatePropertyService() {
        super("UpdatePropertyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The application context is only available once the service is attached
        propertyOnBakingController = new PropertyOnBakingController(getApplicationContext());
        if(!isConnected()){
            return;
        }else{
            connection = EndpointManager.getComunicationChannelConection(getApplicationContext());
            retrieveObjectFromDataBase();
        }
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            return activeNetInfo.isConnectedOrConnecting();
        }else{
            return false;
        }
    }

    private void getRealStateOnBaking() {
        completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
    }

    /**
     * Despite its name, this method also sends the update. The response stays null when there is
     * no stored record or the call throws.
     */
    private void retrieveObjectFromDataBase() {
        DefaultResponse response = null;
        getRealStateOnBaking();
        if (completeRealStateInfo != null){
            CompleteProperty completeProperty = ModelUtils.getCompletePropertyObject(completeRealStateInfo);
            try {
                response = connection.agentUpdateProperty(completeProperty).execute();
            } catch (Exception ignored) {
                response = null;
            }
        }
        updatePropertyOnBaking(response);
        final Intent intent = new Intent();
        // The action is the literal string "Constants.UPDATE_PROPERTY", which receivers must match
        // exactly.
        intent.setAction("Constants.UPDATE_PROPERTY");
        if (response != null) {
            try {
                // The extra holds the response as pretty-printed JSON. It is left out when there
                // is no response or printing fails.
                intent.putExtra(Constants.RESPONSE_KEY, response.toPrettyString());
            } catch (Exception ignored) {}
        }
        sendBroadcast(intent);
    }

    private void updatePropertyOnBaking(DefaultResponse response) {
        // A null response or any code other than 1 counts as failure. For example, a code of 0
        // sets availability to 0 and saves the record, while a null record skips this whole step.
        if (completeRealStateInfo != null && (response == null || (response != null && response.getCode() != 1))){
            completeRealStateInfo.getPropertyInfoWrapper().setAvailability(0);
            updateRealStateOnBaking();
        }
    }

    private void updateRealStateOnBaking() {
        propertyOnBakingController.setPropertyOnBaking(completeRealStateInfo);
    }
}
