/*
 * Drives the map screen by keeping the card carousel and map markers in step with the properties
 * returned for the current filters, and by letting the user draw a freehand polygon that narrows
 * which of them are shown. Results arrive through addResultToAdapter and are stored unfiltered.
 * analyzeProperties then rebuilds both the adapter and the markers from the items inside the drawn
 * polygon while the draw tool is on, or inside the visible map area otherwise. Camera moves and
 * the list source, status and exclusivity choices are read from or written back to the data
 * manager's filters, and results are dropped until onMapReady has run.
 */
package com.cyteza.globalmls.ui.home.map;

import com.asgeirr.businesscard.GeoPt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.Markers;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class MapFragmentPresenter<V extends MapFragmentMvpView> extends BasePresenter<V>
        implements MapFragmentMvpPresenter<V> {

    /**
     * Vertices of the last finished drawing; locationIsWithinBounds tests points against them
     * while the draw tool is active.
     */
    private ArrayList<LatLng> polygonPoints = new ArrayList<>();
    /**
     * Map overlay for the drawn shape; it is removed before a new one is drawn and when the tool
     * is turned off.
     */
    private Polygon polygon;
    private boolean isDrawToolActive;
    private boolean isMapReady;
    private ResultPropertiesAdapter adapter;
    /**
     * Last full result batch as received, so filtering can be rerun after the draw tool changes
     * without asking for the data again.
     */
    private List<PropertyLite> mOriginalItems = new ArrayList<>();
    private ListSource mListSource;

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The presenter is the adapter's listener, so card clicks and image loading come back
        // through onItemClicked and getGlideInstance.
        adapter = new ResultPropertiesAdapter(this);
        getMvpView().setAdapter(adapter);
        // Applies the stored list source and status to the view as soon as it is attached.
        updateView();
    }

    @Override
    public void onDetach() {
        adapter = null;
        mListSource = null;
        polygonPoints = null;
        mOriginalItems = null;
        polygon = null;
        super.onDetach();
    }

    private void updateView() {
        onChangeListSource();
        onSelectStatus();
    }

    private void updateExclusivityToggle() {
        // The toggle is shown only for the MLM source, and only then is its checked state synced
        // from the filters.
        getMvpView().setExclusivityToggleVisibility(mListSource == ListSource.MLM);
        if (mListSource == ListSource.MLM) {
            getMvpView().setExclusivityToggleChecked(getDataManager().getFilters().isExclusivity());
        }
    }

    @Override
    public void changeLocation(LatLng latLng) {
        getMvpView().moveCamera(latLng,
                getDataManager().getFilters().getZoom());
    }

    @Override
    public RequestManager getGlideInstance() {
        return Glide.with(getMvpView().getmContext());
    }

    @Override
    public void onItemClicked(Long id, boolean isOffline) {
        getMvpView().onClickItem(id, isOffline);
    }

    @Override
    public void onMapReady() {
        // Set first so that later calls to addResultToAdapter stop discarding their results.
        isMapReady = true;
        Filter filters = getDataManager().getFilters();
        // Without a usable stored location, fall back to the default center and ask for the device location
        if (filters.getLocation() == null ||
                (filters.getLocation() != null && (filters.getLocation().getLatitude() == 0 || filters.getLocation().getLongitude() == 0f))) {
            getMvpView().moveCamera(Constants.mexicoCenter,
                    filters.getZoom());
            getMvpView().requestCurrentLocation();
        } else {
            getMvpView().moveCamera(filters.getGeoLocation(),
                    filters.getZoom());
        }
    }

    @Override
    public void onMapMove(LatLng cameraCenter, int zoom, float bearing) {
        // Persists centre, zoom and bearing in the filters, which onMapReady and changeLocation
        // read back.
        getDataManager().updateLocationInFilters(cameraCenter, zoom, bearing);
    }

    @Override
    public void addResultToAdapter(List<PropertyLite> propertyLites, boolean eof) {
        // The show-more button follows eof even when the map is not ready and the batch is
        // dropped.
        getMvpView().setShowMoreButtonVisibility(!eof);
        if (!isMapReady) {
            return;
        }
        // An empty or null batch clears the markers and hides the carousel but leaves
        // mOriginalItems and the adapter unchanged.
        if (propertyLites == null || propertyLites.size() == 0) {
            getMvpView().changeCarouselVisibility(false);
            getMvpView().clearOldMarkers();
            getMvpView().showMessage(R.string.theres_no_results_in_this_area);
        } else {
            mOriginalItems.clear();
            mOriginalItems.addAll(propertyLites);
            // The currency is set before analyzeProperties so the rebound cards show prices in the
            // filter currency.
            adapter.setCurrency(getDataManager().getFilters().getCurrency());
            analyzeProperties();
        }
    }

    private void analyzeProperties() {
        getMvpView().clearOldMarkers();
        List<PropertyLite> propertiesToShow = new ArrayList<>();
        for (PropertyLite item : mOriginalItems) {
            // Null or invalid items are dropped before their address is read.
            if (item != null && item.isValid() && locationIsWithinBounds(item.getAddress().getLocation())) {
                propertiesToShow.add(item);
            }
        }
        // The adapter receives a shallow copy, so it and putMarkers get separate list objects.
        adapter.addAll((List<PropertyLite>) ((ArrayList) propertiesToShow).clone());
        getMvpView().putMarkers(propertiesToShow);
    }

    private boolean locationIsWithinBounds(GeoPt geoPt) {
        // With the draw tool on, only membership in the drawn polygon counts, whether or not the
        // point is on screen.
        if (isDrawToolActive) {
            return Markers.contains(new LatLng(geoPt.getLatitude(),
                    geoPt.getLongitude()), polygonPoints);
        }
        return getMvpView().isLocationVisibleOnMap(geoPt);
    }

    @Override
    public void onSelectStatus() {
        StatusTypeEnum status = getDataManager().getFilters().getStatus();
        // Both ids stay 0 if the status matches no case, and are passed to changeStatusButton that
        // way.
        int textId = 0;
        int iconId = 0;
        switch (status) {
            case READY:
                textId = R.string.ready_properties;
                iconId = R.drawable.ic_new_white_24dp;
                break;
            case DRAFT:
                textId = R.string.draft_properties;
                iconId = R.drawable.ic_draft_white_24dp;
                break;
            case ANNOUNCED:
                textId = R.string.announced_properties;
                iconId = R.drawable.ic_announced_white_24dp;
                break;
            case HIDDEN:
                textId = R.string.hidden_properties;
                iconId = R.drawable.ic_hidden_white_24dp;
                break;
            case EXPIRED:
                textId = R.string.expired_properties;
                iconId = R.drawable.ic_expired_white_24dp;
                break;
        }
        getMvpView().changeStatusButton(textId, iconId);
    }

    @Override
    public void onChangeListSource() {
        mListSource = getDataManager().getListSourceSelected();
        // The status button is hidden for MLM, and the add-property button is shown only for
        // MY_LIST.
        getMvpView().showPropertyStatusButton(mListSource != ListSource.MLM);
        getMvpView().showFabAddProperty(mListSource == ListSource.MY_LIST);
        getMvpView().setListSourceToMarkerGenerator(mListSource);
        updateExclusivityToggle();
    }

    @Override
    public void onPageChange(int position) {
        // getItem returns null for an out-of-range position, so a page change with no matching
        // card does nothing.
        PropertyLite propertyLite = adapter.getItem(position);
        if (propertyLite == null) {
            return;
        }
        getMvpView().selectMarkerByObject(propertyLite);
    }

    @Override
    public void onDrawToolClicked() {
        // Turning the tool off removes the overlay and refilters by the visible area.
        // polygonPoints keeps its points, but they are not consulted until a new drawing replaces
        // them.
        if (isDrawToolActive) {
            isDrawToolActive = false;
            changeDrawToolStatus();
            if (polygon != null) {
                polygon.remove();
            }
            polygon = null;
            analyzeProperties();
        } else {
            isDrawToolActive = true;
            changeDrawToolStatus();
            // Filtering is not rerun here; that waits for onDrawFinished.
            getMvpView().startDrawing();
        }
    }

    private void changeDrawToolStatus() {
        getMvpView().showDrawView(isDrawToolActive);
        getMvpView().setDrawToolFabIcon(isDrawToolActive ? R.drawable.ic_close_white_24dp : R.drawable.ic_draw_app_white_24dp);
    }

    @Override
    public void disableDrawToolIfActive() {
        // This only resets the flag and the draw controls: the overlay stays on the map and
        // nothing is refiltered.
        if (!isDrawToolActive) {
            return;
        }
        isDrawToolActive = false;
        changeDrawToolStatus();
    }

    @Override
    public void onDrawFinished(List<LatLng> latLngs) {
        // The points are copied into the presenter's own list, so later polygon tests use this
        // drawing even if latLngs changes.
        polygonPoints.clear();
        polygonPoints.addAll(latLngs);
        PolygonOptions polygonOpts = new PolygonOptions();
        polygonOpts.strokeWidth(5f);
        polygonOpts.addAll(latLngs);
        if (polygon != null) {
            polygon.remove();
        }
        // Any previous overlay is removed first, so at most one polygon is on the map.
        polygon = getMvpView().drawPolygon(polygonOpts);
        analyzeProperties();
    }

    @Override
    public void moveAdapterTo(PropertyLite propertyLite) {
        // getItemPosition returns -1 when the property is not in the adapter, and that value is
        // passed to the view unchanged.
        getMvpView().moveViewPagerToPosition(adapter.getItemPosition(propertyLite));
    }

    @Override
    public void onExclusivityToggleChecked(int checkedId, boolean isChecked) {
        // Only check events are handled; uncheck events return here without saving or reloading.
        if (!isChecked) {
            return;
        }
        Filter filter = getDataManager().getFilters();
        // An id matching neither button leaves exclusivity as it was but still saves the filters
        // and requests properties.
        if (checkedId == R.id.Map_mbtgWithNoExclusivity) {
            filter.setExclusivity(false);
        } else if (checkedId == R.id.Map_mbtgWithExclusivity) {
            filter.setExclusivity(true);
        }
        getDataManager().updateFilters(filter);
        getMvpView().requestProperties(true);
    }

    @Override
    public void onShowMoreClicked() {
        getMvpView().requestProperties(false);
    }
}
