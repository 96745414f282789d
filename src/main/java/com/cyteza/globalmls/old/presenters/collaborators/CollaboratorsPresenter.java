/*
 * Drives the collaborators list screen: a load shows progress and asks the model for a page
 * identified by a cursor, and the model replies through the success or failure callbacks. On
 * success the users are sorted by name, wrapped and handed to the view, while status 400 is
 * treated as an office with no collaborators. The locally stored agent record decides whether this
 * user's role may manage collaborators and supplies the admin id sent when a collaborator is
 * removed. The model passes the next page's cursor through setCursor to the view.
 */
package com.cyteza.globalmls.old.presenters.collaborators;

import android.content.Context;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.CollaboratorsController;
import com.cyteza.globalmls.old.db.model.CollaboratorsWrapper;
import com.cyteza.globalmls.old.interfaces.Collaborators;
import com.cyteza.globalmls.old.models.collaborators.CollaboratorsModel;
import com.belveno.model.communicationchannel.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Collaborators Activity Presenter
 */
public class CollaboratorsPresenter implements Collaborators.CollaboratorsPresenter {

    private Collaborators.CollaboratorsView v;
    private Collaborators.CollaboratorsModel m;
    private AgentController agentController;
    private CollaboratorsController cc;

    public CollaboratorsPresenter(Collaborators.CollaboratorsView v) {
        this.v = v;
        this.m = new CollaboratorsModel(this);
        // The controllers are created from the view's context, so the view must already supply one
        // while the presenter is being built.
        this.agentController = new AgentController(v.getContext());
        this.cc = new CollaboratorsController(v.getContext());
    }

    @Override
    public void loadInformationCollaborators(String cursor) {
        v.showProgress(true);
        m.loadInformationCollaborators(cursor);
    }

    @Override
    public Context getContext() {
        return v.getContext();
    }

    @Override
    public void onGetCollaboratorsSuccessResponse(List<User> users) {
        List<CollaboratorsWrapper> us = new ArrayList<>();

        // Sorts the list the model passed in, in place; compareToIgnoreCase ignores case, so "ana"
        // comes before "Bruno" instead of after it.
        Collections.sort(users, new Comparator<User>() {
            @Override
            public int compare(User u1, User u2) {
                return u1.getName().compareToIgnoreCase(u2.getName());
            }
        });
        for (User user : users) {
            us.add(new CollaboratorsWrapper(user));
        }
        // The view gets the list only after sorting, and progress is hidden once the list is set.
        v.setListCollaborators(us);
        v.showProgress(false);
    }

    @Override
    public void onGetCollaboratorsFailedResponse(int status) {
        v.showProgress(false);
        // 400: the office has no collaborators
        if (status == 400) {
            v.noCollaborators();
        } else {
            // Every status except 400 is reported as a communication error.
            v.showAlertErrorProcess(R.string.communication_error_message);
        }
    }

    @Override
    public boolean validateTypeUser() {
        // Role 3 may not manage collaborators
        if (agentController.getAgent().getRol().intValue() != 3) {
            // Any role other than 3 returns true; for example role 1 gives true and role 3 gives
            // false.
            return true;
        }
        return false;
    }

    @Override
    public void setCursor(String cursorNext) {
        v.setCursor(cursorNext);
    }

    @Override
    public void stopHandlers() {
        m.stopHandlers();
    }

    @Override
    public void deleteUserFromOffice(long idCollaborator) {
        // The admin id is read from the local agent record on each call and sent with the
        // collaborator's id.
        m.deleteUserFromOffice(idCollaborator, agentController.getAgent().getAdminId());
    }

    @Override
    public void onDeleteCollaboratorFailedResponse(int status) {
        v.showProgress(false);
        // The status is not examined; every delete failure shows the same message.
        v.showAlertErrorProcess(R.string.error_delete_user);
    }

    @Override
    public long getIdUser() {
        return m.getIdUser();
    }
}
