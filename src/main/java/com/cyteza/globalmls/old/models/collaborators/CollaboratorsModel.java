/*
 * Model for the office collaborators screen: it sends list and delete requests to a
 * CollaboratorsAPIHandler thread and turns the replies into presenter calls. Each request is
 * tagged with an "ActionObject" string, and callBackResponse switches on that same string. A
 * successful list reply gives the presenter the items and then the next-page token through
 * setCursor; loadInformationCollaborators takes a cursor to send with the next request. The
 * agent's admin id for listing is read from the locally stored agent.
 */
package com.cyteza.globalmls.old.models.collaborators;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.interfaces.Collaborators;
import com.cyteza.globalmls.old.network.CollaboratorsAPIHandler;
import com.cyteza.globalmls.old.presenters.collaborators.CollaboratorsPresenter;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponseUser;

import java.io.IOException;

/**
 * Class to manage the process and model data with the MVP pattern in Collaborators.
 */
public class CollaboratorsModel implements Collaborators.CollaboratorsModel {

    private Handler.Callback callBackResponse = new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {

            Bundle bundle = msg.getData();

            String actionObject = bundle.getString("ActionObject");

            // Kept in a field and overwritten by every reply, so it always holds the code of the
            // latest message.
            error = bundle.getInt("ErrorCodeObject");

            switch (actionObject) {

                case "Constants.GetAllCollaborators":

                    if (error == 0) {

                        String collaboratorsListString = bundle.getString(Constants.RESPONSE_KEY);

                        JsonFactory jsonFactory = new AndroidJsonFactory();

                        try {

                            CollectionResponseUser collection = jsonFactory.fromString(collaboratorsListString, CollectionResponseUser.class);

                            // Local failure codes are sent through the same callback as server
                            // codes. A null collection or an IOException becomes 500, and a
                            // collection without items becomes 400.
                            if(collection != null) {

                                if(collection.getItems() != null) {

                                    // The items are delivered before the cursor is updated, so the
                                    // presenter sees the new page before the token for the page
                                    // after it.
                                    presenter.onGetCollaboratorsSuccessResponse(collection.getItems());
                                    presenter.setCursor(collection.getNextPageToken());
                                } else {
                                    presenter.onGetCollaboratorsFailedResponse(400);
                                }
                            } else {
                                presenter.onGetCollaboratorsFailedResponse(500);
                            }
                        } catch (IOException x) {
                            presenter.onGetCollaboratorsFailedResponse(500);
                            x.printStackTrace();
                        }
                    } else {

                        presenter.onGetCollaboratorsFailedResponse(error);
                    }
                    break;

                case "Constants.DeleteCollaborato":

                    // A successful delete produces no callback; only non-zero codes reach the
                    // presenter.
                    if ( error != 0 ) {
                        presenter.onDeleteCollaboratorFailedResponse(error);
                    }

                    break;

                default:
                    break;
            }

            return false;
        }
    };
    private CollaboratorsAPIHandler collaboratorsAPIHandler;
    private int error = 0;
    private Handler handlerResponse;
    private Collaborators.CollaboratorsPresenter presenter;
    private AgentController agentController;
    private Bundle bundle;

    /**
     * The presenter's context is used to open AgentController, so the presenter must already be
     * able to supply a context during construction.
     */
    public CollaboratorsModel(CollaboratorsPresenter presenter) {

        this.presenter = presenter;

        agentController = new AgentController(this.presenter.getContext());
        handlerResponse  = new Handler(callBackResponse);
        collaboratorsAPIHandler = new CollaboratorsAPIHandler(handlerResponse);
        collaboratorsAPIHandler.start();
    }

    @Override
    public void loadInformationCollaborators(String cursor) {

        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.GetAllCollaborators");
        // Lists by the stored agent's admin id, not by its own id, with type 0. A null cursor is
        // put into the bundle as it is.
        bundle.putLong("Constants.AgentId", agentController.getAgent().getAdminId());
        bundle.putInt("Constants.TypeKey", 0);
        bundle.putString("Constants.CursorKey", cursor);
        collaboratorsAPIHandler.sendRequest(bundle);
    }

    @Override
    public void stopHandlers() {
        // Only stops the request thread; the presenter and controller references are kept.
        collaboratorsAPIHandler.stopHandler();
    }

    /**
     * The admin id comes from the caller rather than from the stored agent, unlike in
     * loadInformationCollaborators.
     */
    @Override
    public void deleteUserFromOffice(long collaboratorId, long agentAdminId) {

        bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.DeleteCollaborato");
        bundle.putLong("Constants.AgentId", agentAdminId);
        bundle.putLong("Constants.CollaboratorIdKey", collaboratorId);
        collaboratorsAPIHandler.sendRequest(bundle);
    }

    @Override
    public long getIdUser() {
        // Returns the stored agent's own id, which can differ from the admin id used when listing.
        return agentController.getAgent().getId();
    }
}
