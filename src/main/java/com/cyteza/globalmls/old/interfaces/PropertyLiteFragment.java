/*
 * Declares the contracts for a screen listing lightweight property records: the presenter fetches
 * pages through SearchFilters, receives a CollectionResponsePropertyLite or an int failure code,
 * and fills a PropertyListByAgentAdapter shown by the view. It also drives an export mode that
 * selects items and builds a named link from their long ids, returning a
 * LinkPropertiesPortalResponse.
 */
package com.cyteza.globalmls.old.interfaces;

import android.content.Context;
import android.content.Intent;

import com.cyteza.globalmls.old.adapter.PropertyListByAgentAdapter;
import com.cyteza.globalmls.old.db.model.PropertyLiteWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.LinkPropertiesPortalResponse;

import java.util.ArrayList;
import java.util.List;

public interface PropertyLiteFragment {

    /**
     * The view offers two showProgress overloads, one with an int message resource, plus snackbars
     * and dialogs for export results.
     */
    interface ViewPropertyLiteFragment {
        void showProgress(boolean show);
        void showProgress(boolean show, int resource);
        void setAdapterToRecyclerView(PropertyListByAgentAdapter adapterWithStoredItems);


        void showEmptyListMessage(boolean show);

        void onLinkCreatedSuccessfull(String textLink);

        void onLinkCreatedFailed();

        void hideCreateLinkButton();
        void showCreateLinkButton();

        void showExportActionMessageSnackBar();

        void showExportNotAvailableSnackBar(boolean exportableNotExists);

        void showExportDeniedAlertDialog();

        void openPropertyRecord(Intent intentPropertyRecord);

        void onGetResponseFailedPropertiesLocation();
    }

    interface PresenterPropertyLiteFragment {
        /**
         * shouldClean tells the presenter whether to reset the list before adding the fetched
         * results.
         */
        void fetchList(SearchFilters searchFilters, boolean shouldClean);
        void setUpRecyclerView(Context context);
        void onGetPropertiesResponse(CollectionResponsePropertyLite collectionResponsePropertyLite);
        void onGetPropertiesResponseFailed(int responseCode);

        /**
         * Restoring and reading adapter items as an ArrayList of PropertyLiteWrapper lets the list
         * be saved and put back.
         */
        void setItemsRestored(ArrayList<PropertyLiteWrapper> propertiesLite);
        ArrayList<PropertyLiteWrapper> getAdapterItems();
        void createLink(String nameExport);

        void onCreatedLinkResponse(LinkPropertiesPortalResponse responseLink);


        void exitExportMode();

        void attemptActiveExportMode();

        void unselectAllItems();

        void selectAllItems();

        boolean canExportProperties();

        void detach();
    }

    interface ModelPropertyLiteFragment {
        /**
         * Requests take the filters plus a selected view string, and link creation takes the
         * export name and a list of long ids.
         */
        void requestProperties(SearchFilters searchFilters, String selectedView);
        void stopHandlers();
        void createLinkWithName(String nameExport, List<Long> adapterItems);

        int getUserRol();

    }

}
