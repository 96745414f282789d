/*
 * Loads properties for location-based search filters and merges them with properties stored
 * offline before handing them to the view. ListPropertiesModel performs the requests and answers
 * through getProperties, onGetPropertiesResponse, notFoundProperties or the failure callback.
 * Offline properties are placed ahead of server results only on an initial load. The presenter
 * also creates a shareable link for selected properties, and gates exporting by user role and
 * account type.
 */
package com.cyteza.globalmls.old.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.interfaces.ListProperties;
import com.cyteza.globalmls.old.models.ListPropertiesModel;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter que muestra las propiedades obtenidas por localizacion.
 */

public class ListPropertiesPresenter implements ListProperties.PresenterListProperties {

    //region Fields
    private ListProperties.ModelListProperties model;
    private ListProperties.ViewListProperties view;
    private Context context;
    //endregion

    //region Constructor
    public ListPropertiesPresenter(ListProperties.ViewListProperties view, Context context) {
        this.view = view;
        this.context = context;
        model = new ListPropertiesModel(this,context);
    }
    //endregion

    //region PresenterListProperties
    @Override
    public void getPropertiesByLocation(SearchFilters searchFilters,String cursor) throws IOException {
        view.showProgress(true);
        // The view's progress indicator is shown before the request. The model's callbacks are
        // what hide it again.
        model.listPropertiesByLocation(searchFilters,cursor);
    }

    @Override
    public void getProperties(List<PropertyLite> PropertyLiteList,String cursor) {
        // Server items are wrapped first. Offline items are inserted at index 0 only when the
        // given cursor is empty. For example, 2 offline and 10 server items give 12 rows with the
        // offline ones first.
        ArrayList propertyLiteWrapperList  = new ArrayList<>(ModelUtils.getPropertyLiteWrapperList(PropertyLiteList));
        if (TextUtils.isEmpty(cursor)) {
            propertyLiteWrapperList.addAll(0, ModelUtils.getPropertyLiteWrapperList(model.getPropertyOfflineList()));
        }
        view.setProperties(propertyLiteWrapperList);
        view.showProgress(false);
        view.setCursor(cursor);
    }

    @Override
    public void setCursor(String cursor) {
        view.setCursor(cursor);
    }

    @Override
    public void notFoundProperties() {
        view.showProgress(false);
        view.notFoundPropeties();
    }

    @Override
    public void stopHandlers() {
        model.stopHandlers();
    }

    @Override
    public void onGetResponseFailedPropertiesLocation(int code) {
        // The error code is not passed on; the view gets only a generic failure call.
        view.onGetResponseFailedPropertiesLocation();
    }

    @Override
    public boolean canExportProperties() {
        // Only role 3 is refused export; any other role value passes.
        return model.getUserRol() != 3;
    }

    @Override
    public boolean validateAccountType() {
        AgentController agentController = new AgentController(context);
        // The agent is read through a new AgentController on every call, and only account type 1
        // passes.
        return agentController.getAgent().getAccountType() == 1;
    }

    @Override
    public void createLink(String linkName, List<Long> propertyIds) {
        view.showProgress(true);
        model.createLinkWithName(linkName,propertyIds);
    }

    @Override
    public void onCreatedLinkResponse(LinkPropertiesPortalResponse linkPropertiesPortalResponse) {
        view.showProgress(false);
        // Success needs a non-null reply, code 1, and a link object. The created link's URL is
        // what the view receives.
        if (linkPropertiesPortalResponse != null && linkPropertiesPortalResponse.getCode() == 1 && linkPropertiesPortalResponse.getLinkPropertiesPortal() != null) {
            view.onLinkCreatedSuccessfull(linkPropertiesPortalResponse.getLinkPropertiesPortal().getUrl());
        } else {
            view.onLinkCreatedFailed();
        }
    }

    @Override
    public void onGetPropertiesResponse(CollectionResponsePropertyLite CollectionResponsePropertyLite) {
        if (CollectionResponsePropertyLite != null) {
            ArrayList items = new ArrayList<>();
            //Only For first time loading
            if (view.getAdapterItemsCount() == 0) {
                items.addAll(0, ModelUtils.getPropertyLiteWrapperList(model.getPropertyOfflineList()));
            }
            if (CollectionResponsePropertyLite.getItems() != null) {
                items.addAll(new ArrayList<>(ModelUtils.getPropertyLiteWrapperList(CollectionResponsePropertyLite.getItems())));
            }
            view.setProperties(items);
            view.showProgress(false);
            // The next-page token is handed to the view even when the page had no items.
            view.setCursor(CollectionResponsePropertyLite.getNextPageToken());
        } else {
            view.onGetResponseFailedPropertiesLocation();
        }
    }
    //endregion
}
