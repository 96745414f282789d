/*
 * Lets the user pick a point on a Google map and turns it into address components through a
 * background geocoding handler, then hands the rounded coordinates and components back to the
 * caller. onCreate starts GeocodingAPIHandler with a main-thread Handler whose callback parses
 * each response and writes the address into the Places search box. setUpView, setUpController and
 * parseBundle then run in that order, and updateView fires only once the options menu, the bundle
 * and the async map are all ready. Camera idle, place selection and the my-location button each
 * lead to a reverse-geocode request. The my-location path goes through permission checks,
 * location-settings checks and a GoogleApiClient connection. The Done item opens
 * AddressComponentsDialogFragment, and its positive click sets RESULT_OK and finishes.
 */
package com.cyteza.globalmls.old.activities.locateAddress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.GeocoderAddressComponents;
import com.cyteza.globalmls.old.core.GeocoderResponseProcessor;
import com.cyteza.globalmls.old.core.PermissionUtil;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.old.dialog.AddressComponentsDialogFragment;
import com.cyteza.globalmls.old.interfaces.Locate;
import com.cyteza.globalmls.old.network.GeocodingAPIHandler;
import com.cyteza.globalmls.old.utils.Logger;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Acts as the listener for the map, the camera, the GoogleApiClient, the Places autocomplete and
 * the components dialog, so its flag fields carry the state shared between these asynchronous
 * callbacks.
 */
