/*
 * setUp, which BaseActivity calls from setContentView, creates the map fragment, and the GoogleMap
 * arrives later in onMapReady; until then the Done button does nothing. Done sends the camera
 * target to the DataManager's geocoder, parses the reply into PlacesResponse and hands its street
 * address, or null, to AddressEditorDialog. The dialog calls back onFinishEditAddress, which fills
 * in a missing location from the camera target before setting the result and finishing. The
 * DataManager is built in onCreate and detached in onDestroy.
 */
package com.cyteza.globalmls.ui.address_chooser;

import android.content.Intent;
import android.os.Bundle;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;
import com.cyteza.globalmls.data.db.model.google.PlacesResponse;
import com.cyteza.globalmls.data.db.model.manage.Address;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.dialog.address_editor.AddressEditorDialog;
import com.cyteza.globalmls.utils.CommonUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks an address on the map: started with "Constants..LOCATION_DATA_EXTRA" (GeoPt JSON) to
 * centre the map there, it geocodes the point under the pin, lets the user correct it in
 * AddressEditorDialog and returns it as "AddressObject" (Address JSON).
 */
public class AddressChooserActivity extends BaseActivity<MvpPresenter> implements OnMapReadyCallback,
        AddressEditorDialog.AddressEditorListener {

    /**
     * Built here rather than reached through a presenter, which this activity never sets, so
     * onDestroy detaches it directly.
     */
    private DataManager dataManager;
    /**
     * Null until onMapReady; geocodeTarget returns early while it is null.
     */
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new AppDataManager(this);
        setContentView(R.layout.activity_address_chooser);
        activeHomeBackButton();
    }

    @Override
    protected void setUp() {
        SupportMapFragment fragment = new SupportMapFragment();
        // commitNow attaches the fragment synchronously, before getMapAsync is called on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.AddressChooser_flMap, fragment).commitNow();
        fragment.getMapAsync(this);
        findViewById(R.id.AddressChooser_btnDone).setOnClickListener(v -> geocodeTarget());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        GeoPt point = CommonUtils.toObject(getIntent().getStringExtra("Constants..LOCATION_DATA_EXTRA"), GeoPt.class);
        // When the extra gives no point, the location saved in the filters is used; when both are
        // missing the camera keeps its default position.
        LatLng target = point != null ? new LatLng(point.getLatitude(), point.getLongitude()) : dataManager.getFilters().getGeoLocation();
        if (target != null) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target).zoom(17).build()));
        }
    }

    /**
     * Geocodes the point under the pin and opens the editor with what the geocoder found.
     */
    private void geocodeTarget() {
        if (map == null) return;
        showLoading();
        // The target is read at the moment Done is pressed, so it is wherever the user has panned
        // the map; the device language sets the language of the result.
        dataManager.getGeocodeFromLocation(map.getCameraPosition().target, Locale.getDefault().getLanguage(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                PlacesResponse places = null;
                try {
                    // An empty body leaves places null, and the editor still opens with no address
                    // filled in.
                    if (response.body() != null) places = CommonUtils.toObject(response.body().string(), PlacesResponse.class);
                } catch (IOException e) {
                    // After a read error the message is shown and the dialog below still opens,
                    // with a null result.
                    onError(R.string.communication_error_message);
                }
                AddressEditorDialog dialog = AddressEditorDialog.getInstance();
                dialog.setResult(places != null ? places.getStreetAddress() : null);
                dialog.show(getSupportFragmentManager(), AddressEditorDialog.class.getSimpleName());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                onError(R.string.communication_error_message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        dataManager.onDetach();
        super.onDestroy();
    }

    @Override
    public void onFinishEditAddress(Address address) {
        // Without a geocoder point the address takes the point under the pin.
        if (address.getLocation() == null) {
            // The dialog opens only from geocodeTarget, which returns when map is null, so map is
            // set by the time this runs.
            LatLng target = map.getCameraPosition().target;
            // GeoPt holds floats, so the double coordinates are narrowed to float precision.
            address.setLocation(new GeoPt((float) target.latitude, (float) target.longitude));
            address.setPublicLocation(address.getLocation().clone());
        }
        setResult(RESULT_OK, new Intent().putExtra("AddressObject", CommonUtils.toJson(address)));
        finish();
    }
}
