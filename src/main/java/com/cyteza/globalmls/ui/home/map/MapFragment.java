/*
 * Shows property search results as map markers and in a bottom-sheet carousel, and offers a
 * freehand draw tool over the map. The presenter drives the content; the fragment forwards map,
 * marker, carousel and button events to the presenter or to the host activity's
 * HomeActivityListener. mapMarkers ties each marker to its property, and selecting a marker
 * replaces it with a restyled copy. The flags ignoreIdleCamera, isCarusellExpanded and
 * canChangePage coordinate camera-idle queries with marker taps and page swipes. Views are wired
 * in setUp, but the map arrives later through getMapAsync, and the map-dependent calls need mMap
 * set.
 */
package com.cyteza.globalmls.ui.home.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.asgeirr.businesscard.GeoPt;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.base.BaseFragment;
import com.cyteza.globalmls.ui.home.HomeActivityListener;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.Logger;
import com.cyteza.globalmls.utils.MarkerGenerator;
import com.cyteza.globalmls.utils.Markers;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapFragment extends BaseFragment implements MapFragmentMvpView,
        MaterialButtonToggleGroup.OnButtonCheckedListener {

    private HomeActivityListener listener;
    private MapFragmentMvpPresenter<MapFragmentMvpView> presenter;
    private GoogleMap mMap;

    // Where we store each marker and its associated property
    private Map<Marker, PropertyLite> mapMarkers = new LinkedHashMap<>();

    private View pbLoader;
    private ViewPager2 vpPropertyResults;
    private MaterialButton mbPropertyStatus;
    private FloatingActionButton fabAddProperty, fabDrawTool;
    private View btnMakeNewRequest, btnShowMoreProperties;
    private BottomSheetBehavior sheetBehavior;
    private MaterialButtonToggleGroup mbtgExclusivity;

    // When the user click manually the market we don't have to update the
    // user location in the map
    private boolean ignoreIdleCamera;

    // When the user opens the carousel, simulates a button
    // request new location on idle camera move
    private boolean isCarusellExpanded;

    // To control page change, only will change when the user changes
    // shown view.
    private boolean canChangePage;

    // To modify the selected property marker we hold the last marker selected
    private Marker lastMarkerSelected;

    private MarkerGenerator mGenerator;
    private DrawView dvDraw;
    private int strokeColor;
    private int fillColor;


    /**
     * The tab index is kept in the fragment arguments under "TabIndexKey", which the framework
     * restores when the fragment is recreated.
     */
    public static MapFragment newInstance(int index) {
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TabIndexKey", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the activity does not implement HomeActivityListener, the cast throws, the error is
        // logged and listener stays null.
        try {
            listener = (HomeActivityListener) getActivity();
        } catch (Exception e) {
            Logger.e("MapFragment", "Must implement MapFragmentListener on Activity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_map, container, false);
        setUp(view);
        presenter = new MapFragmentPresenter<>();
        presenter.onAttach(this);
        return view;
    }

    @Override
    public void onDetach() {
        mMap = null;
        listener = null;
        vpPropertyResults = null;
        mapMarkers = null;
        // The generator and the draw view release their own references before the fields are
        // cleared.
        mGenerator.detach();
        mGenerator = null;
        mbPropertyStatus = null;
        fabAddProperty = null;
        fabDrawTool = null;
        lastMarkerSelected = null;
        sheetBehavior = null;
        dvDraw.detach();
        dvDraw = null;
        onPageChangeCallback = null;
        btnMakeNewRequest = null;
        btnShowMoreProperties = null;
        super.onDetach();
    }

    @Override
    protected void setUp(View view) {
        SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, and mMap stays null until it does.
        mapFragment.getMapAsync(this);
        pbLoader = view.findViewById(R.id.Map_pbLoader);
        dvDraw = view.findViewById(R.id.Map_dvView);
        vpPropertyResults = view.findViewById(R.id.Map_vpPropertyResults);
        mbPropertyStatus = view.findViewById(R.id.Map_mbPropertyStatus);
        fabAddProperty =view.findViewById(R.id.Map_fabAddProperty);
        fabDrawTool = view.findViewById(R.id.Map_fabDrawTool);
        btnMakeNewRequest = view.findViewById(R.id.Map_btnMakeNewRequest);
        btnShowMoreProperties = view.findViewById(R.id.Map_btnShowMore);
        mbtgExclusivity = view.findViewById(R.id.Map_mbtgExclusivity);
        // BottomSheetBehavior.from requires the pager to be a CoordinatorLayout child that has a
        // BottomSheetBehavior in its layout, otherwise it throws.
        sheetBehavior = BottomSheetBehavior.from(vpPropertyResults);
        mGenerator = new MarkerGenerator(getContext());
        mbtgExclusivity.addOnButtonCheckedListener(this);

        // The margin for the pageTransformer
        final float pageMargin  = getResources()
                .getDimensionPixelOffset(R.dimen.pageMargin);
        final float pageOffset = getResources()
                .getDimensionPixelOffset(R.dimen.offset);

        vpPropertyResults.setClipToPadding(false);
        // The callback field is set by its initializer when the fragment is constructed, so it is
        // non-null here.
        vpPropertyResults.registerOnPageChangeCallback(onPageChangeCallback);
        vpPropertyResults.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps three pages bound on each side so that neighbouring cards are laid out and can
        // peek in.
        vpPropertyResults.setOffscreenPageLimit(3);
        vpPropertyResults.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Shifts each page against its position: with offset 20 px and margin 10 px, the
                // page at position 1 moves by -50 px, pulling it partly on screen; in RTL the sign
                // flips.
                float val = position *-(2*pageOffset + pageMargin);
                if (vpPropertyResults.getOrientation()
                        == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (ViewCompat.getLayoutDirection(vpPropertyResults)
                            == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.setTranslationX(-val);
                    } else {
                        page.setTranslationX(val);
                    }
                } else {
                    page.setTranslationY(val);
                }
            }
        });
        // All these buttons route to onClick(View), which dispatches on view id.
        btnMakeNewRequest.setOnClickListener(this);
        btnShowMoreProperties.setOnClickListener(this);
        fabAddProperty.setOnClickListener(this);
        mbPropertyStatus.setOnClickListener(this);
        dvDraw.setOnDrawListener(this);
        fabDrawTool.setOnClickListener(this);
        fillColor = ContextCompat.getColor(getmContext(), R.color.primary_transparent);
        strokeColor = ContextCompat.getColor(getmContext(), R.color.primary_dark);
        // Hidden before the callback is added, so this change does not reach onBottomSheetCallback
        // and isCarusellExpanded keeps its false default.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.addBottomSheetCallback(onBottomSheetCallback);
    }

    @Override
    public void showLoading() {
        pbLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbLoader.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.Map_btnMakeNewRequest:
                // The manual refresh button is hidden before the query it triggers is sent.
                btnMakeNewRequest.setVisibility(View.GONE);
                updateLocationRequest();
                break;
            case R.id.Map_btnShowMore:
                presenter.onShowMoreClicked();
                break;
            case R.id.Map_mbPropertyStatus:
                // The draw tool is turned off before the status selector opens.
                presenter.disableDrawToolIfActive();
                listener.onStatusButtonClicked();
                break;
            case R.id.Map_fabAddProperty:
                listener.onFamAddPropertyClicked();
                break;
            case R.id.Map_fabDrawTool:
                presenter.onDrawToolClicked();
                break;
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setRotateGesturesEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnCameraIdleListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setMapStyle(CommonUtils.getMapStyle(getmContext()));
        // Called last, so the presenter finds the map configured and its listeners in place.
        presenter.onMapReady();
    }

    @Override
    public void setAdapter(ResultPropertiesAdapter adapter) {
        vpPropertyResults.setAdapter(adapter);
    }

    @Override
    public void updateLocation(LatLng latLng) {
        // Skipped when the fragment is no longer attached to its activity.
        if (!isAdded()) return;
        presenter.changeLocation(latLng);
    }

    @Override
    public void showPropertyStatusButton(boolean visible) {
        mbPropertyStatus.setVisibility(visible ? View.VISIBLE: View.INVISIBLE);
    }

    @Override
    public void setPropertiesResult(List<PropertyLite> properties,
                                    boolean doUpdate, boolean clearCurrent) {
        if (!isAdded()) return;
        // doUpdate goes to the presenter parameter named clear; clearCurrent is not passed on.
        presenter.addResultToAdapter(properties, doUpdate);
    }

    @Override
    public void onChangeStatus() {
        presenter.onSelectStatus();
    }

    @Override
    public void showFabAddProperty(boolean visible) {
       fabAddProperty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectMarkerByObject(PropertyLite property) {
        for (Map.Entry<Marker, PropertyLite> entry : mapMarkers.entrySet()) {
            // Identity comparison: the argument must be the same instance stored in mapMarkers.
            if (entry.getValue() == property) {
                Marker marker = entry.getKey();
                if (marker == null) return;
                // Keeps the camera animation below from triggering a new property query in
                // onCameraIdle.
                ignoreIdleCamera = true;
                if (marker != lastMarkerSelected) selectMarker(lastMarkerSelected, false);
                selectMarker(marker, true);
                moveCameraWithAnimation(marker.getPosition());
                break;

            }
        }
    }

    @Override
    public void onClickItem(long id, boolean shouldMakeAnimation) {
      listener.onItemClicked(id, shouldMakeAnimation);
    }

    @Override
    public void onChangeListSource() {
        presenter.onChangeListSource();
    }

    @Override
    public void setListSourceToMarkerGenerator(ListSource listSource) {
        mGenerator.setListSource(listSource);
    }

    @Override
    public void putMarkers(List<PropertyLite> properties) {
        for (PropertyLite property : properties) {
            // Requires mMap, so it must run after onMapReady; every marker starts unselected.
            Marker marker = mMap.addMarker(mGenerator.createMarker(property, false));
            mapMarkers.put(marker, property);
        }
    }

    @Override
    public boolean isLocationVisibleOnMap(GeoPt location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        return mMap.getProjection().getVisibleRegion()
                       .latLngBounds.contains(latLng);
    }

    @Override
    public void moveCamera(LatLng location, float zoom) {
        if (isAdded() && mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder()
                            .target(location)
                            .zoom(zoom)
                            .bearing(0f)
                            .build()
            ));
        }
    }

    private void moveCameraWithAnimation(LatLng location) {
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(location)
                        .zoom(16f)
                        .bearing(0f)
                        .build()
        ));
    }

    @Override
    public void clearOldMarkers() {
         // Removes each marker from the map before the index is emptied.
         for (Map.Entry<Marker, PropertyLite> entry : mapMarkers.entrySet()) {
             entry.getKey().remove();
         }
         mapMarkers.clear();
    }

    @Override
    public void onCameraIdle() {
        // Do not respond if we are just marking a marker at map
        if (ignoreIdleCamera) {
            // The flag is consumed once: a marker tap sets it, the animation ends, this idle is
            // ignored, and the next pan queries normally.
            ignoreIdleCamera = false;
            return;
        }

        // While the carousel is open the query is not automatic; the user gets a button to run it.
        if (isCarusellExpanded) {
           btnShowMoreProperties.setVisibility(View.GONE);
           btnMakeNewRequest.setVisibility(View.VISIBLE);
        } else {
            updateLocationRequest();
        }
    }

    @Override
    public void updateLocationRequest() {
        // The visible-region radius from Markers is truncated to int before it goes to the
        // presenter with the camera target and zoom.
        presenter.onMapMove(mMap.getCameraPosition().target,
                (int) Markers.getDistanceFromCenter(mMap.getProjection().getVisibleRegion()),
                mMap.getCameraPosition().zoom);
        // true is passed as doUpdate, so each camera-driven query is sent as an update.
        requestProperties(true);
    }

    @Override
    public void requestProperties(boolean doUpdate) {
        listener.queryPropertiesFromChild(doUpdate);
    }

    @Override
    public void requestCurrentLocation() {
        listener.requestLocationFromChild();
    }

    @Override
    public void changeStatusButton(int statusResId, int colorResId) {
        mbPropertyStatus.setText(statusResId);
        mbPropertyStatus.setIconResource(colorResId);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Set the flag to avoid responding to idle camera
        ignoreIdleCamera = true;
        // Lets the page selection caused by moveAdapterTo reach the presenter once.
        canChangePage = true;
        moveCameraWithAnimation(marker.getPosition());
        // Looked up before selectMarker, which removes this marker from mapMarkers and re-keys its
        // property under a new marker.
        PropertyLite property = mapMarkers.get(marker);
        // When the same marker is tapped again, it is not deselected first; it is simply recreated
        // as selected.
        if (marker != lastMarkerSelected) selectMarker(lastMarkerSelected, false);
        selectMarker(marker, true);
        presenter.moveAdapterTo(property);
        changeCarouselVisibility(true);
        // Returning true consumes the tap, so the map's default marker-click behaviour does not
        // run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any map tap away from a marker closes the carousel and restores the selected marker's
        // normal look.
        changeCarouselVisibility(false);

        // Return it's original state
        if (lastMarkerSelected == null) return;
        selectMarker(lastMarkerSelected, false);
    }


    /**
     * Replaces the marker with a new one in the selected or unselected state
     * @param marker : marker to modify
     * @param select : should select property
     */
    private void selectMarker(Marker marker, boolean select) {
        if (marker == null) return;

        // Take the element to remap to the new marker
        PropertyLite prop = mapMarkers.remove(marker);

        // Get rid of old marker, even that is the same place
        marker.remove();

        if (prop == null) return;

        // Get the new marker selecting the new one
        Marker m = mMap.addMarker(mGenerator.createMarker(prop, select));
        // A selected marker is drawn above overlapping unselected ones. For example, tapping A
        // then B replaces A with an unselected copy at z 0 and B with a selected copy at z 1, and
        // lastMarkerSelected then points to B's copy.
        m.setZIndex(select ? 1f : 0f);

        // Update the last marker selected
        lastMarkerSelected = select ? m : null;
        // The old marker key was dropped from mapMarkers above; the new marker takes its place.
        mapMarkers.put(m, prop);
    }

    @Override
    public LatLng getLocationFromCoordinates(Point point) {
        // Converts the screen point DrawView reports into a map coordinate with the current
        // projection.
        return mMap.getProjection().fromScreenLocation(point);
    }

    @Override
    public void onFinishDraw(List<LatLng> latLngs) {
        presenter.onDrawFinished(latLngs);
    }

    @Override
    public Polygon drawPolygon(PolygonOptions options) {
        // The fragment's colours replace any fill or stroke colour set on the options before the
        // polygon is added.
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        return mMap.addPolygon(options);
    }

    @Override
    public void showDrawView(boolean visible) {
        dvDraw.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDrawToolFabIcon(int iconRes) {
        fabDrawTool.setImageResource(iconRes);
    }

    @Override
    public void startDrawing() {
        // DrawView throws unless a listener was set; setUp registers this fragment as that
        // listener.
        dvDraw.startDrawing();
    }

    @Override
    public void moveViewPagerToPosition(int position) {
       vpPropertyResults.setCurrentItem(position);
    }

    @Override
    public void changeCarouselVisibility(boolean visible) {
        int state = visible ?
                BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN;
        // The state change reaches onBottomSheetCallback, which updates isCarusellExpanded.
        sheetBehavior.setState(state);
    }

    @Override
    public void setExclusivityToggleVisibility(boolean visible) {
        mbtgExclusivity.setVisibility(visible ? View.VISIBLE :View.GONE);
    }

    @Override
    public void setExclusivityToggleChecked(boolean withExclusivity) {
        mbtgExclusivity.check(withExclusivity ?
                R.id.Map_mbtgWithExclusivity : R.id.Map_mbtgWithNoExclusivity);
    }

    @Override
    public void setShowMoreButtonVisibility(boolean visible) {
        btnShowMoreProperties.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void disableDrawTool() {
        // Ignored when the fragment is detached, so no call reaches the presenter.
        if (!isAdded()) return;
        presenter.disableDrawToolIfActive();
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      // Called for both checks and unchecks within the group, so isChecked tells them apart.
      presenter.onExclusivityToggleChecked(checkedId, isChecked);
    }

    /**
     * Notifies the presenter of a page change only once per user scroll
     * while the carousel is expanded
     */
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if(canChangePage && isCarusellExpanded) {
                canChangePage = false;
                presenter.onPageChange(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                canChangePage = true;
            }
        }
    };



    /**
     * Only expanded and hidden change the flag; dragging, settling and collapsed states leave it
     * as it was.
     */
    private final BottomSheetBehavior.BottomSheetCallback onBottomSheetCallback =
                   new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isCarusellExpanded = true;
                } else if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                    isCarusellExpanded = false;
                    // Once the carousel is hidden, camera idle runs queries itself, so the manual
                    // button is no longer needed.
                    btnMakeNewRequest.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
       };

}
