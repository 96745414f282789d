package com.cyteza.globalmls.ui.home.map;

import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Presenter for the map tab; it receives map, carousel and drawing events from MapFragment.
 */
public interface MapFragmentMvpPresenter<V extends MapFragmentMvpView>
        extends MvpPresenter<V>, ResultPropertiesAdapter.ResultPropertiesListener {

    /**
     * Use to communicate that the map has been initialized
     */
    void onMapReady();

    /**
     * Add the result set to the adapter
     */
    void addResultToAdapter(List<PropertyLite> data, boolean clear);


    /**
     * Changes the current location shown in map
     */
    void changeLocation(LatLng location);

    /**
     * Called when the carousel page changes
     */
    void onPageChange(int position);

    /**
     * Callback to interact with the status button
     */
    void onSelectStatus();

    /**
     * Switch the list source
     */
    void onChangeListSource();

    /**
     * After finish drawing we notify that everything is done
     */
    void onDrawFinished(List<LatLng> latLngs);

    /**
     * Move the adapter to the property selected on the map
     */
    void moveAdapterTo(PropertyLite property);

    /**
     * Handles the show more button click
     */
    void onShowMoreClicked();

    /**
     * Disable the draw tool if it's active
     */
    void disableDrawToolIfActive();

    /**
     * Called when the map camera moves
     */
    void onMapMove(LatLng targetLocation, int distance, float zoom);

    /**
     * Switch between show only exclusive properties or all
     */
    void onExclusivityToggleChecked(int checkedId, boolean isChecked);

    /**
     * Called when the draw tool button is pressed.
     */
    void onDrawToolClicked();
}
