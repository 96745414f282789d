/*
 * Acts as the data layer behind the map screen. It sends property searches, session validation and
 * sign-out through three API handler threads, and all their replies come back on one Handler whose
 * callback dispatches on the "ActionObject" string in each message bundle. Property replies are
 * parsed from JSON, each item is flagged as pending or viewed from local controllers, and the
 * result goes to the presenter. Login and sign-out replies become success or failure calls on the
 * presenter. It also builds map entries from properties still waiting to be uploaded, prepares a
 * new property wrapper, and wipes local tables and files when the user is deleted. setContext must
 * be called before any method that creates a controller or reads the user in session, because
 * those use the context field.
 */
package com.cyteza.globalmls.old.models;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.ModelUtils;
import com.cyteza.globalmls.old.core.SignInTypeEnum;
import com.cyteza.globalmls.old.core.Utl_HttpClient;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.db.controllers.OfflinePropertiesController;
import com.cyteza.globalmls.old.db.controllers.PropertiesClickedController;
import com.cyteza.globalmls.old.db.controllers.SearchFilterControler;
import com.cyteza.globalmls.old.db.model.CompleteRealStateInfo;
import com.cyteza.globalmls.old.db.model.PropertyInfoWrapper;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.cyteza.globalmls.old.db.model.UserWrapper;
import com.cyteza.globalmls.old.interfaces.Maps;
import com.cyteza.globalmls.old.network.GetPropertiesAPIHandler;
import com.cyteza.globalmls.old.network.LoginAPIHandler;
import com.cyteza.globalmls.old.network.SignOutUserAPIHandler;
import com.cyteza.globalmls.old.utils.Logger;
import com.cyteza.globalmls.old.utils.Markers;
import com.google.android.gms.maps.model.LatLng;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.CollectionResponsePropertyLite;
import com.belveno.model.communicationchannel.model.FiltersDTO;
import com.belveno.model.communicationchannel.model.GeoPt;
import com.belveno.model.communicationchannel.model.Property;
import com.belveno.model.communicationchannel.model.PropertyLite;
import com.belveno.model.communicationchannel.model.UserResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Realiza la comunicacion con el Data source
 */
public class MapsModel implements Maps.MapsModel {
    private static final String TAG = "MapsModel";

    /**
     * Sends property search requests; the constructor starts it, and stopHandlers quits its
     * looper.
     */
    private GetPropertiesAPIHandler apiHandler;
    private LoginAPIHandler userValidateAPIHandler;
    private SignOutUserAPIHandler userAPIHandler;
    /**
     * Null until setContext is called; the controllers below are built from it.
     */
    private Context context;

    /**
     * Used to parse property search replies; the login branch builds its own factory.
     */
    private JsonFactory parse;
    /**
     * Built on the looper of the thread that creates the model, so callBackResponse runs on that
     * thread.
     */
    private Handler handlerResponse;
    private Maps.Presenter presenter;

    private ArrayList<LatLng> mLatlngs;

    private List<PropertyLite> propertiesToShow;

    private SearchFilters searchFiltersCopy;
    /**
     * The four controllers are created on first use and then reused; deleteFromRealm replaces all
     * of them.
     */
    private AgentController agentController;
    private SearchFilterControler searchFilterControler;
    private PropertiesClickedController propertiesClickedController;
    private OfflinePropertiesController offlinePropertiesController;

    /**
     * Codigo de error de la ultima respuesta recibida del backend.
     */
    private int errorCode = 0;

    private boolean insidePolygon = false;

    public MapsModel(Maps.Presenter presenter) {
        this.presenter = presenter;
        this.parse = new AndroidJsonFactory();

        propertiesToShow = new ArrayList<>();
        // callBackResponse is a field initializer, so it is already set when the constructor body
        // runs; the handler must exist before the API handlers below, because each one is given
        // it.
        handlerResponse = new Handler(callBackResponse);

        apiHandler = new GetPropertiesAPIHandler(handlerResponse);
        // Each API handler is started here, before any request can be sent through it.
        apiHandler.start();

        userAPIHandler = new SignOutUserAPIHandler(handlerResponse);
        userAPIHandler.start();

        userValidateAPIHandler = new LoginAPIHandler(handlerResponse);
        userValidateAPIHandler.start();
    }

