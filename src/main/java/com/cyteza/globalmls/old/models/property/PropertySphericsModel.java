/*
 * Serves the spherical-media screen for the property being edited: it lists, adds, deletes and
 * reorders spherical items. Each change goes first to PropertyOnBakingController, and then the
 * whole property is read again and written to the offline store through
 * OfflinePropertiesController. Adds and deletes do this only when the controller reports success,
 * and reorders always do it. Both controllers are closed through closeRealmControllers.
 */
package com.cyteza.globalmls.old.models.property;

import android.content.Context;

import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.interfaces.Property;

import java.util.ArrayList;
import java.util.List;

public class PropertySphericsModel implements Property.ModelPropertySpherics {

    private PropertyOnBakingController propertyOnBakingController;
    private OfflinePropertiesController offlinePropertiesController;



    public PropertySphericsModel(Context context) {
        propertyOnBakingController = new PropertyOnBakingController(context);
        offlinePropertiesController = new OfflinePropertiesController(context);
    }

    @Override
    public List<MultimediaWrapper> getSpherics() {
        CompleteRealStateInfo completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
        List<MultimediaWrapper> multimediaWrapperList = new ArrayList<>();
        // Only the spherics list is copied, into a new ArrayList that the caller can change
        // without touching the property; the property is not null-checked.
        multimediaWrapperList.addAll(completeRealStateInfo.getSpherics());
        return multimediaWrapperList;
    }

    @Override
    public boolean addMultimedia(MultimediaWrapper multimediaWrapper) {
        boolean isAdd = false;
        // A null wrapper returns false, and the offline copy changes only after the controller
        // reports the add.
        if (multimediaWrapper != null) {
            if (propertyOnBakingController.addMultimedia(multimediaWrapper)) {
                isAdd = true;
                updateOfflineProperty();
            }
        }
        return isAdd;
    }

    @Override
    public boolean deleteMultimedia(MultimediaWrapper multimedia) {
        boolean response = false;
        // The offline copy is rewritten only when the controller reports the delete.
        if (propertyOnBakingController.deleteMultimedia(multimedia)) {
            response = true;
            updateOfflineProperty();
        }
        return response;
    }

    /**
     * Reads the property after the change so that the offline copy includes it.
     */
    private void updateOfflineProperty() {
        offlinePropertiesController.updateOfflineProperty(propertyOnBakingController.getPropertyOnBaking());
    }

    @Override
    public void closeRealmControllers() {
        offlinePropertiesController.close();
        propertyOnBakingController.close();
    }


    @Override
    public void updateMultimediaPosition(String id, int from, int to) {
        // The controller returns no result, so the offline copy is rewritten after every move.
        propertyOnBakingController.updateMultimediaPosition(id, from, to);
        updateOfflineProperty();

    }

}
