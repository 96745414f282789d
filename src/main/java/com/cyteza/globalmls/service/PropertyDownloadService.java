/*
 * Fetches one complete property from the communication channel endpoint by the id in the
 * PropertyLightObject extra and broadcasts it, wrapped, under the GetPropertyFromServer action.
 * The signed-in agent from the agent controller decides ownership: when the property's admin id
 * matches, that agent is attached and the property's brand is set to the agent's. A property left
 * with no agent is removed on the server and reported with error 500, and a missing property gets
 * error 400. An intent with no extras, or an id of zero, ends the call with no broadcast.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.CompleteProperty;
import com.belveno.model.communicationchannel.model.Multimedia;

import java.util.List;

public class PropertyDownloadService extends IntentService {

    private String TAG = "PropertyDownloadService";

    private Communicationchannel connection;

    private AgentController agentController;


    public PropertyDownloadService() {
        super("PropertyDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "Descargando info de la propiedad");
        if (intent.getExtras() != null) {
            agentController = new AgentController(this);
            Bundle extras = intent.getExtras();
            UserWrapper user = agentController.getAgent();
            long propertyId = extras.getLong("PropertyLightObject");
            // Bundle.getLong returns zero for an absent key, so a missing id is treated the same
            // as an explicit zero.
            if (propertyId != 0) {
                connection = EndpointManager.getComunicationChannelConection(getApplicationContext());

                Intent finishIntent = new Intent();
                finishIntent.setAction("Constants.GetPropertyFromServer");
                try {
                    CompleteProperty completeProperty = connection.getCompleteProperties(propertyId, 0L).execute();
                    if (completeProperty != null && completeProperty.getProperty() != null) {
                        if (completeProperty.getProperty().getAdminId() != null) {
                            // The signed-in agent is attached only when its admin id matches the
                            // property's admin id; otherwise any agent returned by the server
                            // stays in place.
                            if(completeProperty.getProperty().getAdminId() == user.getAdminId()){
                                completeProperty.setAgent(ModelUtils.getUser(user));
                            }
                        }
                        // getAgent() is checked for null here, so a property with no agent
                        // reaches the error branch below.
                        if(completeProperty.getAgent() != null && completeProperty.getAgent().getAdminId() == user.getAdminId()){
                            if(completeProperty.getProperty().getPropertyBrand() != user.getBrand()){
                                completeProperty.getProperty().setPropertyBrand(user.getBrand());
                            }
                        }
                        if (completeProperty.getAgent() != null) {
                            List<Multimedia> imgsList = completeProperty.getMultimedia();
                            if (imgsList != null) {
                                completeProperty.setMultimedia(imgsList);
                            }
                            CompleteRealStateInfo crState = new CompleteRealStateInfo(completeProperty);
                            // Receivers get this JSON under PropertyObject; on this success path
                            // no error code is set.
                            finishIntent.putExtra("PropertyObject", Utl_HttpClient.getString(crState));
                        } else {
                            connection.removeProperty(completeProperty.getProperty().getId().getId()).execute();
                            finishIntent.putExtra("ErrorCodeObject", 500);
                        }
                    } else {
                        finishIntent.putExtra("ErrorCodeObject", 400);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Error");
                } finally {
                    // The finally block sends the intent even when the request throws, so a
                    // failure arrives as a broadcast with neither PropertyObject nor
                    // ErrorCodeObject.
                    sendBroadcast(finishIntent);
                }
            }
        }
    }
}
