/*
 * Serves property listing, archiving and portal export link requests against the communication
 * channel backend on its own HandlerThread. Each request names its action in "ActionObject".
 * handleMessage reads that action's extras, calls the matching endpoint synchronously and fills a
 * reply bundle that echoes the action. The reply carries either pretty-printed JSON under
 * Constants.RESPONSE_KEY or an "ErrorCodeObject" code. The id and filtersDTO fields are
 * overwritten by each listing request and read only on the looper, and the reply is dropped once
 * isStoped is set.
 */
package com.cyteza.globalmls.old.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.utils.Logger;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.CollectionResponseArchivePropertyLite;
import com.belveno.model.communicationchannel.model.CollectionResponseLinkPropertiesPortal;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.FiltersDTO;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;
import com.belveno.model.communicationchannel.model.NotificationsPResponse;
import com.belveno.model.communicationchannel.model.PropertyLite;
import com.belveno.model.communicationchannel.model.PropertyPortalListId;
import com.belveno.model.communicationchannel.model.PropertyResponse;

import java.io.IOException;
import java.util.ListIterator;

public class GetPropertiesAPIHandler extends BaseAPIHandler{
    private static final String TAG = UserAPIHandler.class.getSimpleName();
    /**
     * Page size applied only to the filtered search; the location listing sets no limit.
     */
    private static final int limitNumber = 25;

    /**
     * Agent id of the most recent listing request, replaced on each one and read only inside
     * handleMessage.
     */
    long id;
    private FiltersDTO filtersDTO;
    /**
     * One JSON factory is shared by both filter parses; the link action builds its own.
     */
    private JsonFactory parse;

