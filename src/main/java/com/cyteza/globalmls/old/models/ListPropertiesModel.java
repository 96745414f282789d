/*
 * Model for the property list. It searches properties on the server by filters, builds list
 * entries from properties saved offline, and creates a link from a chosen set of property ids.
 * Network work goes through a GetPropertiesAPIHandler using action-keyed Bundles, and replies
 * return on callBackResponse, which parses them and calls the presenter. The stored agent from
 * AgentController supplies the role and the admin id. getPropertyOfflineList, getUserRol and
 * getAdminId each recreate their controller from the saved context when the field is null.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.ListProperties;
import com.cyteza.globalmls.old.network.GetPropertiesAPIHandler;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.FiltersDTO;
import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;
import com.belveno.model.communicationchannel.model.Property;
import com.belveno.model.communicationchannel.model.PropertyLite;
import com.belveno.model.communicationchannel.model.PropertyPortalListId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListPropertiesModel implements ListProperties.ModelListProperties {


    /**
     * Holds the error code of the latest reply and is overwritten by each message handleMessage
     * receives.
     */
    private int errorCode = 0;
    private JsonFactory parse;
    private Handler handlerResponse;
    private GetPropertiesAPIHandler apiHandler;
    private OfflinePropertiesController offlinePropertiesController;
    private AgentController agentController;
    private Context context;
    private ListProperties.PresenterListProperties presenter;


    public ListPropertiesModel(ListProperties.PresenterListProperties presenter, Context context){
        this.presenter = presenter;
        parse = new AndroidJsonFactory();
        // The Handler is created before the API handler because GetPropertiesAPIHandler takes it
        // at construction. The API handler is started before the controllers exist.
        handlerResponse = new Handler(callBackResponse);
        apiHandler = new GetPropertiesAPIHandler(handlerResponse);
        apiHandler.start();
        this.context = context;
        if(offlinePropertiesController == null){
            offlinePropertiesController = new OfflinePropertiesController(context);
        }

        if(agentController == null){
            agentController = new AgentController(context);
        }
    }

    @Override
    public void listPropertiesByLocation(SearchFilters filters, String cursor) throws IOException {
        // Converts the screen filters into the wire DTO and forces the distance to 0 before
        // sending. The DTO travels as pretty-printed JSON text, along with the office-only flag
        // and the agent's admin id.
        FiltersDTO filtersDTO = ModelUtils.getFiltersDTO(context, filters);
        filtersDTO.setDistance(0l);
        Bundle messageBundle = new Bundle();
        messageBundle.putString("ActionObject", "Constants.GetPropertiesWithFilters");
        messageBundle.putString("Constants.ObjectFilters", filtersDTO.toPrettyString());
        messageBundle.putBoolean("Constants.ListPropietiesByOffice", filters.isListPropertiesByOffice());
        messageBundle.putLong("Constants.AgentId", getAdminId());
        // A null cursor leaves Constants.CursorKey out. Otherwise the cursor from a previous
        // response is passed on unchanged.
        if(cursor!=null){
            messageBundle.putString("Constants.CursorKey", cursor);
        }
        apiHandler.sendRequest(messageBundle);
    }

    @Override
    public ArrayList<PropertyLite> getPropertyOfflineList(){
        ArrayList<PropertyLite> propertiesLite = new ArrayList<>();
        List<CompleteRealStateInfo> listOffline = null;
        if(offlinePropertiesController==null){
            offlinePropertiesController = new OfflinePropertiesController(context);
        }
        listOffline = offlinePropertiesController.getOfflineProperties();
        for (CompleteRealStateInfo completeRealStateInfo: listOffline){
            Property property = ModelUtils.getPropertyInfo(completeRealStateInfo.getPropertyInfoWrapper());
            GeoPt geoPt = new GeoPt();
            // Latitude and longitude are copied into a fresh GeoPt instead of reusing the
            // Property's location object.
            geoPt.setLatitude(property.getLocation().getLatitude());
            geoPt.setLongitude(property.getLocation().getLongitude());
            PropertyLite propertyLite = new PropertyLite();
            // Setting a JsonFactory lets toString and toPrettyString render this entry as JSON.
            propertyLite.setFactory(new AndroidJsonFactory());
            propertyLite.setCurrency(property.getCurrency());
            // A front image set on the offline record takes precedence over the one stored inside
            // the Property.
            if(completeRealStateInfo.getNewFrontImage() != null) {
                propertyLite.setFrontImage(completeRealStateInfo.getNewFrontImage());
            }else {
                propertyLite.setFrontImage(property.getFrontImage());
            }

            propertyLite.setOperationType(property.getOperationType());
            propertyLite.setPrice(property.getAskingPrice());
            propertyLite.setPropertyType(property.getPropertyType());
            propertyLite.setStreet(property.getStreet());
            // A null id, a null inner id or an id of 0 all leave the PropertyLite id unset, so
            // only rows with a nonzero id carry one.
            if(property.getId()!=null && property.getId().getId()!=null && property.getId().getId()!=0l){
                propertyLite.setId(property.getId().getId());
            }
            // These keys are not typed setters of PropertyLite, so they go in as generic JSON
            // entries. Every offline row is marked pending and viewed.
            propertyLite.set("CreateDate",property.getCreateDate());
            propertyLite.set("pending", true);
            propertyLite.set("viewed", true);
            propertyLite.setLocation(geoPt);
            propertiesLite.add(propertyLite);
        }
        return propertiesLite;
    }

    private Handler.Callback callBackResponse = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            String serviceAction = message.getData().getString("ActionObject");
            // A missing ErrorCodeObject reads as 0 and so counts as success.
            errorCode = message.getData().getInt("ErrorCodeObject");
            switch (serviceAction) {
                case "Constants.GetPropertiesWithFilters":

                    if (errorCode == 0) {
                        String response = message.getData().getString(Constants.RESPONSE_KEY);
                        try {
                            // Only an IOException from parsing is caught, and it is reported as
                            // code 400. A nonzero server code is passed on as it is, so 500 stays
                            // 500.
                            CollectionResponsePropertyLite collectionResponseProperty = parse.fromString(response, CollectionResponsePropertyLite.class);
                            presenter.onGetPropertiesResponse(collectionResponseProperty);
                        }catch (IOException e){
                            e.printStackTrace();
                            presenter.onGetResponseFailedPropertiesLocation(400);
                        }
                    } else {
                        presenter.onGetResponseFailedPropertiesLocation(errorCode);
                    }
                    break;
                case "Constants.CreateLinkByList":
                    if(errorCode == 0){
                        String response = message.getData().getString(Constants.RESPONSE_KEY);
                        try {
                            // Any exception while parsing, and any nonzero code, is reported as a
                            // null link response.
                            LinkPropertiesPortalResponse linkPropertiesPortalResponse = parse.fromString(response,LinkPropertiesPortalResponse.class);
                            presenter.onCreatedLinkResponse(linkPropertiesPortalResponse);
                        }catch (Exception e){
                            presenter.onCreatedLinkResponse(null);
                        }
                    }
                    else {
                        presenter.onCreatedLinkResponse(null);
                    }
                    break;
            }
            return false;
        }
    };

    @Override
    public int getUserRol() {
        // Recreates the controller if it is null, then falls back to role 0 when no agent is
        // stored or its role is null.
        if(agentController == null)
            agentController = new AgentController(context);

        UserWrapper userWrapper = agentController.getAgent();
        if (userWrapper != null && userWrapper.getRol() != null) {
            return userWrapper.getRol();
        }
        else {
            return 0;
        }
    }

    @Override
    public void stopHandlers(){
        apiHandler.stopHandler();
    }

    private long getAdminId(){
        // Recreates the controller if it is null, then reads the admin id from the stored agent.
        if(agentController == null)
            agentController = new AgentController(context);

        return agentController.getAgent().getAdminId();
    }


    @Override
    public void createLinkWithName(String name, List<Long> list){
        Bundle cursorBundle = new Bundle();
        cursorBundle.putString("ActionObject",
                "Constants.CreateLinkByList");
        cursorBundle.putLong("AdminIdObject", getAdminId());
        cursorBundle.putString("ListNameObject", name);

        if(list != null && list.size() > 0){
            PropertyPortalListId collectionProperties = new PropertyPortalListId();
            collectionProperties.setFactory(new AndroidJsonFactory());
            collectionProperties.setPropertyIds(list);
            try {
                // If serialization throws, the request is still sent, just without ListObject.
                cursorBundle.putString("ListObject", collectionProperties.toPrettyString());
            }catch (Exception e){}

        }
        apiHandler.sendRequest(cursorBundle);
    }
}
