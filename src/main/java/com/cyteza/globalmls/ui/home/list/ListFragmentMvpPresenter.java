/*
 * Declares the calls the list fragment makes to its presenter: handing over query results,
 * reacting to status, source, exclusivity and location changes, clearing, and paging at the list
 * end. Extending ResultPropertiesListener lets the same presenter answer the adapter's card
 * callbacks.
 */
package com.cyteza.globalmls.ui.home.list;

import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface ListFragmentMvpPresenter<V extends ListFragmentMvpView> extends MvpPresenter<V>,
        ResultPropertiesAdapter.ResultPropertiesListener {

    void addResultToAdapter(List<PropertyLite> list, boolean last, boolean clear);

    void onChangeStatus();

    void clearList();

    void onChangeListSource();

    void onExclusivityToggleChecked(int checkedId, boolean isChecked);

    void riseToBottomOfList();

    void updateLocation(LatLng latLng);
}
