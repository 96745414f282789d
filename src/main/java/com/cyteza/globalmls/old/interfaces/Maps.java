/*
 * Declares contracts for the map search screen: fetching properties by filters, map bounds or a
 * drawn polygon, placing them as markers, and checking or ending the signed-in session.
 * getPropertiesWithFilters and setCompleteRealStateInfo have identical parameters on the presenter
 * and the model. Both versions of getPropertiesWithFilters declare IOException. Sign-out is split
 * across signOutForLogin and signOutUser on the presenter and deleteUserFromBD on the model, with
 * finishedDeleteUser on both the view and the presenter. Handlers are controlled through
 * stopHandlers, pauseHandler and stopHandlerUser.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;

import com.cyteza.globalmls.old.core.SignInTypeEnum;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.io.IOException;
import java.util.ArrayList;

public interface Maps {
    interface MapsView{
        /**
         * Markers are added one PropertyLite at a time; finishAddMarkersToMap is a separate call
         * rather than part of addMarker.
         */
        void addMarker(PropertyLite pProperty);
        void finishAddMarkersToMap();
        void showMessageNotFoundProperties();
        void showProgress(boolean show);
        void finishedDeleteUser();
        void setOfferingShowFirst(boolean usdPrices);
        void setOfferingFirstAndSecond(boolean show);
        void showOfferingSecond(boolean show);
        void setMlmProperties(boolean mlmPropertiesCount);
        void setObjectCompleteRealStateInfo(final CompleteRealStateInfo completeRealStateInfo);
        void showNotFoundPropertiesOnPolygonAlert();
        void removeDeviceTokenSuccess();
        void setCursor(String cursor);
        void OnChangePropertiesToShow(int ft);
        void setPropertiesToShow(int i);

        /**
         * Returns the drawn area as an ArrayList of LatLng points, whereas getMapBounds returns a
         * LatLngBounds rectangle.
         */
        ArrayList<LatLng> getPolygon();

        void cleanMap();

        LatLngBounds getMapBounds();

        void userInsesionIncorrect();

        void showAlertMessageFailded();

        void notFoundPropertiesAgent();

        void notFoundProperties();

        void setMarkerClickedOnFalse();

        boolean isMarkerClicked();
    }
    interface Presenter{
        void draw(final boolean showSwipe);
        void finishedDeleteUser();
        void setPropertyLiteCollection(CollectionResponsePropertyLite propertyLiteCollection);
        /**
         * Takes two offering flags together, while the view splits them across
         * setOfferingShowFirst, setOfferingFirstAndSecond and showOfferingSecond.
         */
        void setOfferingType(boolean showFirstOffering, boolean showTwoOffering );
        void setMlmProperties(boolean mlmPropertiesCount);
        void setObjectCompleteRealStateInfo(CompleteRealStateInfo completeRealStateInfo);
        void stopHandlers();
        void setContext(Context context);
        void responseFaildValidateUserInSesion(int resourceId);
        void validateUserInSesion(UserWrapper user);
        void removeDeviceTokenSuccess();
        void pauseHandler();
        void getErrorAfterGetProperties(int resourceId);
        void setPropertyToShow(int ft);
        void responseSuccessValidateUserInSesion(UserWrapper user);
        void setMXLS(boolean mxls);
        void signOutForLogin(Context context, SignInTypeEnum signInTypeEnum);
        void signOutUser(long idUser);
        /**
         * agentId is a primitive long, so it cannot be null; cursor is a string that selects the
         * page to fetch.
         */
        void getPropertiesWithFilters(SearchFilters filters, long agentId, String cursor) throws IOException;
        /**
         * Takes north and sout as doubles, then the vendRent and property ints, an Integer room,
         * and pMin and pMax, ending with a draw flag. room is the only boxed parameter, so it
         * alone can be null.
         */
        void setCompleteRealStateInfo(double north, double sout, int vendRent, int property, Integer room, int pMin, int pMax, boolean draw);
    }
    interface MapsModel{
        void getPropertiesWithFilters(SearchFilters searchFilters, long agentId, String cursor) throws IOException;
        void pauseHandler();
        ArrayList<PropertyLite> getPropertyOfflineList();
        void validateUserInSesion(UserWrapper user);
        void signOutUser(long idUser);
        void setContext(Context context);
        /**
         * Takes a Context and a SignInTypeEnum, the same pair of arguments that the presenter's
         * signOutForLogin accepts.
         */
        void deleteUserFromBD(Context context, SignInTypeEnum signInTypeEnum);
        void setCompleteRealStateInfo(double north, double sout, int vendRent, int property, Integer room, int pMin, int pMax, boolean draw);
        void stopHandlerUser();
        void stopHandlers();
    }
}
