/*
 * Presents a paged list of archived properties and the unarchive actions on them, sitting between
 * a view and an ArchiveModel. Requests go to the model, which answers asynchronously through the
 * on… callbacks. The presenter keeps the paging cursor and owns the ArchiveAdapter it hands to the
 * view at construction. Each request shows the progress indicator, and the matching callback hides
 * it.
 */
package com.cyteza.globalmls.old.presenters;

import android.text.TextUtils;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.archive.ArchiveAdapter;
import com.cyteza.globalmls.old.interfaces.Archive;
import com.cyteza.globalmls.old.models.ArchiveModel;
import com.belveno.model.communicationchannel.model.CollectionResponseArchivePropertyLite;
import com.belveno.model.communicationchannel.model.NotificationsPResponse;

public class ArchivePresenter implements Archive.PresenterArchive {

    //region Fields
    private final Archive.ViewArchive view;
    private final Archive.ModelArchive model;
    private ArchiveAdapter adapter;
    /**
     * Next-page token from the last response. It is null before the first load, so the first
     * request asks the model for the start of the list.
     */
    private String cursor;
    /**
     * Set when the server repeats the previous non-empty token, which means no further page
     * exists. After that, feedArchivedProperties returns without any request. It is never cleared.
     */
    private boolean islastPaged;
    //endregion

    //region Constructor
    public ArchivePresenter(Archive.ViewArchive view) {
        this.view = view;
        this.model = new ArchiveModel(this, view.getmContext());
        adapter = new ArchiveAdapter(view.getmContext(), this);
        view.setAdapterToRecyclerView(adapter);
    }
    //endregion

    //region PresenterArchive
    @Override
    public void feedArchivedProperties() {
        if (islastPaged) {
            return;
        }
        view.showProgress(true, R.string.getting_info_from_server);
        model.requestArchivedProperties(cursor);
    }

    @Override
    public void onGetArchivedPropertiesSuccess(CollectionResponseArchivePropertyLite ArchivePropertyLiteResp) {
        if (ArchivePropertyLiteResp != null) {
            // For example, with cursor "A" a response whose token is also "A" marks the last page.
            // On the first response the cursor is still empty, so the flag cannot be set then.
            islastPaged = !TextUtils.isEmpty(cursor) && cursor.equals(ArchivePropertyLiteResp.getNextPageToken());
            cursor = ArchivePropertyLiteResp.getNextPageToken();

            if (ArchivePropertyLiteResp.getItems() != null) {
                adapter.addList(ArchivePropertyLiteResp.getItems());
            }
        }
        view.showProgress(false, "");
        // The empty-list message reflects everything already in the adapter, not only the page
        // that just arrived.
        view.showEmptyListMessage(adapter.getItemCount() == 0);
    }

    @Override
    public void onGetArchivedPropertiesFailed() {
        view.showProgress(false, "");
        view.showGetArchivePropertiesFailedDialog();
    }

    @Override
    public void closeDB() {
        model.stopHandlers();
    }

    @Override
    public boolean canUnarchiveProperties() {
        // Only role 3 is refused; any other role value may unarchive.
        return model.getUserRol() != 3;
    }

    @Override
    public void attemptUnarchiveProperty(long propertyId) {
        view.showAttemptUnarchiveDialog(propertyId);
    }

    @Override
    public void unarchiveProperty(long propertyId) {
        view.showProgress(true, R.string.urnarchiving_property);
        model.unarchivePropertyId(propertyId);
    }

    @Override
    public void unarchivedPropertySuccessfull() {
        view.showUnarchiveSuccessfulDialog();
        // This callback leaves the progress indicator alone. removeArchiveProperty is what hides
        // it and drops the row from the adapter.
        view.showEmptyListMessage(adapter.getItemCount() == 0);
    }

    @Override
    public void removeArchiveProperty(Long archiveId) {
        view.showProgress(false, "");
        adapter.removeProperty(archiveId);
    }

    @Override
    public void onUnarchivedPropertyFailed() {
        view.showProgress(false, "");
        view.showUnarchiveFailedDialog();
    }

    @Override
    public void requestUnarchiveProperty(final long propertyId) {
        view.showProgress(true, R.string.request_unarchive_permission);
        // The image for this property is looked up in the adapter and sent along with the
        // permission request.
        model.requestUnarchivePermissionRequest(propertyId, adapter.getFromImageByPropertyId(propertyId));
    }

    @Override
    public void onRequestUnarchivePropertySuccess(NotificationsPResponse notificationsPResponse) {
        view.showProgress(false, "");
        // Only a non-null reply with code 1 counts as success; anything else shows the failure
        // dialog.
        if (notificationsPResponse != null && notificationsPResponse.getCode() == 1) {
            view.showRequesUnarchivedPropertySuccessDialog();
        } else {
            view.showRequesUnarchivedPropertyFailedDialog();
        }
    }

    @Override
    public void onRequestUnarchivePropertyFailed(int error) {
        view.showProgress(false, "");
        view.showRequesUnarchivedPropertyFailedDialog();
    }

    @Override
    public void selectPropertyItemById(long propertyId) {
        view.scrollPropertyToPosition(adapter.getIndexByPropertyId(propertyId));
    }
    //endregion
}
