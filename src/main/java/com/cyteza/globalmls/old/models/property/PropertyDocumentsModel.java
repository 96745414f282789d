/*
 * Gives the documents screen the documents of the property being edited, which
 * PropertyOnBakingController holds, and lets that screen add, delete or download them. After each
 * add or delete that the controller reports as done, the whole property is read again and written
 * to the offline store through OfflinePropertiesController, so both stores show the same document
 * list. A download goes to DownloadFileService as a string form of the wrapper. Both controllers
 * are created in the constructor and are closed only by closeRealmControllers, so that call
 * belongs at the end of the model's use.
 */
package com.cyteza.globalmls.old.models.property;

import android.content.Context;
import android.content.Intent;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;
import com.cyteza.globalmls.service.DownloadFileService;

import java.util.ArrayList;
import java.util.List;

public class PropertyDocumentsModel implements Property.ModelPropertyDocuments {

    private Property.PresenterPropertyDocuments presenter;
    /**
     * Used only by downloadDocument, to build the Intent and to start the service.
     */
    private final Context context;
    private PropertyOnBakingController propertyOnBakingController;
    private OfflinePropertiesController offlinePropertiesController;



    public PropertyDocumentsModel(Property.PresenterPropertyDocuments presenter,
                                  Context context) {
        this.presenter = presenter;
        this.context = context;
        propertyOnBakingController = new PropertyOnBakingController(context);
        offlinePropertiesController = new OfflinePropertiesController(context);
    }

    @Override
    public List<MultimediaWrapper> getMultimediaDocuments() {
        CompleteRealStateInfo property = propertyOnBakingController.getPropertyOnBaking();
        List<MultimediaWrapper> documents = new ArrayList<>();
        // The caller gets a new ArrayList, so changing it does not change the list returned by
        // getDocuments; the property is not null-checked first.
        documents.addAll(property.getDocuments());
        return documents;
    }

    @Override
    public boolean addMultimedia(MultimediaWrapper multimediaWrapper) {
        boolean isAdd = false;
        // A null wrapper is turned away before it reaches the controller, and the offline copy is
        // rewritten only when the controller reports the add; otherwise the result stays false.
        if (multimediaWrapper != null && propertyOnBakingController.addMultimedia(multimediaWrapper)) {
            isAdd = true;
            updateOfflineProperty();
        }
        return isAdd;
    }

    /**
     * Writes the whole property again, not just the changed item, reading it after the change so
     * the offline copy includes it.
     */
    private void updateOfflineProperty() {
        offlinePropertiesController.updateOfflineProperty(propertyOnBakingController.getPropertyOnBaking());
    }

    @Override
    public boolean deleteMultimedia(MultimediaWrapper multimediaWrapper) {
        boolean isDelete = false;
        // As with adding, the offline copy is touched only when the controller reports the delete.
        if (propertyOnBakingController.deleteMultimedia(multimediaWrapper)) {
            isDelete = true;
            updateOfflineProperty();
        }
        return isDelete;
    }



    @Override
    public void closeRealmControllers() {
        propertyOnBakingController.close();
        offlinePropertiesController.close();
    }

    @Override
    public void downloadDocument(MultimediaWrapper multimediaWrapper) {
        // The service gets the wrapper as a string under Constants.MULTIMEDIA_KEY and not as an
        // object.
        String jsonObjectDoc = Utl_HttpClient.getString(multimediaWrapper);
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra(Constants.MULTIMEDIA_KEY, jsonObjectDoc);
        // startService returns at once; the download runs in the service and nothing is reported
        // back to this model.
        context.startService(intent);
    }

}
