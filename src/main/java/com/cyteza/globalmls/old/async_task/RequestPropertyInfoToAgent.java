/*
 * Sends a client's request for information about one property to an agent off the UI thread, then
 * broadcasts the reply. The constructor captures every request field, and doInBackground makes the
 * backend call with them. On any exception it builds a DefaultResponse with code -1 and an Android
 * JSON factory instead. onPostExecute broadcasts either the pretty-printed JSON under
 * REQUEST_INFO_RESPONSE_KEY or, if an ExceptionDetail entry is present, the exception.
 */
package com.cyteza.globalmls.old.async_task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.DefaultResponse;

import java.io.IOException;

public class RequestPropertyInfoToAgent extends AsyncTask<Void, Void, DefaultResponse> {

    private final Context context;
    private final long propertyId;
    private final long adminIdAgent;
    private final String clientName;
    private final String clientEmail;
    private final String phoneNumber;
    private final String emailBody;
    private Communicationchannel connection;
    private String exceptionDetail = "ExceptionDetail";

    public RequestPropertyInfoToAgent(Context context, long propertyId, long adminIdAgent, String clientName, String clientEmail, String phoneNumber, String emailBody) {
        this.context = context;
        this.propertyId = propertyId;
        this.adminIdAgent = adminIdAgent;
        this.clientName = clientName;
        this.clientEmail = clientEmail;
        this.phoneNumber = phoneNumber;
        this.emailBody = emailBody;
    }

    @Override
    protected DefaultResponse doInBackground(Void... params) {
        try {
            connection = EndpointManager.getComunicationChannelConection(context);
            return connection.requestInformation(adminIdAgent, propertyId, clientName, clientEmail, phoneNumber, emailBody).execute();
        } catch (Exception e) {
            DefaultResponse defaultResponse = new DefaultResponse();
            // Setting a JSON factory lets toPrettyString in onPostExecute render this locally
            // built object as JSON.
            defaultResponse.setFactory(new AndroidJsonFactory());
            defaultResponse.setCode(-1);
            return defaultResponse;
        }
    }

    @Override
    protected void onPostExecute(DefaultResponse response) {
        super.onPostExecute(response);

        Intent intent = new Intent();
        intent.setAction("Constants.GetRequestPropertyInfoResponse");

        try {
            if (response.get(exceptionDetail) == null) // Respuesta satisfactoria
                intent.putExtra(Constants.REQUEST_INFO_RESPONSE_KEY, response.toPrettyString());
            else // Excepción
                intent.putExtra("ExceptionObject", (Exception) response.get(exceptionDetail));
        } catch (IOException e) {
            e.printStackTrace();
        }

        context.sendBroadcast(intent);
    }
}
