/*
 * Fetches one user record by id off the UI thread and broadcasts the result. doInBackground treats
 * only a response code of 1 as success and turns any other code into an exception carrying the
 * description. That exception, or any other one, is stored in an empty UserResponse under the
 * ExceptionDetail key. onPostExecute checks that key and sends either the JSON plus the resume
 * flag, or the exception.
 */
package com.cyteza.globalmls.old.async_task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.cyteza.backend.EndpointManager;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.IOException;

public class GetAgentInfo extends AsyncTask<Void, Void, UserResponse> {

    private Context context;
    Long agentId;
    private String exceptionDetail = "ExceptionDetail";
    private Communicationchannel connection;
    /**
     * Sent back to the receiver only on success; it stays false when the two-argument constructor
     * is used.
     */
    private boolean whenActivityResume;

    public GetAgentInfo (Context context, Long agentId) {
        this.context = context;
        this.agentId = agentId;
    }

    public GetAgentInfo (Context context, Long agentId, boolean whenActivityResume) {
        this.context = context;
        this.agentId = agentId;
        this.whenActivityResume = whenActivityResume;
    }


    @Override
    protected UserResponse doInBackground(Void... params) {
        connection = EndpointManager.getComunicationChannelConection(context);

        try {
            UserResponse result = connection.getUser(agentId).execute();
            //noinspection ConstantConditions,ConstantConditions,ConstantConditions
            if (result.getCode() == 1) // Respuesta satisfactoria
                return result;
            // Throwing here sends a non-1 code down the same catch path as a network failure, so
            // the receiver sees one kind of error for both.
            throw new Exception("Error: "+result.getDescription());
        } catch (Exception e){
            e.printStackTrace();
            return new UserResponse().set(exceptionDetail, e);
        }
    }

    @Override
    protected void onPostExecute(UserResponse response) {
        super.onPostExecute(response);

        Intent intent = new Intent();
        intent.setAction("Constants.GET_AGENT_INFO_TO_ADVERTISE");
        // If toPrettyString fails, the intent is still broadcast below, with the action set and no
        // extras.
        try {
            if (response.get(exceptionDetail) == null) { // Respuesta satisfactoria
                intent.putExtra("AgentObject", response.toPrettyString());
                intent.putExtra("WhenActivityResumeObject", whenActivityResume);
                Log.i(getClass().getName(),"Sesión iniciada con éxito");
            }
            else { // Excepción
                intent.putExtra("ExceptionObject", (Exception) response.get(exceptionDetail));
                Log.e(getClass().getName(),"Ocurrió un error al iniciar sesión");
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        context.sendBroadcast(intent);
    }

}
