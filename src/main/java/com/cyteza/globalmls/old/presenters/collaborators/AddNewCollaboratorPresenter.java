/*
 * Connects an add-collaborator screen to its model: the view's input goes to the model for
 * validation and account creation, and the model calls back through this presenter to flag field
 * errors or report the outcome. A create request turns the progress indicator on, and the success
 * and failure callbacks both turn it off before telling the view. Failure statuses are turned into
 * a string resource for the view to show.
 */
package com.cyteza.globalmls.old.presenters.collaborators;

import android.content.Context;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.interfaces.AddNewCollaborator;
import com.cyteza.globalmls.old.models.collaborators.AddNewCollaboratorModel;

public class AddNewCollaboratorPresenter implements AddNewCollaborator.AddNewCollaboratorPresenter {

    private AddNewCollaborator.AddNewCollaboratorView v;
    private AddNewCollaborator.AddNewCollaboratorModel m;

    public AddNewCollaboratorPresenter(AddNewCollaborator.AddNewCollaboratorView v) {
        this.v = v;
        // The view is assigned before the model is built, so any getContext call the model makes
        // during construction already reaches the view.
        this.m = new AddNewCollaboratorModel(this);
    }

    @Override
    public int validateUser(String name, String lastName, String emali, String password, String people) {
        // Returns the model's int result unchanged; what each value means is decided by the model.
        return m.validateUser(name, lastName, emali, password, people);
    }

    @Override
    public void setErrorName(boolean shoudShowError) {
        v.setErrorName(shoudShowError);
    }

    @Override
    public void setErrorLastName(boolean shoudShowError) {
        v.setErrorLastName(shoudShowError);
    }

    @Override
    public void setErrorEmailEmpty(boolean shoudShowError) {
        v.setErrorEmailEmpty(shoudShowError);
    }

    @Override
    public void setErrorEmailInvalid(boolean shoudShowError) {
        v.setErrorEmailInvalid(shoudShowError);
    }

    @Override
    public void setErrorPassword(boolean shoudShowError) {
        v.setErrorPassword(shoudShowError);
    }

    @Override
    public void createUser(String name, String lastName, String email, String password, String confirmPassword, int userType) {
        v.showProgress(true);
        // Progress is shown before the model is called, so the callbacks that later hide it always
        // run after it was turned on.
        m.createUser(name, lastName, email, password,confirmPassword, userType);
    }

    @Override
    public void stopHandlers() {
        m.stopHandlers();
    }

    @Override
    public Context getContext() {
        // The model gets its Context through this method and so does not need a reference to the
        // view.
        return v.getContext();
    }

    @Override
    public void onCreateUserFailedResponse(int status) {
        v.showProgress(false);
        // 400: the user already exists
        if (status == 400){
            v.onCreateUserFailedResponse(R.string.error_user_alredy_exist);
        } else {
            // Any status other than 400, for example 500 or 401, gets the generic communication
            // error message.
            v.onCreateUserFailedResponse(R.string.communication_error_message);
        }
    }

    @Override
    public void onCreateUserSuccessResponse() {
        v.showProgress(false);
        v.onCreateUserSuccessResponse();
    }
}
