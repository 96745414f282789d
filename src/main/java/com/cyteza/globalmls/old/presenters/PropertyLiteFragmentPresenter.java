/*
 * Drives a paged property list and a selection mode in which chosen property ids are sent to the
 * model to create a named link. setUpRecyclerView must run first, because it builds the adapter
 * that every other method uses. fetchList then asks the model for a page, and
 * onGetPropertiesResponse appends the items and advances the page cursor. attemptActiveExportMode
 * enters selection, addPropertyIdToLink and removePropertyIdFromLink grow and shrink
 * propertyIdList, and createLink hands the ids to the model, whose answer arrives in
 * onCreatedLinkResponse. Mode changes and activity finishing are relayed to the listener given at
 * construction.
 */
package com.cyteza.globalmls.old.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.adapter.PropertyListByAgentAdapter;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.model.PropertyLiteWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.fragments.PropertyListFragment;
import com.cyteza.globalmls.old.interfaces.PropertyLiteFragment;
import com.cyteza.globalmls.old.models.PropertyLiteFragmentModel;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;

import java.util.ArrayList;

public class PropertyLiteFragmentPresenter
        implements PropertyLiteFragment.PresenterPropertyLiteFragment, PropertyListByAgentAdapter.PropertyListAdapterListener {

    /**
     * Set once the server has no further page, so later fetchList calls return early until a call
     * with clearList resets it.
     */
    private boolean islastPaged;
    /**
     * Page token sent with the next request; null before the first page and after a reset.
     */
    private String cursor;
    private final PropertyLiteFragment.ViewPropertyLiteFragment view;
    private final PropertyLiteFragmentModel model;
    /**
     * Ids selected for the link; owned here and emptied whenever selection mode ends.
     */
    private ArrayList<Long> propertyIdList;
    private PropertyListByAgentAdapter adapter;
    private boolean isSelectedMode;
    private PropertyListFragment.OnListFragmentInteractionListener mListener;
    private int propertyPosition;
    /**
     * Passed to the model, and a value of 2 turns on the adapter's last constructor flag.
     */
    private final int listType;


    public PropertyLiteFragmentPresenter(PropertyLiteFragment.ViewPropertyLiteFragment view, int type, Context context, PropertyListFragment.OnListFragmentInteractionListener clickListener) {
        this.view = view;
        this.propertyIdList = new ArrayList<>();
        this.model = new PropertyLiteFragmentModel(this, type, context);
        this.listType = type;
        this.mListener = clickListener;
    }

    @Override
    public void setUpRecyclerView(Context context) {

        // The context must be an Activity, or the cast throws ClassCastException; the screen width
        // in pixels is handed to the adapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        adapter = new PropertyListByAgentAdapter(context, displayMetrics.widthPixels, this, listType == 2);
        view.setAdapterToRecyclerView(adapter);
    }

    @Override
    public void fetchList(SearchFilters searchFilterData, boolean clearList) {
        // A cleared list restarts paging from the first page, with no cursor and no items.
        if (clearList) {
            islastPaged = false;
            cursor = null;
            adapter.clear();
        }

        // On the last page the call returns without showing progress or contacting the model.
        if (islastPaged)
            return;

        view.showProgress(true, R.string.getting_info_from_server);
        model.requestProperties(searchFilterData, cursor);
    }

    @Override
    public void onCreatedLinkResponse(LinkPropertiesPortalResponse response) {
        view.showProgress(false);
        // Success needs a non-null response, code 1 and a link object; any other case, including a
        // null response, reports failure.
        if (response != null && response.getCode() == 1 && response.getLinkPropertiesPortal() != null) {
            view.onLinkCreatedSuccessfull(response.getLinkPropertiesPortal().getUrl());
        } else
            view.onLinkCreatedFailed();
    }

    @Override
    public void onGetPropertiesResponseFailed(int code) {
        // The error code is not inspected; the same view callback serves the null-response case
        // below.
        view.onGetResponseFailedPropertiesLocation();
    }

    @Override
    public void onGetPropertiesResponse(CollectionResponsePropertyLite response) {

        view.showProgress(false);

        if (response != null) {
            // A page is the last when the server returns no next token, or returns the same token
            // that was just sent. Example: cursor "A" and token "A" mean last page; cursor "A" and
            // token "B" mean another page, fetched with "B".
            islastPaged = (TextUtils.isEmpty(response.getNextPageToken()) && TextUtils.isEmpty(cursor) || (!TextUtils.isEmpty(cursor) && cursor.equals(response.getNextPageToken())));

            cursor = response.getNextPageToken();
            if (TextUtils.isEmpty(cursor))
                islastPaged = true;

            // Items are appended, so earlier pages stay in the adapter.
            if (response.getItems() != null)
                adapter.addAll(new ArrayList<>(ModelUtils.getPropertyLiteWrapperList(response.getItems())));
        } else {
            view.onGetResponseFailedPropertiesLocation();
        }
        // Runs for both branches and checks the adapter after any append, so an empty first page
        // shows the empty message.
        view.showEmptyListMessage(adapter.getItemCount() == 0);
    }

    @Override
    public void createLink(String name) {
        view.showProgress(true);
        // Leaving export mode clears propertyIdList, so the model receives a copy taken before it
        // is emptied; when not in selected mode this call finishes the activity instead.
        ArrayList<Long> selectedIds = new ArrayList<>(propertyIdList);
        exitExportMode();
        model.createLinkWithName(name, selectedIds);

    }

    @Override
    public void exitExportMode() {

        // mListener is nulled by detach, so this method, in either branch, must be called before
        // detach.
        if (isSelectedMode) {
            isSelectedMode = false;
            adapter.setSelectAll(false);
            propertyIdList.clear();
            adapter.setSelectedMode(isSelectedMode);
            view.hideCreateLinkButton();
            mListener.onExitExportMode();
        } else {
            mListener.onFinishActivity();
        }
    }

    @Override
    public boolean canExportProperties() {
        // Only a role value of 3 is denied export.
        return !(model.getUserRol() == 3);
    }

    @Override
    public void attemptActiveExportMode() {

        if (model.getUserRol() != 3) {
            // With no property ids in the adapter, the "not available" snackbar is shown, but
            // selection mode is still switched on.
            if (adapter.getPropertyIdList().size() == 0)
                view.showExportNotAvailableSnackBar(true);
            else
                view.showExportActionMessageSnackBar();

            isSelectedMode = true;
            adapter.setSelectedMode(isSelectedMode);
            mListener.onActiveExportMode();
        } else {
            view.showExportDeniedAlertDialog();
        }
    }

    @Override
    public void addPropertyIdToLink(long propertyId) {
        // The create-link button appears as the selection goes from zero ids to one.
        if (propertyIdList.size() == 0)
            view.showCreateLinkButton();

        propertyIdList.add(propertyId);

    }

    @Override
    public void removePropertyIdFromLink(long propertyId) {
        // A long cannot narrow to int, so this resolves to remove(Object) on the boxed Long and
        // removes the first equal id rather than an index.
        propertyIdList.remove(propertyId);
        // The button is hidden once the last selected id is removed.
        if (propertyIdList.size() == 0)
            view.hideCreateLinkButton();
    }

    @Override
    public void showPropertyRecord(Intent record, int position) {
        // The position is kept in propertyPosition before the view opens the record.
        this.propertyPosition = position;
        view.openPropertyRecord(record);
    }

    //Detach listener and callbacks.
    @Override
    public void detach() {
        this.mListener = null;
        model.stopHandlers();
    }

    @Override
    public void selectAllItems() {
        // Selection calls have no effect outside selection mode.
        if (isSelectedMode) {
            adapter.setSelectAll(true);
            // Every id the adapter reports is appended; the button is shown only if the resulting
            // list is non-empty.
            propertyIdList.addAll(adapter.getPropertyIdList());
            if (propertyIdList.size() > 0) {
                view.showCreateLinkButton();
            }
        }
    }

    @Override
    public void unselectAllItems() {
        if (isSelectedMode) {
            view.hideCreateLinkButton();
            adapter.setSelectAll(false);
            propertyIdList.clear();
        }
    }

    @Override
    public ArrayList<PropertyLiteWrapper> getAdapterItems() {
        // Returned for state saving, so the items can be handed back later through
        // setItemsRestored.
        return adapter.getItems();
    }

    @Override
    public void setItemsRestored(ArrayList<PropertyLiteWrapper> listItems) {

        // A null list leaves the adapter unchanged; otherwise its contents are replaced by
        // listItems.
        if (listItems == null)
            return;

        if (adapter.getItemCount() != 0)
            adapter.clear();

        adapter.addAll(listItems);
    }


}