    /**
     * Manejador de las respuestas del ApiHandler.
     */
    private Handler.Callback callBackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Bundle bundle = message.getData();
            // Dispatches on the action name the request put into its bundle; an action not listed
            // here is ignored.
            switch (bundle.getString("ActionObject")) {
                //respuesta de las propiedades con filtros seteados
                case "Constants.GetPropertiesWithFilters":
                    // A code of zero means the request succeeded; any other code is passed
                    // straight to the presenter without parsing.
                    errorCode = message.getData().getInt("ErrorCodeObject");
                    if (errorCode == 0) {
                        String responseData = message.getData().getString(Constants.RESPONSE_KEY);
                        CollectionResponsePropertyLite collectionResponse = null;
                        try {
                            collectionResponse = parse.fromString(responseData, CollectionResponsePropertyLite.class);
                            onGetPropertiesResponse(collectionResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A reply that cannot be parsed is reported as a null collection,
                            // which onGetPropertiesResponse forwards unchanged.
                            onGetPropertiesResponse(null);
                        }
                    } else {
                        //get error info
                        presenter.getErrorAfterGetProperties(errorCode);
                    }
                    break;

                case "Constants.LoginUser":

                    errorCode = bundle.getInt("ErrorCodeObject");
                    if (errorCode == 0) {
                        String responseData = bundle.getString(Constants.RESPONSE_KEY);

                        JsonFactory parse = new AndroidJsonFactory();
                        UserResponse objectResponse;

                        try {

                            objectResponse = parse.fromString(responseData, UserResponse.class);

                            //user validate success
                            if (objectResponse != null && objectResponse.getCode().intValue() == 1 && objectResponse.getUser() != null) {
                                UserWrapper userWrapper = new UserWrapper(objectResponse.getUser());
                                presenter.responseSuccessValidateUserInSesion(userWrapper);

                                //user validate fail
                            } else {
                                // 400 is reported both for a reply that is rejected and, below,
                                // for any parse exception.
                                presenter.responseFaildValidateUserInSesion(400);
                            }

                            //user validate fails
                        } catch (Exception e) {
                            presenter.responseFaildValidateUserInSesion(400);
                        }
                    } else {
                        // A transport error code is passed on unchanged.
                        presenter.responseFaildValidateUserInSesion(errorCode);
                    }
                    break;

                //Obtiene la respuesta al momento de hacer sign out
                case "Constants.SignOutUser":
                    errorCode = message.getData().getInt("ErrorCodeObject");
                    if (errorCode == 0) {
                        // This reply carries an int under the response key rather than JSON. Only
                        // 1 leads to a presenter call; every other code, and every error, produces
                        // no callback.
                        int responseCode = message.getData().getInt(Constants.RESPONSE_KEY);
                        if (responseCode == 1) {
                            presenter.removeDeviceTokenSuccess();
                        }
                    }
                    break;
            }
            // Returning false hands the message on to Handler.handleMessage, which does nothing on
            // a plain Handler.
            return false;
        }
    };

    //----------------------------------------------------------------------------------------------
    //  INTERFAZ - Maps.MapsModel
    //----------------------------------------------------------------------------------------------

    @Override
    public void pauseHandler() {
    }


    /**
     * {@link Maps.MapsModel#getPropertiesWithFilters(SearchFilters, long, String)}
     */
    @Override
    public void getPropertiesWithFilters(SearchFilters searchFilterFrags,
                                         long agentId,
                                         String cursorKey) throws IOException {
        // Converts the stored search filters into the request DTO; the context must already be
        // set.
        FiltersDTO filters = ModelUtils.getFiltersDTO(context, searchFilterFrags);
        Bundle bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.GetPropertiesWithFilters");
        bundle.putLong("Constants.AgentId", agentId);
        // Reads the brand of the agent in session directly, so a signed-in agent is required.
        bundle.putInt("BrandFlag", getUserInSession().getBrand());
        // Filters travel as a JSON string; an IOException from serialization propagates to the
        // caller.
        bundle.putString("Constants.ObjectFilters", filters.toPrettyString());
        bundle.putString("Constants.CursorKey", cursorKey);
        apiHandler.sendRequest(bundle);
    }

    /**
     * {@link Maps.MapsModel#signOutUser(long)}
     */
    @Override
    public void signOutUser(long agentId) {
        Bundle bundleSignOut = new Bundle();
        bundleSignOut.putString("ActionObject", "Constants.SignOutUser");
        bundleSignOut.putLong("Constants.AgentId", agentId);
        userAPIHandler.sendRequest(bundleSignOut);
    }

    /**
     * {@link Maps.MapsModel#stopHandlers()}
     */
    @Override
    public void stopHandlers() {
        // quitSafely lets messages already due be handled before the looper stops.
        apiHandler.getLooper().quitSafely();
    }


    //----------------------------------------------------------------------------------------------
    //  PRIVATE METHODS
    //----------------------------------------------------------------------------------------------

    /**
     * Marca las propiedades devueltas por el backend como pendientes o vistas
     * y las entrega a {@link #presenter}.
     *
     * @param collectionResponsePropertyLite Respuesta del backend con las propiedades achicadas
     */
    private void onGetPropertiesResponse(CollectionResponsePropertyLite collectionResponsePropertyLite) {
        // Logs the item count or "null"; for example, a reply with 3 items logs "con 3
        // propiedades".
        Logger.i(TAG, String.format("Respuesta de busqueda de propiedaes %s",
                (collectionResponsePropertyLite != null ? "con " + (collectionResponsePropertyLite.getItems() != null ?
                        collectionResponsePropertyLite.getItems().size() : 0) + " propiedades" : "null")));
        // When the reply or its item list is null, the flagging is skipped and the reply goes to
        // the presenter as it is.
        if (collectionResponsePropertyLite != null && collectionResponsePropertyLite.getItems() != null) {
            if (offlinePropertiesController == null) {
                offlinePropertiesController = new OfflinePropertiesController(context);
            }

            if (propertiesClickedController == null) {
                propertiesClickedController = new PropertiesClickedController(context);
            }
            // The repositioned list replaces the original items in the reply at the end.
            List<PropertyLite> items = Markers.repositionMarkers(collectionResponsePropertyLite.getItems());
            final ListIterator<PropertyLite> listIterator = items.listIterator();

            while (listIterator.hasNext()) {
                PropertyLite prop = listIterator.next();

                // Flags are stored as extra JSON keys: pending when the id is stored offline,
                // viewed when it was clicked before.
                prop.set("pending", offlinePropertiesController.existPropertyWithId(prop.getId()));
                prop.set("viewed", propertiesClickedController.isPropertyClicked(prop.getId()));
                listIterator.set(prop);
            }

            collectionResponsePropertyLite.setItems(items);
        }

        presenter.setPropertyLiteCollection(collectionResponsePropertyLite);
    }

    /**
     * Devuelve la {@link List} de propiedades en espera por ser guardadas en el backend.
     *
     * @return {@link List} de propiedades en espera
     */
    @Override
    public ArrayList<PropertyLite> getPropertyOfflineList() {
        ArrayList<PropertyLite> offlinePropLiteList = new ArrayList<>();

        if (offlinePropertiesController == null) {
            offlinePropertiesController = new OfflinePropertiesController(context);
        }

        List<CompleteRealStateInfo> offlinerList = offlinePropertiesController.getUnstoredOfflineProperties();

        for (CompleteRealStateInfo complete : offlinerList) {
            // The property's location must be present, because both coordinates are copied from
            // it.
            Property property = ModelUtils.getPropertyInfo(complete.getPropertyInfoWrapper());
            GeoPt geoPt = new GeoPt();
            geoPt.setLatitude(property.getLocation().getLatitude());
            geoPt.setLongitude(property.getLocation().getLongitude());
            PropertyLite propertyLite = new PropertyLite();
            // A JSON factory is set so that the entry can be serialized like the backend items.
            propertyLite.setFactory(new AndroidJsonFactory());
            propertyLite.setCurrency(property.getCurrency());
            // A newly chosen front image takes precedence over the one stored with the property.
            propertyLite.setFrontImage(complete.getNewFrontImage() == null ? property.getFrontImage() : complete.getNewFrontImage());
            propertyLite.setOperationType(property.getOperationType());
            propertyLite.setPrice(property.getAskingPrice());
            propertyLite.setPropertyType(property.getPropertyType());
            propertyLite.setStreet(property.getStreet());
            propertyLite.setBrand(getUserInSession().getBrand());
            // The creation date has no typed setter, so it is stored as an extra key.
            propertyLite.set("CreateDate", property.getCreateDate());
            propertyLite.set("pending", true);
            propertyLite.set("viewed", true);
            propertyLite.setLocation(geoPt);

            offlinePropLiteList.add(propertyLite);
        }

        return offlinePropLiteList;
    }


    @Override
    public void setCompleteRealStateInfo(double latitude, double longitude, int currencyType, int operationType, Integer creationDate, int propertyType, int availability, boolean isAmpi) {
        CompleteRealStateInfo wrapper = new CompleteRealStateInfo();
        PropertyInfoWrapper propertyInfoWrapper = new PropertyInfoWrapper();
        propertyInfoWrapper.setLatitude((float) latitude);
        propertyInfoWrapper.setLongitude((float) longitude);
        propertyInfoWrapper.setCurrency(currencyType);
        propertyInfoWrapper.setOperationType(operationType);
        propertyInfoWrapper.setCreateDate(creationDate);
        propertyInfoWrapper.setPropertyType(propertyType);
        propertyInfoWrapper.setAmpiProperty(isAmpi);
        propertyInfoWrapper.setAvailability(availability);
        propertyInfoWrapper.setAddressVisibility(true);

        UserWrapper userWrapper = getUserInSession();
        // The brand is only set when an agent is in session; otherwise it stays unset.
        if (userWrapper != null) {
            propertyInfoWrapper.setPropertyBrand(userWrapper.getBrand());
        }

        wrapper.setPropertyInfoWrapper(propertyInfoWrapper);
        presenter.setObjectCompleteRealStateInfo(wrapper);
    }

    @Override
    public void deleteUserFromBD(Context context, SignInTypeEnum signInType) {
        deleteFromRealm(context);

        final String sourcePictures = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI/Images/";

        final String sourceBase = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI";

        final String sourcePaymentsDirectories = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/OPI/Payments/";

        File sPayment = new File(sourcePaymentsDirectories);

        File directory = new File(sourcePictures);

        if (sPayment.exists()) {
            String[] files = sPayment.list();
            if (files != null) {
                for (String file : files) {
                    // The result of each delete is ignored, so a failure leaves the file in place
                    // without any error.
                    new File(sPayment, file).delete();
                }
            }
        }

        if (directory.exists()) {
            String[] files = directory.list();
            if (files != null) {
                for (String file : files) {
                    new File(directory, file).delete();
                }
            }

            new File(sourcePictures).delete();
            new File(sourceBase).delete();
        }

        // The presenter is notified whatever the outcome of the file deletions.
        presenter.finishedDeleteUser();
    }

    @Override
    public void validateUserInSesion(UserWrapper userWrapper) {
        Bundle bundle = new Bundle();
        bundle.putString("ActionObject", "Constants.LoginUser");
        bundle.putSerializable("Constants.ObjectLoginUser", Utl_HttpClient.getString(userWrapper));
        userValidateAPIHandler.sendRequest(bundle);
    }

    @Override
    public void stopHandlerUser() {
        // Stops only the login handler; the other two handlers are not touched here.
        userValidateAPIHandler.stopHandler();
    }

    /**
     * Creates the agent controller on first use from the context field. setCompleteRealStateInfo
     * checks the result for null, while the other callers read its brand directly.
     */
    private UserWrapper getUserInSession() {
        if (agentController == null) {
            agentController = new AgentController(context);
        }

        return agentController.getAgent();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces all four cached controllers with new ones built from the given context, so later
     * lazy lookups reuse these instead of creating their own.
     */
    private void deleteFromRealm(Context context1) {
        agentController = new AgentController(context1);
        searchFilterControler = new SearchFilterControler(context1);
        offlinePropertiesController = new OfflinePropertiesController(context1);
        propertiesClickedController = new PropertiesClickedController(context1);

        agentController.deleteAll();
        searchFilterControler.deteleAll();
        offlinePropertiesController.deleteAll();
        propertiesClickedController.deleteAll();
    }


}