public class LocateAddressOnMapActivity extends AppCompatActivity implements Locate.ViewLocate, OnMapReadyCallback,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveListener,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        AddressComponentsDialogFragment.AddressComponentsDialogListener,
        PlaceSelectionListener {

    /**
     * Request codes that tell results apart in onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_PERMISSION_REQUEST_CODE = 1001;
    private static final int REQUEST_CODE_GPS = 1000;
    private static final int OPEN_SYSTEM_SETTINGS = 1002;

    /**
     * Built in onCreate with the one-argument constructor, so it is bound to the main thread's
     * looper and callbackResponse may touch views.
     */
    private Handler handlerResponse;
    /**
     * Started in onCreate and stopped in onDestroy; each request bundle carries an "ActionObject"
     * key that callbackResponse matches on the way back.
     */
    private GeocodingAPIHandler apiHandler;

    private String TAG = "";
    /**
     * Null until onCreateOptionsMenu runs; geocodeLocation and callbackResponse call setVisible on
     * it, so they need the menu to have been inflated.
     */
    private MenuItem miDone;

    /**
     * Filled from the intent bundle, the last known location or the latest geocoder response;
     * onDialogPositiveClick returns this value to the caller.
     */
    private LatLng locationToShow;
    private AutocompleteSupportFragment autocompleteFragment;

    /**
     * Stays null until a geocoder response carries components; while null, Done shows an error
     * dialog instead of the components dialog.
     */
    private GeocoderAddressComponents addressComponents;

    /**
     * The three flags below it gate updateView, which runs only after the map, the menu and the
     * bundle are all ready.
     */
    private boolean isMapReady;
    private boolean isSetupFinished;
    private boolean isParseBundleFinished;
    private GoogleMap mMap;
    /**
     * Non-null only while the forward geocode of the address passed in the bundle is pending; it
     * is cleared after the first response with a location.
     */
    private String addressToShow;

    /**
     * Zoom used by moveCameraPosition. It starts at Java's default 0f, becomes 19 in
     * getLocationFromApi and then follows the user's zoom in onCameraIdle.
     */
    private float currentZoom;
    private String apiKey;
    private View loaderView;
    private boolean isRequestedByUser;

    private FloatingActionButton fabMyLocation;
    private boolean isRequestingPermission;
    private GoogleApiClient locationServiceGoogleApiClient;
    private boolean isRequestedByLocationSettingsRequest;
    private ActionBar actionBar;


    /**
     * Receives PermissionUtil.checkPermission's verdict: ask the system, explain and offer a
     * retry, send the user to settings, or go on when granted.
     */
    private PermissionUtil.PermissionAskListener permissionListener = new PermissionUtil.PermissionAskListener() {
        @Override
        public void onNeedPermission(String permission) {
            isRequestingPermission = true;
            ActivityCompat.requestPermissions(LocateAddressOnMapActivity.this, new String[]{permission}, REQUEST_PERMISSION_REQUEST_CODE);
        }

        @Override
        public void onPermissionPreviouslyDenied(String permission) {
            showPermissionRationalDescriptionDialog(permission);
        }

        @Override
        public void onPermissionDisabled(String permission) {
            showSettingsForPermissionDialog(permission);
        }

        @Override
        public void onPermissionGranted(String permission) {
            // Re-entering checkPermissions is safe because a granted permission sends it to the
            // else branch.
            checkPermissions();
        }
    };

    /**
     * Entry point of the my-location flow, reached from the button, onConnected, the permission
     * result and the return from system settings. Without fine location it defers to
     * PermissionUtil; otherwise it starts requestLocation.
     */
    private void checkPermissions() {
        if (PermissionUtil.shouldAskPermission() && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            PermissionUtil.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION, permissionListener);
        else {
            requestLocation();

            // This branch runs only when PermissionUtil says no runtime request is needed or the
            // permission is already held, which the map's my-location layer requires.
            if (isMapReady) mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Non-cancelable, so the user must choose: Yes opens this app's details screen and the
     * OPEN_SYSTEM_SETTINGS result re-runs checkPermissions; No finishes the activity.
     */
    private void showSettingsForPermissionDialog(String permission) {
        String rationalDescription = "";

        // Only fine location has its own text; any other permission gets just the settings suffix.
        switch (permission) {
            case android.Manifest.permission.ACCESS_FINE_LOCATION:
                rationalDescription = getString(R.string.access_fine_not_allowed);
                break;
        }

        rationalDescription = String.format("%s %s", rationalDescription, getString(R.string.go_to_system_settings));

        AlertDialog.Builder builder = new AlertDialog.Builder(LocateAddressOnMapActivity.this);

        builder.setTitle(R.string.title_permission_denied);
        builder.setCancelable(false);
        builder.setMessage(rationalDescription);

        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Lauching Android System Settings
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A "package" URI with this app's package name points the details screen at this
                // app.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, OPEN_SYSTEM_SETTINGS);
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                finish();
            }
        });

        builder.show();
    }

    /**
     * Retry asks again with REQUEST_PERMISSION_REQUEST_CODE, so the answer comes back through
     * onRequestPermissionsResult into checkPermissions; the negative button finishes the activity.
     */
    private void showPermissionRationalDescriptionDialog(final String permission) {
        String rationalDescription = "";

        switch (permission) {
            case android.Manifest.permission.ACCESS_FINE_LOCATION:
                rationalDescription = getString(R.string.message_rationale_access_fine_get_location);
                break;
        }

        rationalDescription = String.format("%s %s", rationalDescription, getString(R.string.want_to_deny_this_permission));
        AlertDialog.Builder builder = new AlertDialog.Builder(LocateAddressOnMapActivity.this);

        builder.setTitle(R.string.title_permission_denied);
        builder.setCancelable(false);
        builder.setMessage(rationalDescription);

        builder.setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                ActivityCompat.requestPermissions(LocateAddressOnMapActivity.this, new String[]{permission}, REQUEST_PERMISSION_REQUEST_CODE);
            }
        });

        builder.setNegativeButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                LocateAddressOnMapActivity.this.finish();
            }
        });

        builder.show();
    }

    /**
     * Runs on the main thread for each message from apiHandler. Returning false lets Handler's own
     * handleMessage run afterwards, as the Handler contract specifies.
     */
    private Handler.Callback callbackResponse = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle responseBundle = msg.getData();
            String actionObject = responseBundle.getString("ActionObject");

            // Every message must carry ActionObject, since a switch on a null String throws
            // NullPointerException; the case label is a plain string literal that must match the
            // one put by geocodeLocation and geocodeAddress.
            switch (actionObject) {
                case "Constants.GeocodingApi":
                    // The loader is hidden and Done is shown before the outcome is checked, so
                    // this happens on failure too.
                    LocateAddressOnMapActivity.this.showProgress(false);
                    LocateAddressOnMapActivity.this.miDone.setVisible(true);

                    GeocoderResponseProcessor response = (GeocoderResponseProcessor) responseBundle.getSerializable(Constants.RESPONSE_KEY);

                    // A missing response only shows a dialog and leaves the previous
                    // addressComponents and locationToShow unchanged.
                    if(response == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LocateAddressOnMapActivity.this);

                        builder.setCancelable(false);
                        builder.setMessage(getString(R.string.error_title_dialog));

                        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    }

                    // Overwritten even with null, so a response without components sends the next
                    // Done tap to the error dialog.
                    addressComponents = response.getAddressComponents();

                    // Construimos la dirección: calle y número, sublocalidad, localidad y país
                    if (addressComponents != null) {
                        locationToShow = response.getLocation();

                        // Moves the camera once to the result of the bundle's address. Clearing
                        // addressToShow keeps later responses, such as those from camera idle,
                        // from moving the camera.
                        if (addressToShow != null && locationToShow != null) {
                            addressToShow = null;
                            moveCameraPosition(locationToShow);
                        }

                        // For example, route "Main St", number "12", no sublocality, locality
                        // "Springfield" and country "US" give "Main St 12, Springfield, US".
                        StringBuilder stringBuilder = new StringBuilder();

                        if(addressComponents.getRoute() != null)
                        {
                            stringBuilder.append(addressComponents.getRoute());
                        }

                        if(addressComponents.getStreetNumber() != null)
                        {
                            stringBuilder.append(" " + addressComponents.getStreetNumber());
                        }

                        if(addressComponents.getRoute() != null)
                        {
                            stringBuilder.append(", ");
                        }

                        if (addressComponents.getSublocalityLv1() != null) {
                            stringBuilder.append(addressComponents.getSublocalityLv1() + ", ");
                        }

                        if (addressComponents.getLocality() != null) {
                            stringBuilder.append(addressComponents.getLocality() + ", ");
                        }

                        if (addressComponents.getCountry() != null) {
                            stringBuilder.append(addressComponents.getCountry());
                        }

                        // Shows the resolved address in the Places search box, replacing whatever
                        // the user typed.
                        autocompleteFragment.setText(stringBuilder.toString());
                    } else {
                        autocompleteFragment.setText(LocateAddressOnMapActivity.this.getString(R.string.address_unavailable));
                    }
                    break;
            }

            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_address_on_map);

        // The handler and the started API thread exist before setUpView, so any geocode triggered
        // later has somewhere to send its request.
        handlerResponse = new Handler(callbackResponse);

        apiHandler = new GeocodingAPIHandler(handlerResponse);
        apiHandler.start();

        setUpView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // miDone is assigned before isSetupFinished is set, so updateView's geocoding can rely on
        // the done item whenever that flag is true.
        getMenuInflater().inflate(R.menu.menu_locate_property_on_map, menu);
        miDone = menu.findItem(R.id.LocatePropertyOnMap_action_done);
        isSetupFinished = true;
        if (isParseBundleFinished) updateView();

        return true;
    }

    /**
     * Also reached from the toolbar's home item through onOptionsItemSelected; it marks the result
     * as cancelled.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping auto-manage and disconnecting leaves the client built but disconnected, so
        // connectLocationApiClient later takes its reconnect branch.
        if (locationServiceGoogleApiClient != null && locationServiceGoogleApiClient.isConnected()) {
            locationServiceGoogleApiClient.stopAutoManage(this);
            locationServiceGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the geocoding handler started in onCreate.
        stopHandlers();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grandResults) {
        // Re-runs checkPermissions whatever was granted; a denial then goes back through
        // PermissionUtil to the rationale or settings dialogs.
        if (requestCode == REQUEST_PERMISSION_REQUEST_CODE) checkPermissions();
    }

    /**
     * Finds the views, shrinks the autocomplete input text and then hands over to setUpController.
     * API 23 and above use the one-argument setTextAppearance; older versions need the Context
     * overload.
     */
    @Override
    public void setUpView() {
        actionBar = getSupportActionBar();

        loaderView = findViewById(R.id.LocateAddresOnMap_rlLoaderView);

        fabMyLocation = findViewById(R.id.LocateAddresOnMap_fabMyLocation);

        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.PropertiesOnMap_vPlacesCompleteFragment);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ((EditText) autocompleteFragment.getView().
                    findViewById(R.id.places_autocomplete_search_input)).setTextAppearance(android.R.style.TextAppearance_Material_Small);
        } else {
            ((EditText) autocompleteFragment.getView().
                    findViewById(R.id.places_autocomplete_search_input)).setTextAppearance(this, android.R.style.TextAppearance_Material_Small);
        }

        setUpController();
    }

    @Override
    public void setUpController() {
        // Places must be initialized before the autocomplete fragment is used.
        Places.initialize(this, getString(R.string.api_places));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so nothing here may use mMap.
        mapFragment.getMapAsync(this);

        apiKey = getString(R.string.api_maps_geocoding);

        // LAT_LNG must be among the requested fields because onPlaceSelected reads
        // place.getLatLng().
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME,
                Place.Field.ADDRESS, Place.Field.LAT_LNG));
        autocompleteFragment.setOnPlaceSelectedListener(this);

        fabMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(LocateAddressOnMapActivity.this, R.string.getting_location_message, Toast.LENGTH_SHORT).show();
                checkPermissions();
            }
        });

        // Called last, after the listeners are attached; parseBundle may trigger updateView.
        parseBundle(getIntent().getExtras());
    }


    /**
     * En esta función vamos a determinar si está activo el GPS, posteriormente verificamos si
     * la clase de la API de Ubicación está conectada o no.
     * Con este dato procedemos a realizar una llamada a la API de Ubicación para conectar o
     * solicitar al usuario que habilite el GPS
     */
    private void requestLocation() {
        // With GPS off, showLocationRequest asks the system to enable location, connecting the
        // client first if needed.
        if (!isGpsEnabled()) {
            Log.i(TAG, "GPS inhabilitado");

            showLocationRequest();
        } else {
            Log.i(TAG, "GPS habilitado");

            if (isConnectLocationApiClient()) {
                getLocationFromApi();
            } else {
                // Once connected, onConnected calls checkPermissions, which comes back here and
                // now takes the getLocationFromApi branch.
                connectLocationApiClient();
            }
        }
    }

    /**
     * Corroboramos si el GPS del dispositivo se encuentra activo
     */
    private boolean isGpsEnabled() {
        // Any exception from the provider check is logged and treated as GPS disabled.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Logger.d(TAG, String.format("GPS %senabled ", gps_enabled ? "" : "not "));
        } catch (Exception ex) {
            Logger.d(TAG, "GPS not enabled " + ex.getMessage());
        }
        return gps_enabled;
    }

    @Override
    public void parseBundle(Bundle bundle) {
        // A null bundle leaves both targets null and sets no title, so updateView then does
        // nothing.
        if (bundle != null) {
            locationToShow = bundle.getParcelable("PropertyLocationObject");
            addressToShow = bundle.getString("AddressObject");

            // A missing FromActivityObject reads as 0 and selects the address title; only the
            // property-info layout id selects the property title.
            if (bundle.getInt("FromActivityObject") == R.layout.fragment_property_info) {
                setTitle(getString(R.string.title_activity_locate_property_on_map));
            } else {
                setTitle(getString(R.string.title_activity_locate_address_on_map));
            }
        }

        // Whichever comes last, this, the menu (onCreateOptionsMenu, which sets isSetupFinished) or
        // the map (onMapReady), runs updateView; geocoding needs the menu's done item and the map.
        isParseBundleFinished = true;

        if (isSetupFinished)
            updateView();
    }

    /**
     * Coordinates win over an address. Reverse geocoding starts at once; forward geocoding moves
     * the camera only when its response arrives. If the map isn't ready, onMapReady calls this
     * again.
     */
    @Override
    public void updateView() {
        if (isMapReady) {
            if (locationToShow != null) { // Si tenemos las coordenadas geograficas (latitud y longitud) hacemos el geocoding inverso
                moveCameraPosition(locationToShow);
                geocodeLocation(locationToShow);
            } else if (addressToShow != null) { // Si tenemos la direccion geograficas hacemos el geocoding directo
                geocodeAddress(addressToShow);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final android.view.MenuItem item) {


        switch (item.getItemId()) {
            case R.id.LocatePropertyOnMap_action_done:
                // addressComponents is null until a geocoding response with components arrives.
                if (addressComponents == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LocateAddressOnMapActivity.this);

                    builder.setTitle(getResources().getString(R.string.error_title_dialog));
                    builder.setCancelable(false);
                    builder.setMessage(R.string.address_not_obtained);

                    builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                } else {
                    Bundle params = new Bundle();
                    params.putSerializable("AddressComponentsObject", addressComponents);

                    // The dialog receives the current components; its positive button comes back
                    // through onDialogPositiveClick.
                    DialogFragment addressComponentsDialogFragment = AddressComponentsDialogFragment.newInstance(params);
                    addressComponentsDialogFragment.show(getSupportFragmentManager(), "AddressComponentsDialogFragment");
                }
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }

        // The result of super is returned even for handled items.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Obtenemos la información actual del GPS
     */
    @Override
    public void getLocationFromApi() {
        // Set before moving so the camera lands close in on the device's position.
        currentZoom = 19.0f;

        // Reads the last known fix through the client, so the client is expected to be connected
        // here.
        Location myCurrentlocation = LocationServices.FusedLocationApi.getLastLocation(locationServiceGoogleApiClient);

        // Cuando encontramos la información actual de la ubicación
        if (myCurrentlocation != null) {
            Log.d(TAG, "Location from API " + myCurrentlocation.getLatitude() + "," + myCurrentlocation.getLongitude());

            locationToShow = new LatLng(myCurrentlocation.getLatitude(), myCurrentlocation.getLongitude());

            // Without a map only locationToShow is stored; no camera move or geocode happens.
            if (isMapReady) {
                isRequestedByUser = true;

                moveCameraPosition(locationToShow);
                geocodeLocation(locationToShow);
            }

            // Disconnecting after a fix means the next button tap goes through
            // connectLocationApiClient's reconnect, then onConnected and checkPermissions again.
            if (locationServiceGoogleApiClient != null && locationServiceGoogleApiClient.isConnected()) {
                locationServiceGoogleApiClient.stopAutoManage(this);
                locationServiceGoogleApiClient.disconnect();
            }
        } else {
            // With no last known fix, a single update is requested and the read is tried again
            // when it arrives.
            final FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
            locationClient.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    // Removing the callback on the first result limits it to one update; the retry
                    // then reads the last known location again rather than using this result.
                    locationClient.removeLocationUpdates(this);
                    getLocationFromApi();
                }
            }, null);
        }
    }

    /**
     * Marks the map ready, disables the built-in my-location button because fabMyLocation serves
     * that role, and runs updateView if the menu and bundle are already done.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        isMapReady = true;
        mMap = googleMap;

        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        if (isSetupFinished && isParseBundleFinished) updateView();

        // If the client connected before the map was ready, onConnected returned early, so it is
        // replayed here to attach the camera listeners.
        if (isConnectLocationApiClient()) onConnected(null);
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int code) {
    }

    /**
     * Moves to the chosen place and reverse-geocodes it; when the animation ends, onCameraIdle
     * also geocodes the camera target.
     */
    @Override
    public void onPlaceSelected(Place place) {
        moveCameraPosition(place.getLatLng());
        geocodeLocation(place.getLatLng());
    }

    @Override
    public void onError(Status status) {
    }

    @Override
    public void onCameraMoveStarted(int i) {

    }

    /**
     * Remembers the user's zoom for later programmatic moves and reverse-geocodes the map's
     * centre, so panning the map picks the location.
     */
    @Override
    public void onCameraIdle() {
        currentZoom = mMap.getCameraPosition().zoom;

        geocodeLocation(mMap.getCameraPosition().target);
    }

    @Override
    public void onCameraMove() {
    }

    /**
     * Builds the query from the raw doubles; for example (40.5, -3.7) gives
     * "latlng=40.5,-3.7&key=" followed by apiKey. A null position sends nothing.
     */
    private void geocodeLocation(LatLng latLng) {
        if (latLng != null) {
            showProgress(true);
            miDone.setVisible(true);

            String complement = "latlng=" + latLng.latitude + "," + latLng.longitude + "&key=" + apiKey;

            showProgress(true);

            Bundle request = new Bundle();
            request.putString("ActionObject", "Constants.GeocodingApi");
            request.putString("Constants.ComplementGeociding", complement);

            apiHandler.sendRequest(request);
        }
    }

    /**
     * Only spaces are replaced, so "12 Main St" becomes "address=12+Main+St&key=..." and other
     * characters pass through unchanged. Unlike geocodeLocation, it leaves miDone alone.
     */
    private void geocodeAddress(String address) {
        if (address != null) {
            String complement = "address=" + address.replace(" ", "+")
                    + "&key=" + apiKey;

            showProgress(true);

            Bundle request = new Bundle();
            request.putString("ActionObject", "Constants.GeocodingApi");
            request.putString("Constants.ComplementGeociding", complement);

            apiHandler.sendRequest(request);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Constants.GET_LOCATION_BY_ADDRESS");

        // Runs on every start: the first start builds and connects the client, and later starts
        // reconnect it after onStop's disconnect.
        showLocationRequest();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader takes no layout space.
     */
    public void showProgress(boolean isVisible) {
        loaderView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Camera listeners are attached only after the client connects and the map is ready; if
        // the map comes later, onMapReady runs this again.
        if (isMapReady) {
            mMap.setOnCameraMoveStartedListener(this);
            mMap.setOnCameraMoveListener(this);
            mMap.setOnCameraIdleListener(this);
            // checkPermissions goes on into requestLocation, which now finds the client connected.
            checkPermissions();
        }
    }

    /**
     * Returns the components the dialog passes back, together with locationToShow rounded to at
     * most five decimals.
     */
    @Override
    public void onDialogPositiveClick(GeocoderAddressComponents addressComponents) {
        Intent intent = new Intent();
        DecimalFormat decimalFormat = Utils.getCustomDecimalFormat("#,###.#####");
        // CEILING rounds toward positive infinity: 40.4167754 becomes 40.41678 and -3.7037902
        // becomes -3.70379. Latitudes and longitudes stay below 1000 in magnitude, so the
        // pattern's grouping never appears in the text passed to parseDouble.
        decimalFormat.setRoundingMode(RoundingMode.CEILING);

        intent.putExtra("GeocoderApiResponseObject",
                new LatLng(Double.parseDouble((decimalFormat.format(locationToShow.latitude))),
                        Double.parseDouble((decimalFormat.format(locationToShow.longitude)))));
        intent.putExtra("AddressComponentsObject", addressComponents);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Requires mMap to be set by onMapReady. The bearing of 0 undoes any rotation made by the
     * user, while the zoom stays at currentZoom.
     */
    private void moveCameraPosition(LatLng location) {
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition
                (new CameraPosition.Builder()
                        .target(location)
                        .zoom(currentZoom)
                        .bearing(0)
                        .build()));
    }

    public void stopHandlers() {
        // Called from onDestroy so the geocoding handler doesn't outlive the activity.
        apiHandler.stopHandler();
    }

    /**
     * Con esta función verificamos si tenemos una instancia de la clase (OBJETO) de la API de Ubicación
     * y esta puede saber si se encuentra conectada
     */
    private boolean isConnectLocationApiClient()
    {
        if (locationServiceGoogleApiClient == null) {
            return false;
        }
        else
        {
            return locationServiceGoogleApiClient.isConnected();
        }
    }


    /**
     * Con esta función desplegamos el dialogo flotante para activar el GPS
     */
    public void showLocationRequest()
    {
        Log.i(TAG, "Solicitando ubicación");
        // Without a connection it only connects; onConnected then comes back here through
        // checkPermissions and requestLocation if GPS is still off.
        if(!isConnectLocationApiClient())
        {
            connectLocationApiClient();
            isRequestedByLocationSettingsRequest = true;
        }
        else
        {
            isRequestedByLocationSettingsRequest = false;
            // High accuracy with a 30-second interval and a 1-second fastest interval is the
            // request whose settings are checked.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(1000);
            LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // Asks for the settings dialog to be shown when a change is needed.
            settingsRequestBuilder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> locationSettingsResultPendingResult =
                    LocationServices.SettingsApi.checkLocationSettings(locationServiceGoogleApiClient, settingsRequestBuilder.build());
            locationSettingsResultPendingResult.setResultCallback(locationSettingsResult -> {
                final Status status = locationSettingsResult.getStatus();
                final LocationSettingsStates states = locationSettingsResult.getLocationSettingsStates();
                // SUCCESS reads the location right away; RESOLUTION_REQUIRED opens the system
                // dialog, whose answer arrives in onActivityResult under REQUEST_CODE_GPS. Other
                // status codes do nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocationFromApi();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(LocateAddressOnMapActivity.this, REQUEST_CODE_GPS);
                        } catch (IntentSender.SendIntentException e) {}
                        break;
                }
            });
        }
    }

    /**
     * Conectamos a la API de Ubicación de google
     */
    private void connectLocationApiClient()
    {
        // enableAutoManage with client id 1 ties the connection to this activity's lifecycle and
        // connects it without an explicit connect() call; the activity is registered both for
        // connection callbacks and for failures.
        if (locationServiceGoogleApiClient == null) {
            locationServiceGoogleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .enableAutoManage(this, 1, this)
                    .addApi(LocationServices.API)
                    .addOnConnectionFailedListener(this)
                    .addConnectionCallbacks(this)
                    .build();

        } else if (locationServiceGoogleApiClient != null && !locationServiceGoogleApiClient.isConnected()) {
            // Reached after onStop or getLocationFromApi disconnected the existing client.
            locationServiceGoogleApiClient.reconnect();
        }
    }

    /**
     * Con esta función desconectamos la API de Ubicación
     */
    public void disconnectLocationApiClient()
    {
        Log.i(TAG, "Desconectando API de Ubicación");
        // Called when the user declines the location-settings dialog.
        if(locationServiceGoogleApiClient != null)
        {
            if(locationServiceGoogleApiClient.isConnected())
            {
                locationServiceGoogleApiClient.disconnect();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_GPS:
                switch (resultCode) {
                    // Enabling location may leave no last fix yet; getLocationFromApi then asks
                    // for a single update.
                    case Activity.RESULT_OK:
                        Toast.makeText(this,R.string.waiting_for_location,Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "Permiso de ubicación consedida");
                        getLocationFromApi();
                        break;

                    case Activity.RESULT_CANCELED:
                        Log.i(TAG, "Permiso de ubicación denegada");

                        disconnectLocationApiClient();
                        break;
                }
                break;

            case OPEN_SYSTEM_SETTINGS:
                // Permissions are re-checked whatever resultCode the settings screen returns.
                checkPermissions();
                break;
        }
    }
}
