/*
 * Declares view, presenter and model contracts for loading an office's collaborators by username
 * and deleting one by id. The model's loadInformationCollaborators and deleteUserFromOffice mirror
 * the presenter's methods, but the model's delete takes an extra long confirm value. The view
 * receives CollaboratorsWrapper items, while the presenter's success callback receives raw User
 * objects.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import com.cyteza.globalmls.old.db.model.CollaboratorsWrapper;
import com.belveno.model.communicationchannel.model.User;

import java.util.List;

public interface Collaborators {

    interface CollaboratorsView{
        void setListCollaborators(List<CollaboratorsWrapper> items);
        Context getContext();
        void showProgress(boolean show);
        void noCollaborators();
        void showAlertErrorProcess(int textId);
        void setCursor(String cursor);
    }

    interface CollaboratorsPresenter{
        void loadInformationCollaborators(String username);
        void onGetCollaboratorsSuccessResponse(List<User> allUsers);
        void onGetCollaboratorsFailedResponse(int textId);
        Context getContext();
        void deleteUserFromOffice(long id);
        void setCursor(String cursor);
        void onDeleteCollaboratorFailedResponse(int textId);
        long getIdUser();
        boolean validateTypeUser();
        void stopHandlers();

    }

    interface CollaboratorsModel{

        void loadInformationCollaborators(String username);
        void deleteUserFromOffice(long id,long confirm);
        long getIdUser();
        void stopHandlers();

    }
}
