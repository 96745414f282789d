package com.cyteza.globalmls.ui.company;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.utils.callback.SimpleOptionCallback;

/**
 * View contract implemented by CollaboratorsActivity. The presenter drives the screen only through
 * these calls.
 */
public interface CollaboratorsMvpView extends MvpView {
    /**
     * Method for set the adapter for the recyclerview of the items
     * @param adapter is the adapter to be added
     */
    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * Method for show or hidden the empty list message
     * @param isVisible is the boolean for indicate the visibility
     */
    void showEmptyListMessage(boolean isVisible);

    /**
     * Method for show the activity for add Collaborator's info
     */
    void launchAddCollaborator();

    /**
     * Method for show or hidden the Add Collaborator FAB
     * @param show is the boolean for indicate the visibility
     */
    void showAddWorkerFab(boolean show);

    /**
     * Method to show the delete dialog
     * @param workerName is the Worker name
     * @param callback is the callback to be called when the delete option has been clicked
     */
    void showDeleteUserDialog(String workerName, SimpleOptionCallback callback);

    /**
     * Method to show the dialog for changing the role of the wanted worker
     * @param workerName is the name of the wanted worker
     * @param oldRole is the old Worker's role
     * @param newRole is the new Worker's role
     * @param callback is the callback to be called when the role change option has been clicked
     */
    void showChangeRoleDialog(String workerName, RoleTypeEnum oldRole, RoleTypeEnum newRole, SimpleOptionCallback callback);

    /**
     * Method to show the worker basic info
     * @param data is the user data wanted to be visualized
     */
    void showWorkerInfo(User data);

    /**
     * Method for show the message of the new collaborator process
     */
    void showAddCollaboratorDialog();

    /**
     * Method for show the message about the sent of the validation email
     * @param email is the user's email who received the validation email
     */
    void showSentValidationEmail(String email);
}
