/*
 * Calls the home screen can make on a component it hosts: location updates, list-source and status
 * changes, paged property results and a loading indicator.
 */
package com.cyteza.globalmls.ui.home;

import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface HomeFragmentListener {
    void updateLocation(LatLng latLng);

    void disableDrawTool();

    void onChangeListSource();

    void onChangeStatus();

    /**
     * reset and canRequestMore travel with each page of results.
     */
    void setPropertiesResult(List<PropertyLite> properties, boolean reset,
                             boolean canRequestMore);

    void showLoading();

    void hideLoading();
}
