/*
 * Serves the photos-and-videos screen for the property being edited: the front image, the combined
 * media list, adding, deleting and reordering items, and a check for a video id. Each change goes
 * first to PropertyOnBakingController, and then the whole property is read again and written to
 * the offline store through OfflinePropertiesController. For add, delete and front-image changes
 * this happens only when the controller reports success; a reorder always triggers it.
 * closeRealmControllers closes both controllers and ends the model's use.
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

public class PropertyPhotosVideosModel implements Property.ModelPropertyPhotosVideos {

    private PropertyOnBakingController propertyOnBakingController;
    private OfflinePropertiesController offlinePropertiesController;

    public PropertyPhotosVideosModel(Context context) {
        propertyOnBakingController = new PropertyOnBakingController(context);
        offlinePropertiesController = new OfflinePropertiesController(context);
    }

    @Override
    public String getFrontImage() {
        // The front image chosen in this session comes first, then the one in the property info,
        // else null; for example, no new image and info "a.jpg" gives "a.jpg".
        String frontImage = null;
        CompleteRealStateInfo property = propertyOnBakingController.getPropertyOnBaking();
        if (property != null) {
            if ((frontImage = property.getNewFrontImage()) == null) {
                if (property.getPropertyInfoWrapper() != null) {
                    frontImage = property.getPropertyInfoWrapper().getFrontImage();
                }
            }
        }
        return frontImage;
    }


    @Override
    public List<MultimediaWrapper> getPhotosAndVideos() {
        CompleteRealStateInfo completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
        List<MultimediaWrapper> multimediaWrapperList = new ArrayList<>();
        // Photos come first and then videos, so 3 photos and 2 videos give photos at positions 0
        // to 2 and videos at 3 and 4; the property is not null-checked.
        multimediaWrapperList.addAll(completeRealStateInfo.getPhotos());
        multimediaWrapperList.addAll(completeRealStateInfo.getVideos());
        return multimediaWrapperList;
    }

    @Override
    public boolean addMultimedia(MultimediaWrapper multimediaWrapper) {
        boolean flag = false;
        // A null wrapper returns false and changes nothing.
        if (multimediaWrapper != null) {
            if (propertyOnBakingController.addMultimedia(multimediaWrapper)) {
                flag = true;
                updateOfflineProperty();
            }
        }
        return flag;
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

    @Override
    public boolean isVideoExist(String videoID) {
        // A read-only lookup, so the offline store is not touched.
        return propertyOnBakingController.existVideoId(videoID);
    }

    @Override
    public boolean setNewFrontImage(String url) {
        boolean flag = false;
        // The offline copy follows only when the controller accepts the new front image.
        if  (propertyOnBakingController.setNewFrontImage(url)) {
            flag = true;
            updateOfflineProperty();
        }
        return flag;

    }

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
        // The controller call returns nothing, so the offline copy is rewritten every time.
        propertyOnBakingController.updateMultimediaPosition(id, from, to);
        updateOfflineProperty();
    }

}