    public GetPropertiesAPIHandler(Handler handlerResponse) {
        super(GetPropertiesAPIHandler.class.getSimpleName());
        connection = EndpointManager.getComunicationChannelConection();
        this.handlerResponse = handlerResponse;
        parse = new AndroidJsonFactory();
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                String action = msg.getData().getString("ActionObject");
                Bundle bundle = new Bundle();
                bundle.putString("ActionObject", action);

                // Obtained before the work so this message carries the reply; it is not sent if
                // isStoped is true by the end.
                Message newMsg = handlerResponse.obtainMessage();

                switch (action){
                    case "Constants.GetPropertiesByLocation":
                        String filters = msg.getData().getString("Constants.ObjectFilters");
                        String cursor = msg.getData().getString("Constants.CursorKey");
                        id = msg.getData().getLong("Constants.AgentId");
                        int typeList = msg.getData().getInt(Constants.LIST_TYPE_KEY);

                            try {
                                filtersDTO = parse.fromString(filters, FiltersDTO.class);

                                CollectionResponsePropertyLite response;

                                // Property type 8 sends no operation type; any other type also
                                // filters by the DTO's offering type. Both forms pass the cursor
                                // and list type as read.
                                if (filtersDTO.getPropertyType() == 8) {
                                    response = connection.propertiesToListPaged(id).setCursorString(cursor)
                                            .setPropertyType(filtersDTO.getPropertyType())
                                            .setListType(typeList).execute();

                                }else {
                                    response = connection.propertiesToListPaged(id).setCursorString(cursor)
                                            .setOperationType(filtersDTO.getOfferingType())
                                            .setPropertyType(filtersDTO.getPropertyType())
                                            .setListType(typeList).execute();
                                }

                                // A null item list is not checked here: any non-null response is
                                // returned as JSON.
                                if(response != null) {
                                    bundle.putString(Constants.RESPONSE_KEY, response.toPrettyString());
                                }else{
                                    bundle.putInt("ErrorCodeObject", 500);
                                }

                            } catch (Exception e) {
                                // The broad catch also covers a failed filter parse or a null
                                // filtersDTO, and all of these are reported as 500.
                                e.printStackTrace();

                                Log.e(TAG, "Ocurrio un error al obtener las propiedades "+e.toString());
                                Logger.e(TAG+" ByLocation", e.toString());
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        break;

                    case "Constants.GetPropertiesWithFilters":
                        filters = msg.getData().getString("Constants.ObjectFilters");
                        cursor = msg.getData().getString("Constants.CursorKey");
                        id = msg.getData().getLong("Constants.AgentId");
                        int brand = msg.getData().getInt("BrandFlag");
                        try {
                            filtersDTO = parse.fromString(filters, FiltersDTO.class);

                            // Optional parameters are added only when they apply: a non-empty
                            // cursor continues paging, and the admin id is sent only when getMls()
                            // is false.
                            Communicationchannel.PropertiesWithFiltersPaged request = connection.propertiesWithFiltersPaged(filtersDTO)
                                    .setLimit(limitNumber);

                            if (!TextUtils.isEmpty(cursor)) {
                                request = request.setCursorString(cursor);
                            }

                            if (!filtersDTO.getMls()) {
                                request = request.setAdminId(id);
                            }

                            CollectionResponsePropertyLite response = request.execute();

                            if (response != null) {
                                // With a positive brand flag on a non-MLS search, each returned
                                // property is stamped with that brand before serialization. For
                                // example, brand 3 turns items with brands 3 and 5 into 3 and 3;
                                // items that already match are skipped.
                                if (response.getItems() != null && brand > 0 && !filtersDTO.getMls()){
                                    ListIterator<PropertyLite> listIterator = response.getItems().listIterator();
                                    while (listIterator.hasNext()){
                                        PropertyLite newProperty = listIterator.next();
                                        if (newProperty.getBrand() == brand) continue;
                                        newProperty.setBrand(brand);
                                        // set stores the same object back; the change was already
                                        // made through setBrand.
                                        listIterator.set(newProperty);
                                    }

                                }

                                bundle.putString(Constants.RESPONSE_KEY, response.toPrettyString());
                            }else{
                                bundle.putInt("ErrorCodeObject", 500);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            Log.e(TAG+" WithFilters", "Ocurrio un error al obtener las propiedades "+e.toString());
                            Logger.e(TAG, e.toString());
                            bundle.putInt("ErrorCodeObject", 500);
                        }
                        break;

                    case "Constants.ArchiveProperty":
                        // A missing key reads as 0, which is rejected with 400 before any network
                        // call.
                        long code =  msg.getData().getLong("PropertyLightObject", 0);
                        if (code == 0) {
                            bundle.putInt("ErrorCodeObject", 400);
                            break;
                        }

                        // Declared in this case but also assigned and used by the unarchive case
                        // below, since all switch cases share one scope.
                        PropertyResponse response;

                        try {
                            response = connection.archiveProperty(code).execute();

                            // Only code 1 counts as success, and the property id is echoed back so
                            // the receiver knows which property changed. Any other code, a null
                            // response or any exception gives 400.
                            if (response != null && response.getCode() == 1) {
                                bundle.putLong("PropertyLightObject", code);
                                bundle.putString(Constants.RESPONSE_KEY, response.toPrettyString());
                            }else{
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception ignored) {
                            bundle.putInt("ErrorCodeObject", 400);
                        }

                        break;
                    // Mirrors the archive case with unArchiveProperty, using the same id key, zero
                    // check, success code 1 and echoed id.
                    case "Constants.UnarchiveProperty":
                        code =  msg.getData().getLong("PropertyLightObject", 0);
                        if (code == 0) {
                            bundle.putInt("ErrorCodeObject", 400);
                            break;
                        }

                        try {
                            response = connection.unArchiveProperty(code).execute();

                            if (response != null && response.getCode() == 1) {
                                bundle.putLong("PropertyLightObject", code);
                                bundle.putString(Constants.RESPONSE_KEY, response.toPrettyString());
                            }else {
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception ignored) {
                            bundle.putInt("ErrorCodeObject", 400);
                        }

                        break;
                    case "Constants.GetArchiveProperties":
                        // Uses its own keys, "AdminIdObject" and "CursorListObject", instead of
                        // the agent and cursor keys of the listings above; the cursor is passed as
                        // read, even when absent.
                        long adminId = msg.getData().getLong("AdminIdObject");
                        String cursorKey = msg.getData().getString("CursorListObject");

                        try {
                            CollectionResponseArchivePropertyLite response1 = connection.getArchivePropertyListbyAdmin(adminId).setCursor(cursorKey).execute();
                            if (response1 != null){
                                bundle.putString(Constants.RESPONSE_KEY, response1.toPrettyString());

                            }else{
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception ignored) {
                            bundle.putInt("ErrorCodeObject", 400);
                        }
                        break;
                    case "Constants.CreateLinkByList":
                        adminId = msg.getData().getLong("AdminIdObject");
                        String linkName = msg.getData().getString("ListNameObject");
                        String listObject = msg.getData().getString("ListObject");

                        try {
                            LinkPropertiesPortalResponse response2;
                            // With a list of property ids, generateXMLbyList builds the link from
                            // that list; without one, generateXMLComplete is called with only the
                            // admin id and link name.
                            if (listObject != null) {
                                JsonFactory parser = new AndroidJsonFactory();
                                PropertyPortalListId propertyPortalListId = parser.fromString(listObject, PropertyPortalListId.class);
                                response2 = connection.generateXMLbyList(adminId, linkName, propertyPortalListId).execute();
                            }else{
                                response2 = connection.generateXMLComplete(adminId, linkName).execute();
                            }
                            if (response2 != null){
                                bundle.putString(Constants.RESPONSE_KEY, response2.toPrettyString());

                            }else{
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception ignored) {
                            bundle.putInt("ErrorCodeObject", 400);
                        }
                        break;
                    case "Constants.DeleteLink":
                        // A missing link id reads as 0 and is still sent to removeXMLbyId.
                        long idKey = msg.getData().getLong("LinkIdObject");

                        try {
                            LinkPropertiesPortalResponse response2 = connection.removeXMLbyId(idKey).execute();
                            if (response2 != null){
                                bundle.putString(Constants.RESPONSE_KEY, response2.toPrettyString());

                            }else {
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception ignored) {
                            bundle.putInt("ErrorCodeObject", 400);
                        }
                        break;
                    case "Constants.GetExportList":
                        adminId = msg.getData().getLong("AdminIdObject");
                        cursorKey = msg.getData().getString("CursorListObject");

                        try {
                            CollectionResponseLinkPropertiesPortal response2 = connection.linkPropertiesPortalByAdminPaged(adminId).setCursor(cursorKey).execute();
                            if (response2 != null){
                                // Tells the receiver whether this page was requested without a
                                // cursor, so a first page can be told from a continuation; a null
                                // and an empty cursor both give true.
                                bundle.putBoolean("CursorIsNullKey", TextUtils.isEmpty(cursorKey));
                                bundle.putString(Constants.RESPONSE_KEY, response2.toPrettyString());

                            }else {
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception e) {
                            bundle.putInt("ErrorCodeObject", 400);
                        }
                        break;
                    case "Constants.RequestUnarchiveProperty":
                        code =  msg.getData().getLong("PropertyLightObject");
                        String agentString = msg.getData().getString("AgentObject");
                        String imgString = msg.getData().getString("FromImagePropertyObject");

                        try {
                            // The agent JSON becomes a UserWrapper; a null result gives 400 and
                            // makes no call.
                            UserWrapper senderAgent = (UserWrapper) Utl_HttpClient.getObject(agentString, UserWrapper.class);

                            if (senderAgent != null){
                                // The sender's display name joins first and last names with one
                                // space, so "A" and "B" give "A B". The admin id and user id come
                                // from the same wrapper.
                                NotificationsPResponse response2 = connection.sendUnarchivePropertyReq(senderAgent.getAdminId(), senderAgent.getName()+" "+senderAgent.getLastName(), code, imgString, senderAgent.getId()).execute();
                                bundle.putString(Constants.RESPONSE_KEY, response2.toPrettyString());

                            }else {
                                bundle.putInt("ErrorCodeObject", 400);
                            }
                        } catch (Exception e) {
                            // Any exception here, including a failed parse or call, gives 500,
                            // unlike the 400 the archive and link cases use.
                            bundle.putInt("ErrorCodeObject", 500);
                        }

                        break;
                    // Unknown actions fall through with a bundle holding only ActionObject, which
                    // is still sent below.
                    default:
                        break;
                }

                if (isStoped) return;

                newMsg.setData(bundle);
                handlerResponse.sendMessage(newMsg);
            }
        };
    }
}
