/*
 * Declares the view, presenter and model contracts for listing archived properties and unarchiving
 * them. There are two unarchive paths. unarchiveProperty and unarchivePropertyId act directly,
 * while requestUnarchiveProperty and requestUnarchivePermissionRequest ask for it, and each path
 * has its own success and failure callbacks. Results arrive as the
 * CollectionResponseArchivePropertyLite and NotificationsPResponse library types. Property ids are
 * primitive long throughout, except in removeArchiveProperty.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.belveno.model.communicationchannel.model.CollectionResponseArchivePropertyLite;
import com.belveno.model.communicationchannel.model.NotificationsPResponse;

public interface Archive {
    interface ViewArchive{
        void setAdapterToRecyclerView(RecyclerView.Adapter adapter);
        /**
         * There are two showProgress overloads: this one takes a string resource id, and the other
         * takes a literal message string.
         */
        void showProgress(boolean show, int messageResource);
        void showEmptyListMessage(boolean show);
        Context getmContext();
        void showProgress(boolean show, String message);
        void showUnarchiveSuccessfulDialog();
        void showUnarchiveFailedDialog();
        void showAttemptUnarchiveDialog(long propertyId);
        void showGetArchivePropertiesFailedDialog();
        void scrollPropertyToPosition(int position);
        void showRequesUnarchivedPropertySuccessDialog();
        void showRequesUnarchivedPropertyFailedDialog();

    }

    interface PresenterArchive{
        void feedArchivedProperties();
        void onGetArchivedPropertiesSuccess(CollectionResponseArchivePropertyLite response);
        void onGetArchivedPropertiesFailed();
        void attemptUnarchiveProperty(long propertyId);
        void unarchiveProperty(long propertyId);
        void unarchivedPropertySuccessfull();
        void onUnarchivedPropertyFailed();
        /**
         * Takes a boxed Long, unlike the primitive long ids elsewhere in these contracts, so a
         * null id can be passed here.
         */
        void removeArchiveProperty(Long id);
        void closeDB();
        void selectPropertyItemById(long id);
        boolean canUnarchiveProperties();
        void requestUnarchiveProperty(long id);
        void onRequestUnarchivePropertySuccess(NotificationsPResponse response);
        void onRequestUnarchivePropertyFailed(int errorCode);
    }

    interface ModelArchive{
        void requestArchivedProperties(String username);
        void unarchivePropertyId(long propertyId);
        int getUserRol();
        void stopHandlers();
        void requestUnarchivePermissionRequest(long idPropertyToUnarchive, String username);

    }
}
