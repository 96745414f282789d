package com.cyteza.globalmls.ui.home.map;

import android.view.View;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.home.HomeFragmentListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

/**
 * View contract for the map tab; it also takes map, click and drawing callbacks, so the
 * implementing fragment is the listener for all of them.
 */
public interface MapFragmentMvpView extends MvpView, HomeFragmentListener, OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, View.OnClickListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, DrawView.DrawListener {

    /**
     * Set the adapter to be used on view pager
     */
     void setAdapter(ResultPropertiesAdapter adapter);

    /**
     * Set visible property status button
     */
    void showPropertyStatusButton(boolean visible);

    /**
     * Use to apply again the queries
     * with the current map location
     */
    void updateLocationRequest();

    /**
     * Request new properties to the home fragment
     */
    void requestProperties(boolean doUpdate);

    /**
     * Modify the status button according to the current
     * policy-property status combination
     */
    void changeStatusButton(int statusResId,  int colorResId);

    /**
     * Ask the home fragment for user current location
     */
    void requestCurrentLocation();

    /**
     * Set the add property fab visibility
     */
    void showFabAddProperty(boolean isMvp);

    /**
     * Set the property selected on the list to the map
     */
    void selectMarkerByObject(PropertyLite property);

    /**
     * Start the whole list view to show the property selected
     */
    void onClickItem(long id, boolean shouldMakeAnimation);

    /**
     * Changes between the different list sources on marker generator
     */
    void setListSourceToMarkerGenerator(ListSource listSource);

    /**
     * Add the new properties to the current map markers
     * and keep the property associated to each marker
     */
    void putMarkers(List<PropertyLite> propertyLiteList);

    /**
     * Checks if a location is contained inside the current bounds
     *  map area
     * @param location coordinates point
     */
    boolean isLocationVisibleOnMap(GeoPt location);

    /**
     * Move the map camera to the new position
     */
    void moveCamera(LatLng location, float zoom);

    /**
     * Remove all the markers already written map
     */
    void clearOldMarkers();

    /**
     * Move adapter to position when to select a property
     */
    void moveViewPagerToPosition(int itemIndex);

    /**
     * true expands the carousel bottom sheet, false hides it.
     */
    void changeCarouselVisibility(boolean canClose);

    void setExclusivityToggleVisibility(boolean isVisible);

    void setExclusivityToggleChecked(boolean isChecked);

    void setShowMoreButtonVisibility(boolean visiblity);

    /**
     * The draw overlay sits above the map, so while visible it may take touches meant for the map.
     */
    void showDrawView(boolean visible);

    void setDrawToolFabIcon(int iconRes);

    /**
     * Arms the draw overlay for one stroke; its listener must already be set.
     */
    void startDrawing();

    /**
     * The returned Polygon lets the caller remove the shape later; fill and stroke colours are
     * applied by the view.
     */
    Polygon drawPolygon(PolygonOptions polygonOptions);

}
