/*
 * Supplies property lists and shared-link creation to a presenter. Network requests go to a
 * GetPropertiesAPIHandler worker, and results come back as messages on handlerResponse, whose
 * callback picks a branch by the "ActionObject" string. List types 1–3 are fetched online. Type 4
 * posts a message straight to the same Handler, which reads stored offline properties and turns
 * them into PropertyLite items. The constructor starts the worker, and stopHandlers stops it.
 * errorCode is overwritten by every incoming reply.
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
import com.cyteza.globalmls.old.interfaces.PropertyLiteFragment;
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

public class PropertyLiteFragmentModel implements PropertyLiteFragment.ModelPropertyLiteFragment{


    private final PropertyLiteFragment.PresenterPropertyLiteFragment presenter;
    /**
     * Selects the path taken by requestProperties: 1, 2 and 3 query the server, 4 reads offline
     * data, and any other value sends nothing.
     */
    private final int listType;
    private final Context context;
    /**
     * Error code of the most recent reply, where 0 means success; it is read fresh from each
     * message in the callback.
     */
    private int errorCode;
    private GetPropertiesAPIHandler apiHandler;
    private Handler handlerResponse;
    private AgentController agentController;
    /**
     * JSON factory that parses the response strings of online replies into model classes.
     */
    private JsonFactory parse;
    private OfflinePropertiesController offlinePropertiesController;

    public PropertyLiteFragmentModel(PropertyLiteFragment.PresenterPropertyLiteFragment presenter, int listType, Context context) {
        this.errorCode = 0;
        this.presenter = presenter;
        this.agentController = new AgentController(context);
        this.offlinePropertiesController = new OfflinePropertiesController(context);
        this.listType = listType;
        this.context = context;

        this.parse = new AndroidJsonFactory();

        // A Handler built this way is bound to the Looper of the constructing thread, so the
        // callback runs on that thread, not on the worker.
        this.handlerResponse = new Handler(callBackResponse);

        // The worker posts its replies to handlerResponse, so it has to be created after the
        // Handler.
        this.apiHandler = new GetPropertiesAPIHandler(handlerResponse);
        this.apiHandler.start();

    }

    /**
     * Reads the action and error code from each message and dispatches on the action. Returning
     * false lets Android also run the Handler's own handleMessage after this callback.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String action = msg.getData().getString("ActionObject");
            errorCode = msg.getData().getInt("ErrorCodeObject");
            FiltersDTO obj;
            CollectionResponsePropertyLite collection;
            switch (action){

                // On success the raw JSON becomes a CollectionResponsePropertyLite. A parse
                // IOException is reported as code 400, and a non-zero server code is passed
                // through unchanged.
                case "Constants.GetPropertiesByLocation":
                    if(errorCode == 0){

                        String response = msg.getData().getString(Constants.RESPONSE_KEY);
                        try{
                            collection = parse.fromString(response, CollectionResponsePropertyLite.class);
                            presenter.onGetPropertiesResponse(collection);
                        }catch (IOException e){
                            e.printStackTrace();
                            presenter.onGetPropertiesResponseFailed(400);
                        }
                    }else{
                        presenter.onGetPropertiesResponseFailed(errorCode);

                    }
                    break;

                // Every failure, whether a non-zero code or any exception during parsing, reaches
                // the presenter as a null link response.
                case "Constants.CreateLinkByList":
                    if(errorCode == 0){
                        String response = msg.getData().getString(Constants.RESPONSE_KEY);

                        try{
                            LinkPropertiesPortalResponse result = parse.fromString(response, LinkPropertiesPortalResponse.class);
                            presenter.onCreatedLinkResponse(result);
                        }catch (Exception e){
                            presenter.onCreatedLinkResponse(null);
                        }
                    }else {
                        presenter.onCreatedLinkResponse(null);
                    }

                    break;
                // This message comes from requestProperties itself, not from the server, so it
                // carries no error code to check. The filters travel as JSON and are parsed back
                // into a FiltersDTO here. If any exception occurs, the presenter gets no callback.
                case "Constants.GetOfflineProperties":

                    collection = new CollectionResponsePropertyLite();

                    String filters = msg.getData().getString("Constants.ObjectFilters");
                    try {
                        JsonFactory factory = new AndroidJsonFactory();

                        obj = factory.fromString(filters, FiltersDTO.class);
                        ArrayList<PropertyLite> collectionTemp = getPropertyOfflineList(obj);
                        collection.setItems(collectionTemp);

                        presenter.onGetPropertiesResponse(collection);
                    } catch (Exception e) {

                    }
                    break;

            }
            return false;
        }
    };

    /**
     * Loads stored properties that match the filter's property type and offering type, and maps
     * each into a PropertyLite like those the server returns. An empty query result yields an
     * empty list.
     */
    private ArrayList<PropertyLite> getPropertyOfflineList(FiltersDTO filters){
        ArrayList<PropertyLite> offlineList = new ArrayList<>();
        // The controller is recreated on demand if it is null.
        if (offlinePropertiesController == null){ offlinePropertiesController = new OfflinePropertiesController(context); }
        List<CompleteRealStateInfo> propertiesCollection = offlinePropertiesController.getOfflinePropertiesByPropertyTypeAndOfferingType(filters.getPropertyType(), filters.getOfferingType() );
        for (CompleteRealStateInfo propertyOffline: propertiesCollection) {
            Property property = ModelUtils.getPropertyInfo(propertyOffline.getPropertyInfoWrapper());
            GeoPt location = new GeoPt();
            location.setLatitude(property.getLocation().getLatitude());
            location.setLongitude(property.getLocation().getLongitude());
            PropertyLite temp = new PropertyLite();
            temp.setFactory(new AndroidJsonFactory());
            temp.setCurrency(property.getCurrency());
            // A locally replaced front image takes precedence over the one in the stored property
            // data.
            temp.setFrontImage(propertyOffline.getNewFrontImage() == null ? property.getFrontImage() : propertyOffline.getNewFrontImage());
            temp.setOperationType(property.getOperationType());
            temp.setPrice(property.getAskingPrice());
            temp.setPropertyType(property.getPropertyType());
            temp.setStreet(property.getStreet());
            // An id is set only when it is present and non-zero. Unsaved offline entries stay
            // without an id, so they are not confused with server records.
            if (property.getId() != null && property.getId().getId() != null && property.getId().getId() != 0) {
                temp.setId(property.getId().getId());
            }
            // These extra JSON keys travel with the item, so consumers can tell offline entries
            // apart: they are flagged pending and viewed, and keep their creation date.
            temp.set("CreateDate", property.getCreateDate());
            temp.set("pending", true);
            temp.set("viewed", true);
            temp.setLocation(location);

            offlineList.add(temp);
        }
        return offlineList;
    }

    /**
     * Returns the admin id of the locally stored agent; it is sent with list and link requests.
     */
    private long getAdminId(){
        if (agentController == null){ agentController = new AgentController(context); }
        return agentController.getAgent().getAdminId();
    }

    /**
     * Falls back to 0 when no agent is stored or the agent has no role.
     */
    @Override
    public int getUserRol() {
        if (agentController == null){ agentController = new AgentController(context); }
        UserWrapper agent = agentController.getAgent();
        if (agent != null && agent.getRol() != null){
            return agent.getRol();
        }
        return 0;
    }

    /**
     * Converts the UI filters to a FiltersDTO with distance forced to 0 and routes the request by
     * listType. Any exception, such as failed serialization, ends the method without sending a
     * request or notifying the presenter.
     */
    @Override
    public void requestProperties(SearchFilters filters, String cursor) {

        final FiltersDTO filtersDTO = ModelUtils.getFiltersDTO(context, filters);
        filtersDTO.setDistance(0L);
        Message msg;
        Bundle bundle = new Bundle();

        try {
            switch (listType){
                case 1:
                case 2:
                case 3:
                    bundle.putString("ActionObject", "Constants.GetPropertiesByLocation");
                    bundle.putString("Constants.ObjectFilters", filtersDTO.toPrettyString());
                    bundle.putLong("Constants.AgentId", getAdminId());
                    bundle.putInt(Constants.LIST_TYPE_KEY, listType);
                    // The cursor is passed through as given, so the server can continue a paged
                    // result.
                    bundle.putString("Constants.CursorKey", cursor);
                    apiHandler.sendRequest(bundle);
                    break;

                case 4:
                    // Offline list is served locally through the response handler
                    msg = handlerResponse.obtainMessage();
                    bundle.putString("ActionObject", "Constants.GetOfflineProperties");
                    bundle.putString("Constants.ObjectFilters", filtersDTO.toPrettyString());
                    msg.setData(bundle);
                    // Because the message is queued rather than handled at once, the offline
                    // result reaches the presenter asynchronously, just like online results.
                    handlerResponse.sendMessage(msg);
                    break;
                default:

                    break;
            }
        } catch (Exception e) {

        }

    }


    /**
     * Requests a shareable link for a named list of properties. The id list is serialized into
     * "ListObject" only when it is non-empty and serialization succeeds. Otherwise the request is
     * still sent, just without that entry.
     */
    @Override
    public void createLinkWithName(String name, List<Long> ids) {
        Bundle bundle = new Bundle();

        bundle.putString("ActionObject", "Constants.CreateLinkByList");
        bundle.putLong("AdminIdObject", getAdminId());
        bundle.putString("ListNameObject", name);

        if(ids != null && ids.size()>0){
            PropertyPortalListId request = new PropertyPortalListId();
            request.setFactory(new AndroidJsonFactory());
            request.setPropertyIds(ids);
            try {
                bundle.putString("ListObject", request.toPrettyString());
            }catch (Exception e){}

        }

        apiHandler.sendRequest(bundle);

    }

    /**
     * Stops the background worker started in the constructor; replies queued after this are not
     * expected.
     */
    @Override
    public void stopHandlers() {
        apiHandler.stopHandler();
    }
}
