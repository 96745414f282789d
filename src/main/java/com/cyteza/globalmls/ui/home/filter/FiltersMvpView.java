/*
 * Declares what a filter screen's presenter can ask of its view: mark the chosen offering and
 * property type, set bedroom, bathroom and parking positions, read and write the price limits with
 * their hints and errors, set area, unit, ROI and currency text, and show or hide each filter
 * section. The view also acts as the listener for the currency search dialog, the button toggle
 * group, plain clicks and the SKU dialog, so those events reach the implementing class directly.
 */
package com.cyteza.globalmls.ui.home.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.ui.dialog.currency.CurrencySearchDialog;
import com.cyteza.globalmls.ui.dialog.sku.SkuDialog;
import com.google.android.material.button.MaterialButtonToggleGroup;

public interface FiltersMvpView extends MvpView, CurrencySearchDialog.CurrencySearchListener,
        MaterialButtonToggleGroup.OnButtonCheckedListener, View.OnClickListener, SkuDialog.SkuDialogListener {

    void setEnableSaleOffer(boolean isEnable);

    void setSelectedLand();

    void setSelectedRetail();

    void setSelectedOffice();

    void setSelectedInvestment();

    void setSelectedHouse();

    void setSelectedRoom();

    void setSelectedApartment();

    void setSelectedDwelling();

    void setSelectedAll();

    void setSelectedWarehouse();

    void setCheckedSale();

    void setCheckerRent();

    /**
     * setBedroom, setBathroom and setParkingSpaces take a position, while the presenter's matching
     * change methods receive a count.
     */
    void setBedroom(int position);

    void setBathroom(int position);

    void setParkingSpaces(int position);

    void setDownLimitHint(String text);

    void setUpLimitHint(String text);

    String getUpLimitPrice();

    void setUpLimit(String text);

    String getDownLimitPrice();

    void setDownLimit(String text);

    void validateInputErrorDownLimitPrice(boolean isEmpty);

    void validateInputErrorUpLimitPrice(boolean isEmpty);

    void setArea(String value);

    void setUnitArea(boolean isMetric);

    void setRoi(String roi);

    void setCurrency(String currency);

    void showSku(boolean isVisible);

    void showLandFeatures(boolean isVisible);

    void showAmenities(boolean isVisible);

    void showBedrooms(boolean isVisible);

    void showBathrooms(boolean isVisible);

    void showParkingSpaces(boolean isVisible);

    void showArea(boolean isVisible);

    void showRoi(boolean isVisible);

    void showPrice(boolean isVisible);

    void disableOfferingType(boolean isDisable);

    void disableOtherType();

    void setAmenityAdapter(RecyclerView.Adapter adapter);

    void setLandFeatureAdapter(RecyclerView.Adapter adapter);

    void showAreaDialog();

    void showRoiDialog();

    void disableInputErrorLimit(boolean isEnable);
}
