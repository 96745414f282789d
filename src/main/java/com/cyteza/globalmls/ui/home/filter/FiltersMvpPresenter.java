/*
 * Declares the actions a filter screen's presenter takes from its view: offering and property type
 * choices, bedroom, bathroom, parking, area and ROI selections, price limit checks, currency,
 * apply and reset. The two validateLimit overloads differ: one takes the typed limit and which
 * bound it is, the other returns a boolean.
 */
package com.cyteza.globalmls.ui.home.filter;

import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface FiltersMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void onApplyClicked();

    void onResetClicked();

    void changeOffer(OfferingTypeEnum offer);

    void changeType(PropertyTypeEnum type);

    void changeBedrooms(int bedrooms);

    void changeBathrooms(int bathrooms);

    void changeParkingSpaces(int parkingSpaces);

    void changeArea(int area);

    void changeAreaUnit(AreaUnitEnum areaUnit);

    void changeRoi(int position);

    void validateLimit(String limit, boolean isLimitUpSelected);

    boolean validateLimit();

    void changeCurrency(String currency);

    String[] getStringAreaRanges();

    String[] getStringRoiRanges();
}
