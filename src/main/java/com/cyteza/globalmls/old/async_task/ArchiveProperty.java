/*
 * Archives one property on the backend off the UI thread and reports the outcome by broadcast.
 * doInBackground sends the archive request for the first Property given to execute. On any
 * exception it returns an empty PropertyResponse holding that exception under the ExceptionDetail
 * key. onPostExecute checks that key and sends either the pretty-printed JSON or the exception.
 */
package com.cyteza.globalmls.old.async_task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.Property;
import com.belveno.model.communicationchannel.model.PropertyResponse;

import java.io.IOException;

public class ArchiveProperty extends AsyncTask<Property, Void, PropertyResponse> {

    private Context context;
    private String exceptionDetail = "ExceptionDetail";
    private Communicationchannel connection;
    private String action;


    public ArchiveProperty(Context context) {
        this.context = context;
    }

    @Override
    protected PropertyResponse doInBackground(Property... params) {
        Property property = params[0];

        // The connection is fetched outside the try, so a failure here does not become an error
        // response.
        connection = EndpointManager.getComunicationChannelConection(context);
        try {
            return connection.archiveProperty(property.getId().getId()).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return new PropertyResponse().set(exceptionDetail, e);
        }
    }

    @Override
    protected void onPostExecute(PropertyResponse response) {
        super.onPostExecute(response);

        Intent intent = new Intent();
        // Receivers must register for this exact literal string as the action.
        intent.setAction("Constants.REMOVE_PROPERTY");

        if (response.get(exceptionDetail) == null) // Respuesta satisfactoria
            try {
                intent.putExtra(Constants.RESPONSE_KEY, response.toPrettyString());
            } catch (IOException e) {
                e.printStackTrace();
            }
        else // Excepción
            intent.putExtra("ExceptionObject" , (Exception)response.get(exceptionDetail));

        context.sendBroadcast(intent);
    }
}
