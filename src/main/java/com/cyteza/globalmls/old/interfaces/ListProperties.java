/*
 * Declares contracts for a property list screen: searching by location with SearchFilters and a
 * username, paging with a cursor string, and building a link from selected property ids. The view
 * tracks the selection through addPropertyIdToLink and removePropertyIdFromLink. createLink and
 * createLinkWithName both take an email plus a List of Long ids. Both location search methods
 * declare IOException, so callers must catch or rethrow it. The model's getPropertyOfflineList
 * returns an ArrayList of PropertyLite.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Intent;

import com.cyteza.globalmls.old.db.model.PropertyLiteWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface ListProperties {
    interface ViewListProperties{
        void showProgress(boolean show);
        void setProperties(ArrayList<PropertyLiteWrapper> listWrapper);
        /**
         * Takes an Intent together with an int request code, the same pair Android uses to start
         * an activity and receive its result.
         */
        void showPropertyRecord (final Intent intent, int requestCode);
        void notFoundPropeties ();
        void addPropertyIdToLink(long propId);
        void removePropertyIdFromLink(long propId);
        void onLinkCreatedSuccessfull (String linkcreated);
        void onLinkCreatedFailed();
        void setCursor(String cursor);
        void onGetResponseFailedPropertiesLocation ();
        /**
         * Returns how many items the view's adapter holds, as an int the presenter can read back.
         */
        int getAdapterItemsCount();
    }

    interface PresenterListProperties{
        boolean validateAccountType();
        void getProperties(List<PropertyLite> listProperties, String cursor);
        void notFoundProperties ();
        void createLink(String email, List<Long> propertyIds);
        void onCreatedLinkResponse(LinkPropertiesPortalResponse response);
        void setCursor(String cursor);
        void onGetResponseFailedPropertiesLocation (int resourceId);


        void onGetPropertiesResponse (CollectionResponsePropertyLite propertyLite);


        void getPropertiesByLocation(SearchFilters searchFilters, String username) throws IOException;

        boolean canExportProperties();

        void stopHandlers();
    }

    interface ModelListProperties{
        void listPropertiesByLocation(SearchFilters searchFilters, String username) throws IOException;
        int getUserRol();
        ArrayList<PropertyLite> getPropertyOfflineList();
        void createLinkWithName(String email, List<Long> propertyIds);

        void stopHandlers();
    }
}
