/*
 * Declares contracts for a list of exported property links: fetching it page by page with a cursor
 * string, sharing a link and deleting one. For deletion, attemptToDeleteItem and
 * showDeleteConfirmationDialog take an int id, alongside removeItem and cancelRemoveItem. The
 * model's removeLink takes a boxed Long instead. requestPermmission returns a boolean for a
 * UserPermission value, and the view offers showPermissionDeniedDialog for the denied case.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.old.core.enums.UserPermission;
import com.belveno.model.communicationchannel.model.CollectionResponseLinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;

import java.util.List;

public interface Exports {

    interface ViewExports {
        void setAdapterToRecyclerView(RecyclerView.Adapter adapter);
        void showProgress(boolean show, String cursor);
        void showEmptyListMessage(boolean show);
        Context getmContext();
        void showShareIntent(String link);
        void showDeleteConfirmationDialog(int id);
        void showDeleteLinkSuccessful();
        void showDeleteLinkFailed();
        void showCommunicationErrorDialog();
        void showPermissionDeniedDialog();

    }

    interface PresenterExports {
        void feedExportsList();
        void onGetExportListResponse(CollectionResponseLinkPropertiesPortal response, boolean remoteExtecuted);
        void shareLink(String idLink);
        void attemptToDeleteItem(int id);
        void onDeleteLinkResponse(LinkPropertiesPortalResponse response);
        void removeItem(int id);
        void cancelRemoveItem(int id);
        String getList();
        void closeDB();
        String getCursor();
        /**
         * Takes a page of links together with its cursor, the same kind of cursor string that
         * requestExportList accepts.
         */
        void addListToAdapter(List<LinkPropertiesPortal> links, String cursor);
    }

    interface ModelExports {
        void requestExportList(String cursor);
        void stopHandlers();
        boolean requestPermmission(UserPermission userPermission);
        void removeLink(Long idLink);
    }
}
