/*
 * Presents the list of exported property links, with paging, sharing, and deletion behind a
 * permission check. ExportsModel does the backend work and answers through onGetExportListResponse
 * and onDeleteLinkResponse. The presenter holds the paging cursor, plus the position of the item
 * being deleted between request and reply. addListToAdapter, getList and getCursor let a caller
 * save the current list and cursor as text and restore them later.
 */
package com.cyteza.globalmls.old.presenters;

import com.cyteza.globalmls.old.adapter.ExportsAdapter;
import com.cyteza.globalmls.old.core.enums.UserPermission;
import com.cyteza.globalmls.old.interfaces.Exports;
import com.cyteza.globalmls.old.models.ExportsModel;
import com.belveno.model.communicationchannel.model.CollectionResponseLinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;

import java.io.IOException;
import java.util.List;

public class ExportsPresenter implements Exports.PresenterExports {

    //region Fields
    private final Exports.ViewExports view;
    private final Exports.ModelExports model;
    private ExportsAdapter adapter;

    /**
     * Next-page token passed to the model on each load. It is null until the first response.
     */
    private String cursor;
    /**
     * Position awaiting a delete reply, where -1 means none. It is set in removeItem and cleared
     * after the reply, so a second delete started before the first reply overwrites it.
     */
    private int itemToRemove = -1;
    //endregion

    //region Constructor
    public ExportsPresenter(Exports.ViewExports view) {
        this.view = view;
        this.model = new ExportsModel(this, view.getmContext());
        adapter = new ExportsAdapter(view.getmContext(), this);
        view.setAdapterToRecyclerView(adapter);
    }
    //endregion

    //region PresenterExports

    @Override
    public void shareLink(String link) {
        view.showShareIntent(link);
    }

    @Override
    public void feedExportsList() {
        view.showProgress(true, "");
        model.requestExportList(cursor);
    }

    @Override
    public void closeDB() {
        model.stopHandlers();
    }

    @Override
    public void onGetExportListResponse(CollectionResponseLinkPropertiesPortal CollectionResponseLinkPropertiesPortal, boolean replaceList) {
        // Progress is hidden before the reply is checked, so a null reply also ends the indicator.
        view.showProgress(false, "");
        if (CollectionResponseLinkPropertiesPortal != null) {
            cursor = CollectionResponseLinkPropertiesPortal.getNextPageToken();
            if (CollectionResponseLinkPropertiesPortal.getItems() != null) {
                // replaceList decides whether this page replaces the rows or is appended after the
                // ones already shown.
                if (replaceList) {
                    adapter.setList(CollectionResponseLinkPropertiesPortal.getItems());
                } else {
                    adapter.addList(CollectionResponseLinkPropertiesPortal.getItems());
                }
            }
            view.showEmptyListMessage(adapter.getItemCount() == 0);
        } else {
            view.showCommunicationErrorDialog();
        }
    }

    @Override
    public String getList() {
        try {
            // Serializes the adapter's current list to JSON text. It returns null if serialization
            // fails.
            return adapter.getList().toPrettyString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void addListToAdapter(List<LinkPropertiesPortal> list, String cursor) {
        this.cursor = cursor;
        adapter.setList(list);
        view.showEmptyListMessage(adapter.getItemCount() == 0);
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public void cancelRemoveItem(int position) {
        // Redrawing the row restores its normal display. The same call is used when the permission
        // check fails.
        adapter.updateItem(position);
    }

    @Override
    public void removeItem(int position) {
        itemToRemove = position;
        view.showProgress(true, "");

        LinkPropertiesPortal item = adapter.getItem(position);
        // The model is given the link's numeric id taken from the adapter row at this position.
        model.removeLink(item.getId().getId());
    }

    @Override
    public void onDeleteLinkResponse(LinkPropertiesPortalResponse linkPropertiesPortalResponse) {
        view.showProgress(false, "");
        if (linkPropertiesPortalResponse != null && linkPropertiesPortalResponse.getCode() == 1) {
            // The stored position is removed without looking the link up again, so the rows must
            // not shift between the request and this reply.
            adapter.removeItem(itemToRemove);
            view.showEmptyListMessage(adapter.getItemCount() == 0);
            view.showDeleteLinkSuccessful();
        } else {
            view.showDeleteLinkFailed();
        }
        itemToRemove = -1;
    }

    @Override
    public void attemptToDeleteItem(int position) {
        // Deletion is only offered after UserPermission.DeleteExport is granted; otherwise the row
        // is restored and a denial dialog shown.
        if (model.requestPermmission(UserPermission.DeleteExport)) {
            view.showDeleteConfirmationDialog(position);
        } else {
            adapter.updateItem(position);
            view.showPermissionDeniedDialog();
        }

    }
    //endregion
}
