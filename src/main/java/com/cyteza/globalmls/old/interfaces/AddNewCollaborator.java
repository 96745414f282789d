/*
 * Groups three nested contracts for adding a collaborator: a view, a model and a presenter. The
 * presenter repeats the model's createUser and validateUser signatures and also the view's
 * response callbacks and error setters. An implementation can therefore stand between the two, so
 * the view and model never need to reference each other. Failures travel as an int resource id
 * rather than as text.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

public interface AddNewCollaborator {
    interface AddNewCollaboratorView {
        void onCreateUserSuccessResponse();

        void showProgress(boolean show);

        /**
         * The argument is an int resource id, not a message string, so callers pass a resource
         * identifier for the view to display.
         */
        void onCreateUserFailedResponse(int errorMessageResource);

        Context getContext();

        void setErrorName(boolean showMessage);

        void setErrorLastName(boolean showMessage);

        void setErrorEmailEmpty(boolean showMessage);

        void setErrorEmailInvalid(boolean showMessage);

        void setErrorPassword(boolean showMessage);


    }

    interface AddNewCollaboratorModel {
        void createUser(String name, String lastname, String email, String password, String profileImageName, int userType);

        /**
         * Returns an int rather than a boolean, so the result can carry more than pass or fail. It
         * takes the same fields as createUser, minus userType.
         */
        int validateUser(String name, String lastname, String email, String password, String profileImageName);

        void stopHandlers();
    }

    interface AddNewCollaboratorPresenter {
        void createUser(String name, String lastname, String email, String password, String profileImageName, int userType);

        void onCreateUserSuccessResponse();

        void onCreateUserFailedResponse(int errorMessageResource);

        int validateUser(String name, String lastname, String email, String password, String profileImageName);

        void setErrorName(boolean showMessage);

        void setErrorEmailEmpty(boolean showMessage);

        void setErrorEmailInvalid(boolean showMessage);

        void setErrorPassword(boolean showMessage);

        Context getContext();

        void setErrorLastName(boolean showMessage);

        void stopHandlers();
    }


}
