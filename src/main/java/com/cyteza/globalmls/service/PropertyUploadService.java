/*
 * Uploads the property being edited, which is held as the locally stored "on baking" record, to
 * the backend. It sends the owner, creates or updates the property, sends new photos, spherical
 * images, videos and documents, then sends position changes, removals and the new front image.
 * Each intent reloads the record and resets the per-run fields in retrieveObjectFromDataBase. With
 * no network, the record is kept as an offline copy. Online, the steps run in a fixed order,
 * because later steps read the server ids, thumbnails and position list that earlier steps store
 * in the shared fields. A run ends by broadcasting a finished or failed action, and only a run
 * that leaves uploadFailed false deletes the offline copy and shows the success notification.
 */
package com.cyteza.globalmls.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.adobe.xmp.XMPMeta;
import com.cyteza.backend.EndpointManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.remote.API;
import com.cyteza.globalmls.old.core.Mod_BlobStore;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.core.Utl_Imagen;
import com.cyteza.globalmls.old.core.XmpUtil;
import com.cyteza.globalmls.old.core.enums.FileTypeEnum;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertyOnBakingController;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;
import com.cyteza.globalmls.old.db.model.OwnerWrapper;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.utils.Logger;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.belveno.model.communicationchannel.Communicationchannel;
import com.belveno.model.communicationchannel.model.CollectionMultimedia;
import com.belveno.model.communicationchannel.model.CompleteProperty;
import com.belveno.model.communicationchannel.model.DefaultResponse;
import com.belveno.model.communicationchannel.model.MultimediaResponse;
import com.belveno.model.communicationchannel.model.OwnerResponse;
import com.belveno.model.communicationchannel.model.Property;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class PropertyUploadService extends IntentService {

    private String TAG = PropertyUploadService.class.getSimpleName();
    /** Notification Variables **/
    private static int NOTIFICATION_ID;
    NotificationManager mNotifyManager;
    Notification.Builder mBuilder;
    /**
     * Total used as the progress maximum. It counts 1 for the property info, 1 for a new front
     * image, 1 for an owner, and 1 for each photo, video, spherical image or document whose id is
     * still 0.
     */
    private int numberOfFiles;
    /**
     * Incremented by each updateNotificationContent call and used as the current progress value.
     */
    private int processing = 0;
    private String exceptionDetail = "ExceptionDetail";
    /** End Notification Variables **/

    private CompleteRealStateInfo completeRealStateInfo;
    private UserWrapper agent;
    private AgentController agentController;
    private String frontImage;
    private Communicationchannel connection;
    private PropertyOnBakingController propertyOnBakingController;
    private OfflinePropertiesController offlinePropertiesController;
    /**
     * Filled by checkMultimediaToUpload with every item flagged as changing position, then sent in
     * one batch by updateMultimediaPosition. It is cleared at the start of each intent.
     */
    private List<MultimediaWrapper> multimediaWithChangePositioList = new ArrayList<>();
    /**
     * Create date of a property that has no server id yet, used as its offline key. A value of 0
     * means the offline row is found by server id instead.
     */
    private int propertyOfflineId;
    /** Set when a step fails, so the offline copy is kept and no success is reported. */
    private boolean uploadFailed;

    public PropertyUploadService() {
        super("PropertyUploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Built here rather than in the constructor, because a service's application context is
        // only available once the service is attached.
        agentController = new AgentController(getApplicationContext());
        propertyOnBakingController = new PropertyOnBakingController(getApplicationContext());
        offlinePropertiesController = new OfflinePropertiesController(getApplicationContext());
        // Must run before the connectivity branch, since both the offline save and the upload read
        // completeRealStateInfo and the counts it sets.
        retrieveObjectFromDataBase();
        if(!isConnected()){
            // Offline path: the record goes to the offline table, and the finished broadcast is
            // sent rather than the failure one.
            saveRealStateInLocal();
            finishUploadProcess();
            return;
        }else{
            // The connection is only created on the online path, and every backend call below uses
            // it.
            connection = EndpointManager.getComunicationChannelConection(getApplicationContext());
            uploadAllInfoToBackEnd();
        }
    }

    /**
     * Called only after a successful run. It first writes back the record, now holding server ids
     * and uploaded flags, then removes the offline copy.
     */
    private void deleteRealStateFromLocal() {
        saveLastRealStateUploaded();
        // The key captured before upload is needed here because uploadOwnerAndPropertyInfo
        // replaces the property wrapper with the server's copy. For a new property, getId()
        // therefore no longer matches the offline row; the create date saved earlier still does.
        if (propertyOfflineId != 0){
            offlinePropertiesController.deleteOfflinePropertyByCreateDate(propertyOfflineId);
        }else{
            offlinePropertiesController.deleteOfflinePropertyById(completeRealStateInfo.getPropertyInfoWrapper().getId());
        }
    }

    private void saveRealStateInLocal() {
        saveLastRealStateUploaded();
        offlinePropertiesController.updateOfflineProperty(completeRealStateInfo);
    }


    /**
     * If there is no agent, no record or no property info, numberOfFiles stays 0 and the run
     * finishes without contacting the backend. Example: a new front image, an owner, and three
     * photos of which one has id 0 give 1 + 1 + 1 + 1 = 4. The four multimedia lists are iterated
     * here without a null check, so they are expected to be non-null.
     */
    private void retrieveObjectFromDataBase(){
        numberOfFiles = 0;
        processing = 0;
        propertyOfflineId = 0;
        frontImage = null;
        uploadFailed = false;
        multimediaWithChangePositioList.clear();
        completeRealStateInfo = propertyOnBakingController.getPropertyOnBaking();
        agent = agentController.getAgent();
        if (agent != null){
            if (completeRealStateInfo != null){
                if(completeRealStateInfo.getPropertyInfoWrapper() != null) {
                    numberOfFiles++;
                    // Id 0 marks a property not yet created on the server. It is stamped with the
                    // current agent, and its create date becomes the offline key.
                    if (completeRealStateInfo.getPropertyInfoWrapper().getId() == 0){
                        completeRealStateInfo.getPropertyInfoWrapper().setAgentId(agent.getId());
                        propertyOfflineId = completeRealStateInfo.getPropertyInfoWrapper().getCreateDate();
                    }
                    if (completeRealStateInfo.getPropertyInfoWrapper().getAdminId() == 0){
                        completeRealStateInfo.getPropertyInfoWrapper().setAdminId(agent.getAdminId());
                    }
                    // The assignment stores the new front image path in frontImage, which
                    // checkMultimediaToUpload compares against each file's local URL.
                    if ((frontImage = completeRealStateInfo.getNewFrontImage()) != null){
                        numberOfFiles++;
                    }
                    if(completeRealStateInfo.getOwnerWrapper() != null){
                        numberOfFiles++;
                    }
                    for (MultimediaWrapper multimediaWrapper : completeRealStateInfo.getPhotos()){
                        if (multimediaWrapper.getId() == 0) {
                            numberOfFiles++;
                        }
                    }
                    for (MultimediaWrapper multimediaWrapper : completeRealStateInfo.getVideos()){
                        if (multimediaWrapper.getId() == 0) {
                            numberOfFiles++;
                        }
                    }
                    for (MultimediaWrapper multimediaWrapper : completeRealStateInfo.getSpherics()){
                        if (multimediaWrapper.getId() == 0) {
                            numberOfFiles++;
                        }
                    }
                    for (MultimediaWrapper multimediaWrapper : completeRealStateInfo.getDocuments()){
                        if (multimediaWrapper.getId() == 0) {
                            numberOfFiles++;
                        }
                    }
                }
            }
        }
    }

    private void uploadAllInfoToBackEnd() {
        // Zero means retrieveObjectFromDataBase found no agent or no property.
        if (numberOfFiles > 0) {
            uploadOwnerAndPropertyInfo();
        }else{
            finishUploadProcess();
        }
    }

    private void uploadOwnerAndPropertyInfo() {
        // This only builds the notification. Nothing is posted until the first
        // updateNotificationContent or showNotification call.
        createNotificationProgress(getString(R.string.preparing_info), true);
        CompleteProperty completeProperty = new CompleteProperty();
        completeProperty.setAgent(ModelUtils.getUser(agent));
        completeProperty.setProperty(ModelUtils.getPropertyInfo(completeRealStateInfo.getPropertyInfoWrapper()));
        OwnerResponse ownerResponse;
        try {
            // The owner is sent first, so that its server id can be written into the property
            // before the property is created or updated.
            if (completeRealStateInfo.getOwnerWrapper() != null){
                ownerResponse = connection.insertOwner(ModelUtils.getOwner(completeRealStateInfo.getOwnerWrapper())).execute();
                // A code of 1 is treated as success. Any other code leaves the local owner wrapper
                // and the property's owner id unchanged.
                if (ownerResponse != null && ownerResponse.getCode() == 1){
                    OwnerWrapper ownerWrapper = new OwnerWrapper(ownerResponse.getOwner());
                    ownerWrapper.setUploaded(true);
                    completeRealStateInfo.setOwnerWrapper(ownerWrapper);
                    completeProperty.getProperty().setOwnerId(ownerResponse.getOwner().getId().getId());
                }
            }
            // Id 0 means create; any other id means update the existing server property.
            if (completeRealStateInfo.getPropertyInfoWrapper().getId() == 0){
                Property property = connection.agentCreateProperty(completeProperty).execute();
                if (property != null) {
                    HashMap<String, String> params = new HashMap<>();
                    // The numeric property and operation types returned by the server are used
                    // directly as indexes into the enum values arrays, to get readable names for
                    // the analytics event.
                    params.put("property_type", PropertyTypeEnum.values()[property.getPropertyType().intValue()].getDescription(this));
                    params.put("offering_type", OfferingTypeEnum.values()[property.getOperationType().intValue()].getDescription(this));
                    params.put("property_id", String.valueOf(property.getId()));
                    params.put("agent_id", String.valueOf(agent.getId()));
                    Utils.sendFirebaseEvent(this, "property_created", params);
                    PropertyInfoWrapper propertyInfoWrapper = new PropertyInfoWrapper(property);
                    propertyInfoWrapper.setUploaded(true);
                    // Replacing the wrapper gives the record the server id.
                    // checkMultimediaToUpload later reads that id for video registration and blob
                    // uploads, so property creation must come before the multimedia steps.
                    completeRealStateInfo.setPropertyInfoWrapper(propertyInfoWrapper);
                }
            }else{
                DefaultResponse response = connection.agentUpdateProperty(completeProperty).execute();
                if (response != null && response.getCode() == 1){
                    // On success the wrapper is rebuilt from the property that was sent, since the
                    // update returns only a status code.
                    PropertyInfoWrapper propertyInfoWrapper = new PropertyInfoWrapper(completeProperty.getProperty());
                    propertyInfoWrapper.setUploaded(true);
                    completeRealStateInfo.setPropertyInfoWrapper(propertyInfoWrapper);
                }
            }
            // These calls must come before the three that follow. They fill
            // multimediaWithChangePositioList, and they may replace frontImage with a server
            // thumbnail, which updateFrontImage then sends.
            checkMultimediaToUpload(completeRealStateInfo.getPhotos());
            checkMultimediaToUpload(completeRealStateInfo.getSpherics());
            checkMultimediaToUpload(completeRealStateInfo.getVideos());
            checkMultimediaToUpload(completeRealStateInfo.getDocuments());
            updateMultimediaPosition();
            deleteMultimedia();
            updateFrontImage();
            // Only a run where no step set uploadFailed deletes the offline copy and reports
            // success. A failed run leaves the offline copy in place.
            if (!uploadFailed) {
                endProccessingNotification(getString(R.string.upload_finished));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(TAG, "Error al subir la informaci\u00f3n de la propiedad " + e.getMessage());
            showNotification(getString(R.string.error_communication_broken));
            failedUploadProcess();
        }
    }

    /**
     * Sends every collected position change in one request, including when the list is empty. The
     * response is not inspected, and any exception is ignored without setting uploadFailed.
     */
    public void updateMultimediaPosition() {
        try {
            CollectionMultimedia collectionMultimedia = new CollectionMultimedia();
            collectionMultimedia.setFactory(new AndroidJsonFactory());
            collectionMultimedia.setMultimedias(ModelUtils.getMultimediaList(multimediaWithChangePositioList));
            DefaultResponse response = connection.updateListMultimedia(collectionMultimedia).execute();
            Logger.i(TAG, "");
        } catch (Exception ignored) {}
    }

    /**
     * Only items with id 0 are sent. Images are resized. Spherical images are resized and their
     * XMP metadata is carried over. Documents are sent unchanged. Videos are registered through
     * insertMultimedia with no blob upload, so their filePath stays null.
     */
    private void checkMultimediaToUpload(final List<MultimediaWrapper> multimedia) {
        if (multimedia == null || multimedia.size() == 0)
            return;
        Utl_HttpClient client = new Utl_HttpClient();
        ListIterator<MultimediaWrapper> multimediaIterator = multimedia.listIterator();
        while (multimediaIterator.hasNext()) {
            MultimediaWrapper multimediaWrapper = multimediaIterator.next();
            if (multimediaWrapper.getId() == 0) {
                String filePath = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                FileTypeEnum fileType = FileTypeEnum.getFromOrdinal(multimediaWrapper.getFileType());
                // The front image is matched by comparing its stored local path with the item's
                // URL before upload, because the URL is replaced by a blob key afterwards.
                boolean isFrontImage = frontImage != null && frontImage.equals(multimediaWrapper.getUrl());
                if (!TextUtils.isEmpty(frontImage) && fileType != FileTypeEnum.IMAGE) {
                    isFrontImage = frontImage.equals(multimediaWrapper.getUrl());
                }

                String urlUploadFile = null;

                    // A fresh blob upload URL is requested for each new item, including videos,
                    // which never use it.
                    urlUploadFile = client.getUrlBlobStore(API.getBaseUrl() + "blob/androidserveurl");

                switch (FileTypeEnum.getFromOrdinal(multimediaWrapper.getFileType())){
                    case IMAGE:
                        Utl_Imagen objImagen = new Utl_Imagen();
                        filePath = objImagen.resizeImage(getApplicationContext(), multimediaWrapper.getUrl(), options);
                        break;
                    case SPHERICALIMAGE:
                        // The XMP data is read from the original file first. It is then passed,
                        // with the same options, to recalculateXMPMeta to be written for the
                        // resized file at filePath.
                        XMPMeta xmpData = XmpUtil.extractXMPMeta(multimediaWrapper.getUrl());
                        filePath = Utl_Imagen.resizeImage(getApplicationContext(), multimediaWrapper.getUrl(), options);
                        Utl_Imagen.recalculateXMPMeta(multimediaWrapper.getUrl(), filePath, options, xmpData);
                        break;
                    case DEED:
                    case OWNERIDENTIFICATION:
                    case WATERBILL:
                    case ELECTRICITYBILL:
                    case PREDIALBILL:
                    case PROOFOFPAYMENT:
                    case ENCUMBRANCE:
                    case BUILDINGPERMIT:
                    case PROJECTCOMPLETION:
                    case ALIGNMENTANDOFFICIALNUMBER:
                    case MORTGAGE:
                    case OTHERS: filePath = multimediaWrapper.getUrl(); break;
                    case VIDEO:
                        // Uses the property id set earlier in the run, which for a new property is
                        // the server id assigned on creation.
                        multimediaWrapper.setIdProperty(completeRealStateInfo.getPropertyInfoWrapper().getId());
                        try {
                            MultimediaResponse multimediaResponse = connection.insertMultimedia(ModelUtils.getMultimedia(multimediaWrapper)).execute();
                            if (multimediaResponse != null && multimediaResponse.getCode() == 1){
                                multimediaWrapper.setUploaded(true);
                                multimediaIterator.set(multimediaWrapper);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.e(TAG, "Error al subir multimedia " + e.getMessage());
                            showNotification(getString(R.string.error_communication_broken));
                            // A failed video marks the whole run as failed, but the loop goes on
                            // with the remaining items.
                            failedUploadProcess();
                            uploadFailed = true;
                        }
                        break;
                }

                // A null path skips the blob upload. The continue also skips the isChangePosition
                // check at the end of the loop, so such items are not added to the position list.
                if (filePath == null){
                    continue;
                }
                try {
                    Logger.i(getClass().getName(), "Enviando " + filePath + " al BackOffice");
                    // The file type ordinal and the property id are sent as strings, along with
                    // the item's position.
                    Mod_BlobStore blobStore = client.setMultimedia(urlUploadFile, filePath, String.valueOf(multimediaWrapper.getFileType()), String.valueOf(completeRealStateInfo.getPropertyInfoWrapper().getId()),multimediaWrapper.getPosition());
                    if (blobStore != null) {
                        // frontImage switches from the local path to the server thumbnail, which
                        // updateFrontImage then sends.
                        if(isFrontImage) {
                            frontImage = blobStore.getThumbnail();
                        }
                        multimediaWrapper.setThumbnail(blobStore.getThumbnail());
                        // The local path is replaced by the blob key. The item's id is not changed
                        // here.
                        multimediaWrapper.setUrl(blobStore.getBlobKey());
                        multimediaWrapper.setUploaded(true);
                        multimediaIterator.set(multimediaWrapper);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "Error al subir multimedia " + e.getMessage());
                    showNotification(getString(R.string.error_communication_broken));
                    failedUploadProcess();
                }
            }
            // This is checked for both new and already uploaded items, so reordered existing files
            // are included in the batch.
            if (multimediaWrapper.isChangePosition()){
                multimediaWithChangePositioList.add(multimediaWrapper);
            }
        }
    }



    /**
     * frontImage is non-null only when a new front image was chosen. It is URL-decoded before
     * sending. A code of 1 stores it on the property and clears newFrontImage, so the next run
     * does not resend it.
     */
    private void updateFrontImage() {
        try {
            if (frontImage != null) {
                updateNotificationContent(getString(R.string.updating_principal_image));
                MultimediaResponse multimediaResponse = connection.updatePropertyFrontImage(completeRealStateInfo.getPropertyInfoWrapper().getId(), URLDecoder.decode(frontImage, "UTF-8")).execute();
                if (multimediaResponse.getCode() == 1){
                    completeRealStateInfo.getPropertyInfoWrapper().setFrontImage(frontImage);
                    completeRealStateInfo.setNewFrontImage(null);
                }
                Logger.i(TAG, "Respuesta de actualizaci\u00f3n imagen frontal: " + multimediaResponse.getCode());
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(TAG, "Error al actualizar imagen frontal " + e.getMessage());
            showNotification(getString(R.string.error_communication_broken));
            failedUploadProcess();
            uploadFailed = true;
        }
    }

    /**
     * An entry is removed from the pending list once the request returns, whatever its code. On an
     * IOException it stays in the list and is kept in the record that is saved.
     */
    private void deleteMultimedia(){
        if (completeRealStateInfo.getMultimediaToDelete() == null) return;
        updateNotificationContent(getString(R.string.removing_multimedia_file));
        Logger.i(TAG, "Eliminando multimedia");
        ListIterator<MultimediaWrapper> multimediaIterator = completeRealStateInfo.getMultimediaToDelete().listIterator();
        while (multimediaIterator.hasNext()){
            MultimediaWrapper multimediaWrapper = multimediaIterator.next();
            try {
                if (connection.removeMultimedia(multimediaWrapper.getId()).execute().getCode() == 1){
                    multimediaWrapper.setUploaded(true);
                }
                multimediaIterator.remove();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.e(TAG, "Error al eliminar multimedia " + e.getMessage());
                failedUploadProcess();
            }
            Logger.i(TAG, "Multimedia con ID " + multimediaWrapper + " eliminada");
        }
    }

    /**
     * Registers a single item with the backend. An IOException is only printed.
     */
    public void addMultimediaToProperty(MultimediaWrapper multimediaWrapper){
        try {
            connection.insertMultimedia(ModelUtils.getMultimedia(multimediaWrapper)).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops from the deletion list the entries already marked as uploaded.
     */
    private void deleteNewMultimediaUploaded(){
        ListIterator<MultimediaWrapper> multimediaIterator = completeRealStateInfo.getMultimediaToDelete().listIterator();
        while (multimediaIterator.hasNext()) {
            MultimediaWrapper multimediaWrapper = multimediaIterator.next();
            if (multimediaWrapper.isUploaded()){
                multimediaIterator.remove();
            }
        }
    }

    /**
     * Same filtering as deleteNewMultimediaUploaded: entries marked as uploaded are removed from
     * the deletion list.
     */
    private void deleteMultimediaToBeDeleted(){
        ListIterator<MultimediaWrapper> multimediaIterator = completeRealStateInfo.getMultimediaToDelete().listIterator();
        while (multimediaIterator.hasNext()) {
            MultimediaWrapper multimediaWrapper = multimediaIterator.next();
            if (multimediaWrapper.isUploaded()){
                multimediaIterator.remove();
            }
        }
    }

    private void createNotificationProgress(String content, boolean ongoing) {
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(getApplicationContext());
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(content)
                .setSmallIcon(R.drawable.notification_icon)
                .setOngoing(ongoing);
    }

    /**
     * In this class it is called from deleteMultimedia and updateFrontImage. Example: with
     * numberOfFiles 4, the first call shows 1 of 4. A failure to post sends the failure broadcast
     * but does not set uploadFailed.
     */
    private void updateNotificationContent(String content) {
        processing++;
        mBuilder.setProgress(numberOfFiles, processing, false).setContentText(content);
        try {
            mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
        } catch (Exception e) {
            Logger.i(TAG, "Android 2.3 or below? " + e.getMessage());
            failedUploadProcess();
        }
    }

    /**
     * The progress notification is cancelled, then a dismissible alert with sound, vibration and
     * lights is posted under id 0, the same slot.
     */
    private void showNotification(String content) {
        mNotifyManager.cancel(NOTIFICATION_ID);
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new Notification.Builder(getApplicationContext());
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(content)
                .setSmallIcon(R.drawable.notification_icon)
                .setOngoing(false)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotifyManager.notify(0, notification);
    }

    /**
     * The record is saved and the offline copy removed before the finished broadcast goes out, so
     * receivers that reload from the database see the final state.
     */
    private void endProccessingNotification(String content) {
        deleteRealStateFromLocal();
        finishUploadProcess();
        showNotification(content);
    }

    private void finishUploadProcess() {
        final Intent intent = new Intent();
        // The action is the literal text "Constants.PropertyUploadedEnded", not a constant's
        // value, so receivers must register that exact string.
        intent.setAction("Constants.PropertyUploadedEnded");
        sendBroadcast(intent);
    }

    private void failedUploadProcess() {
        final Intent intent = new Intent();
        intent.setAction("ActionPropertyUploadingFailed");
        sendBroadcast(intent);
    }

    /**
     * Overwrites the stored record with the in-memory copy, including server ids and uploaded
     * flags set during the run.
     */
    private void saveLastRealStateUploaded() {
        propertyOnBakingController.setPropertyOnBaking(completeRealStateInfo);
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            // A connecting network counts as connected, so the upload can start before the link is
            // fully up and then fail with an IOException.
            return activeNetInfo.isConnectedOrConnecting();
        }else{
            return false;
        }
    }

}
