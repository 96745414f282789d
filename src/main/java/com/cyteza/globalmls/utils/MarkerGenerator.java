/*
 * Ties marker creation to the saved search filter: one CustomMarkerFactory is kept for the
 * generator's life, and each createMarker reads the filters from preferences and passes their
 * currency to the factory before building, so a currency change applies to the next marker without
 * a reset. Status icons are shown for every list source except MLM.
 */
package com.cyteza.globalmls.utils;

import android.content.Context;

import com.cyteza.globalmls.data.db.enums.manage.ListSource;
import com.cyteza.globalmls.data.db.model.manage.Filter;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.prefs.AppPreferencesHelper;
import com.cyteza.globalmls.data.prefs.PreferencesHelper;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerGenerator {

    private Context mContext;

    private CustomMarkerFactory factory;

    private ListSource mListSource = ListSource.MLM;

    private PreferencesHelper mPreferenceHelper;

    public MarkerGenerator(Context context) {
        mContext = context;
        mPreferenceHelper = new AppPreferencesHelper(mContext);
        factory = new CustomMarkerFactory(mContext);
        // Both flags are set here from the default MLM source; setListSource sets them again.
        factory.showIcon(mListSource != ListSource.MLM);
        factory.setVisitedFeature(mListSource == ListSource.MLM);
    }

    public void setListSource(ListSource listSource) {
        mListSource = listSource;
        factory.showIcon(mListSource != ListSource.MLM);
        factory.setVisitedFeature(mListSource == ListSource.MLM);
    }

    public MarkerOptions createMarker(PropertyLite propertyLite, boolean isSelected) {
        Filter filter = mPreferenceHelper.getFilters();
        factory.setFilterCurrency(filter.getCurrency());

        return factory.makeMarker(propertyLite, isSelected);
    }

    /**
     * The factory and preferences helper are detached and dropped, so createMarker and
     * setListSource throw NullPointerException afterwards.
     */
    public void detach() {
        factory.detach();
        factory = null;

        mListSource = null;
        mPreferenceHelper.detach();
        mPreferenceHelper = null;

        mContext = null;
    }
}
