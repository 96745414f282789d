/*
 * Sits between a map screen and its model: filter searches go to the model, and the model calls
 * back with a page of properties that this presenter caches and turns into markers inside the
 * visible map bounds. The mode flags set by setPropertyToShow or setMXLS decide which list is
 * plotted. When neither isMXLS nor isOther is true, offline properties from the model are appended
 * to the server results. Because the page is cached, draw can replot against a drawn polygon
 * without a new request. setContext must run before responseSuccessValidateUserInSesion, which
 * builds a controller from the stored context.
 */
package com.cyteza.globalmls.old.presenters;

import android.content.Context;

import com.cyteza.globalmls.old.core.SignInTypeEnum;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Maps;
import com.cyteza.globalmls.old.models.MapsModel;
import com.cyteza.globalmls.old.utils.Markers;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapsPresenter implements Maps.Presenter {

    private static final String TAG = "MapsPresenter.class";
    private Maps.MapsView view;
    private Maps.MapsModel model;
    /**
     * Set only while a draw call runs; putMarkersOnMap reads it to decide whether a marker must
     * also lie inside the view's polygon.
     */
    private boolean draw;
    private boolean isMXLS;
    private boolean isOther;
    /**
     * Holds the latest page of server results and is replaced whenever a response carries items; a
     * response with null items leaves the previous page in place.
     */
    private List<PropertyLite> propertyLiteQueryList;
    List<HashMap<Long, GeoPt>> hashMapPropertiesList;
    private Context context;

    /**
     * The model is created with this presenter as its callback target, so its responses come back
     * through the methods below.
     */
    public MapsPresenter(Maps.MapsView view) {
        this.propertyLiteQueryList = new ArrayList<>();
        this.view = view;
        this.model = new MapsModel(this);
        this.hashMapPropertiesList = new ArrayList<>();
    }

    @Override
    public void getPropertiesWithFilters(SearchFilters searchFilters, long userid,String nextPageKey) throws IOException {
        this.model.getPropertiesWithFilters(searchFilters,userid,nextPageKey);
    }

    @Override
    public void getErrorAfterGetProperties(int errorResponse) {
        // Only code 400 is handled as an empty result; any other code shows the generic failure
        // alert.
        if(errorResponse== 400) {
            // The not-found variant follows the mode: whenever isMXLS is false the agent variant
            // is used, including in isOther mode.
            if (!isMXLS)
                view.notFoundPropertiesAgent();
            else
                view.notFoundProperties();
            view.showProgress(false);
            view.showMessageNotFoundProperties();
        }
        else
            view.showAlertMessageFailded();
    }

    @Override
    public void setPropertyLiteCollection(CollectionResponsePropertyLite collectionResponsePropertyLite) {
        view.showProgress(false);

        // While a marker click is pending the whole update is skipped, but finishAddMarkersToMap
        // is still called at the end.
        if(!view.isMarkerClicked()){
            view.setMarkerClickedOnFalse();
            List<PropertyLite> propertyList = new ArrayList<PropertyLite>();

            if (collectionResponsePropertyLite.getItems() != null) {
                propertyList.addAll(collectionResponsePropertyLite.getItems());
                // The cache is cleared only when new items arrive, so draw keeps replotting the
                // previous page after a response with no items.
                propertyLiteQueryList.clear();
                propertyLiteQueryList.addAll(collectionResponsePropertyLite.getItems());
            }
            if (isMXLS|| isOther) {
                if (propertyList.size() == 0)
                    view.notFoundProperties();
                else{
                    putMarkersOnMap(propertyList);
                }
            } else {
                // Agent mode adds the offline properties after the server ones, so a search with
                // zero server hits can still place markers.
                propertyList.addAll(model.getPropertyOfflineList());
                if (propertyList.size() == 0) {
                    view.notFoundPropertiesAgent();
                } else {
                    putMarkersOnMap(propertyList);
                }
            }
            // The next-page token is handed to the view even when no marker was added.
            view.setCursor(collectionResponsePropertyLite.getNextPageToken());
        }
        view.finishAddMarkersToMap();
    }

    /**
     * Clears the map and adds a marker for each property inside the current visible bounds, and in
     * draw mode also inside the polygon. Null bounds or an empty list return without clearing.
     * Example: three properties, two inside the bounds and one of those inside the polygon, give
     * markers = 1 in draw mode, so no alert is shown.
     */
    private void putMarkersOnMap(List<PropertyLite> propertyLiteList) {
        LatLng latLng;
        int markers = 0;
        LatLngBounds mapBounds = view.getMapBounds();
        if (mapBounds != null) {

            if(propertyLiteList.size() != 0) {
                view.cleanMap();
                for (PropertyLite propertyLite : propertyLiteList) {
                    // Each property must carry a location; its latitude and longitude are read
                    // without a null check.
                    latLng = new LatLng(propertyLite.getLocation().getLatitude(), propertyLite.getLocation().getLongitude());

                    if (mapBounds.contains(latLng)) {
                        if (draw) {
                            // while drawing, only markers inside the drawn polygon are shown
                            if (Markers.contains(latLng, view.getPolygon())) {
                                markers++;
                                view.addMarker(propertyLite);
                            }
                        } else {
                            markers++;
                            view.addMarker(propertyLite);
                        }

                    }
                }

                // The not-found alert appears only when properties existed but every one fell
                // outside the bounds or the polygon.
                if(markers == 0){
                    if (draw) {
                        view.showNotFoundPropertiesOnPolygonAlert();
                    } else {
                        view.showMessageNotFoundProperties();
                    }
                }
            }
        }
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
        this.model.setContext(context);
    }

    @Override
    public void setMXLS(boolean isMLXS) {
        this.isMXLS = isMLXS;
    }

    @Override
    public void signOutUser(long userWrapperID) {
        this.model.signOutUser(userWrapperID);
    }

    @Override
    public void removeDeviceTokenSuccess() {
        view.removeDeviceTokenSuccess();
    }

    @Override
    public void stopHandlers() {
        this.model.stopHandlers();
    }

    /**
     * Replots the cached page, plus the offline list in agent mode, without a new request. The
     * flag is set before plotting and cleared afterwards, so later server responses are plotted
     * without polygon filtering.
     */
    @Override
    public void draw(boolean draw) {
        this.draw = draw;
        List<PropertyLite> propertyLiteList = new ArrayList<>();
        propertyLiteList.addAll(propertyLiteQueryList);
        if(!isMXLS && !isOther) {
            propertyLiteList.addAll(model.getPropertyOfflineList());
        }
        // An empty list in draw mode shows the polygon alert here, because putMarkersOnMap returns
        // silently on an empty list.
        if (draw && propertyLiteList.size() == 0) {
            view.showNotFoundPropertiesOnPolygonAlert();
        } else {
            putMarkersOnMap(propertyLiteList);
        }
        view.finishAddMarkersToMap();
        this.draw = false;
    }

    @Override
    public void setCompleteRealStateInfo(double minLat, double maxLat, int minLng, int maxLng, Integer room,
                                         int bathRoom, int parking, boolean isfiltered) {
        this.model.setCompleteRealStateInfo(minLat, maxLat, minLng, maxLng, room, bathRoom, parking,
                isfiltered);
    }

    @Override
    public void setObjectCompleteRealStateInfo(CompleteRealStateInfo completeRealStateInfo) {
        view.setObjectCompleteRealStateInfo(completeRealStateInfo);
    }

    @Override
    public void setMlmProperties(boolean mlmType) {
        view.setMlmProperties(mlmType);
    }

    @Override
    public void setOfferingType(boolean sale, boolean rent) {
        // With sale true only the first option is shown; with sale false the rent flag goes to
        // showOfferingSecond.
        if(sale){
            view.setOfferingShowFirst(sale);
        }else{
            if(sale && rent){
                view.setOfferingFirstAndSecond(sale);
            }else{
                view.showOfferingSecond(rent);
            }
        }
    }

    @Override
    public void signOutForLogin(Context context,SignInTypeEnum signInTypeEnum) {
        this.model.deleteUserFromBD(context,signInTypeEnum);
    }

    @Override
    public void finishedDeleteUser() {
        view.finishedDeleteUser();
    }

    @Override
    public void validateUserInSesion(UserWrapper userWrapper) {
        model.validateUserInSesion(userWrapper);
    }

    @Override
    public void responseSuccessValidateUserInSesion(UserWrapper userWrapper) {
        // The model's user handler is stopped first; a null wrapper then leaves the stored agent
        // unchanged.
        model.stopHandlerUser();
        AgentController agentController;
        agentController = new AgentController(context);
        if( userWrapper !=null){
            agentController.setAgent(userWrapper);
        }
    }

    @Override
    public void responseFaildValidateUserInSesion(int code) {
        // Only code 400 marks the session user as incorrect; other codes produce no view call.
        if( code == 400){
            view.userInsesionIncorrect();
        }
    }

    @Override
    public void pauseHandler() {
        model.pauseHandler();
    }

    @Override
    public void setPropertyToShow(int propertyType) {
        // A value of 2 sets isMXLS, 3 sets isOther, and any other value clears both, which selects
        // agent mode with offline properties merged in.
        this.isMXLS = propertyType == 2;
        this.isOther = propertyType == 3;
        view.setPropertiesToShow(propertyType);
    }
}
