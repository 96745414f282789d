/*
 * Lets the user set listing search filters: sale or lease, property type, a price range with
 * currency, bedrooms, bathrooms, parking, area and its unit, ROI, amenities and land features.
 * Taps, toggle-group callbacks, list-dialog picks and price text watchers are forwarded to
 * FiltersPresenter as typed values, while the overridden view-interface methods below check
 * buttons, show or hide sections, fill fields and set input errors. The toggle groups are touched
 * by both user taps and these methods, so each programmatic check is wrapped in removing and
 * re-adding this activity as listener, which keeps onButtonChecked from treating it as a user
 * change. Apply closes the screen with RESULT_OK only after the presenter's limit check passes;
 * reset reports RESULT_OK but keeps it open.
 */
package com.cyteza.globalmls.ui.home.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.AreaUnitEnum;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.dialog.currency.CurrencySearchDialog;
import com.cyteza.globalmls.ui.dialog.sku.SkuDialog;
import com.cyteza.globalmls.ui.view.CircleToggle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;

/**
 * Acts as both the view for the presenter and the listener for all three toggle groups; the same
 * onButtonChecked handles offering, unit and the "all types" group by checking the group id.
 */
public class FiltersActivity extends BaseActivity<FiltersPresenter> implements FiltersMvpView, MaterialButtonToggleGroup.OnButtonCheckedListener {


    /**
     * Single slot shared by the ROI and area pick-lists; whichever opens replaces the other, and
     * onDestroy dismisses whatever is left in it.
     */
    private AlertDialog alertDialog;

    private MaterialButtonToggleGroup mbtgOffering;

    private MaterialButton mbtSell;

    private MaterialButton mbtLease;

    private MaterialButtonToggleGroup mbtgUnit;

    private View llPrice;

    /**
     * Created once in setUp and reused for every currency tap; the pick comes back through
     * onSelectedCurrencyItem.
     */
    private CurrencySearchDialog currencyDialog;

    private EditText etCurrency;

    private EditText etDownLimit;

    private EditText etUpLimit;

    private TextInputLayout tilDownLimit;

    private TextInputLayout tilUpLimit;

    private View llBathroom;

    private View llBedrooms;

    private RadioButton rbAnyBed;

    private RadioButton rbOneBed;

    private RadioButton rbTwoBed;

    private RadioButton rbThreeBed;

    private RadioButton rbFourBed;

    private RadioButton rbAnyBath;

    private RadioButton rbOneBath;

    private RadioButton rbTwoBath;

    private RadioButton rbThreeBath;

    private RadioButton rbFourBath;

    private View llParkingSpaces;

    private View llArea;

    private View llRoi;

    private View llAmenities;

    private CircleToggle ctHouse;
    private CircleToggle ctApartment;
    private CircleToggle ctRoom;
    private CircleToggle ctDwelling;
    private CircleToggle ctOffice;
    private CircleToggle ctRetail;
    private CircleToggle ctWarehouse;
    private CircleToggle ctLand;
    private CircleToggle ctInvestment;
    private MaterialButton mbtAll;
    /**
     * Connector views are shown only while the dwelling type is selected, linking it visually to
     * house and apartment; disableOtherType hides them again.
     */
    private View vLeftConnector;
    private View vRightConnector;

    private RadioButton rbOneParking;

    private RadioButton rbTwoParking;

    private RadioButton rbThreeParking;

    private RadioButton rbFourParking;

    /**
     * Bound to the layout's "any parking" button, so "zero" here means no parking filter, matching
     * changeParkingSpaces(0) in onClick.
     */
    private RadioButton rbZeroParking;

    private EditText etArea;

    private Button btnSKU;

    private EditText etRoi;

    private RecyclerView rvAmenities;

    private MaterialButtonToggleGroup mbtgAll;

    /**
     * Replaced with a new instance on every SKU tap; the previous instance is not reused.
     */
    private SkuDialog skuDialog;

    private View llLandFeatures;

    private RecyclerView rvLandFeatures;

    /**
     * Kept so each price field has its own watcher tied to its own TextInputLayout; the layout id
     * decides whether edits are checked as lower or upper limit.
     */
    private CustomTextWatcher ctwDownLimit;

    private CustomTextWatcher ctwUpLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the presenter is attached, since the view lookups and
        // view-interface calls need the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        activeHomeBackButton();
        presenter = new FiltersPresenter<>();
        presenter.onAttach(this);
    }

    @Override
    protected void onDestroy() {
        // The shared list dialog is dismissed first so it does not outlive the activity window it
        // was built on.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }

        ctHouse = null;
        ctApartment = null;
        ctRoom = null;
        ctDwelling = null;
        ctOffice = null;
        ctRetail = null;
        ctWarehouse = null;
        ctLand = null;
        ctInvestment = null;

        // dismissAllowingStateLoss is used because by destroy time the fragment manager may
        // already have saved its state, where a plain dismiss could throw.
        if (currencyDialog != null) {
            // isAdded guards against dismissing a dialog fragment that was never shown.
            if (currencyDialog.isAdded()) {
                currencyDialog.dismissAllowingStateLoss();
            }
            currencyDialog = null;
        }

        llPrice = null;
        llBathroom = null;
        llBedrooms = null;
        llParkingSpaces = null;
        llArea = null;
        llRoi = null;
        llAmenities = null;

        vLeftConnector = null;
        vRightConnector = null;

        mbtSell = null;
        mbtLease = null;
        mbtAll = null;

        rbAnyBed = null;
        rbOneBed = null;
        rbTwoBed = null;
        rbThreeBed = null;
        rbFourBed = null;

        rbAnyBath = null;
        rbOneBath = null;
        rbTwoBath = null;
        rbThreeBath = null;
        rbFourBath = null;

        rbZeroParking = null;
        rbOneParking = null;
        rbTwoParking = null;
        rbThreeParking = null;
        rbFourParking = null;

        mbtgOffering = null;
        mbtgUnit = null;
        mbtgAll = null;

        etCurrency = null;
        etDownLimit = null;
        etUpLimit = null;
        etArea = null;
        etRoi = null;

        btnSKU = null;
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        // Every lookup must succeed for the layout in use; later methods call these fields without
        // null checks.
        mbtgOffering = findViewById(R.id.Filters_mbtgOffering);
        mbtSell = findViewById(R.id.Filters_mbtSell);
        mbtLease = findViewById(R.id.Filters_mbtLease);
        mbtgUnit = findViewById(R.id.Filters_mbtgUnit);

        ctHouse = findViewById(R.id.Filters_ctHouse);
        vLeftConnector = findViewById(R.id.Filters_vLeftConnector);
        ctApartment = findViewById(R.id.Filters_ctApartment);
        vRightConnector = findViewById(R.id.Filters_vRightConnector);
        ctRoom = findViewById(R.id.Filters_ctRoom);
        ctDwelling = findViewById(R.id.Filters_ctDwelling);
        ctOffice = findViewById(R.id.Filters_ctOffice);
        ctRetail = findViewById(R.id.Filters_ctRetail);
        ctWarehouse = findViewById(R.id.Filters_ctWarehouse);
        ctLand = findViewById(R.id.Filters_ctLand);
        ctInvestment = findViewById(R.id.Filters_ctInvestment);
        mbtgAll = findViewById(R.id.Filters_mbtgAll);
        mbtAll = findViewById(R.id.Filters_mbtAll);

        llPrice = findViewById(R.id.Filters_llPrice);
        etCurrency = findViewById(R.id.Filters_etCurrency);
        etDownLimit = findViewById(R.id.Filters_etDownLimit);
        etUpLimit = findViewById(R.id.Filters_etUpLimit);
        tilDownLimit = findViewById(R.id.Filters_tilDownLimit);
        tilUpLimit = findViewById(R.id.Filters_tilUpLimit);
        // Watchers are attached before the presenter fills the limits, so setting the text from
        // code also triggers validation and error clearing.
        ctwDownLimit = new CustomTextWatcher(tilDownLimit);
        etDownLimit.addTextChangedListener(ctwDownLimit);
        ctwUpLimit = new CustomTextWatcher(tilUpLimit);
        etUpLimit.addTextChangedListener(ctwUpLimit);
        currencyDialog = CurrencySearchDialog.getInstance();

        llBathroom = findViewById(R.id.Filters_llBathrooms);
        llBedrooms = findViewById(R.id.Filters_llBedrooms);
        rbAnyBed = findViewById(R.id.Filters_rbAnyBed);
        rbOneBed = findViewById(R.id.Filters_rbOneBed);
        rbTwoBed = findViewById(R.id.Filters_rbTwoBed);
        rbThreeBed = findViewById(R.id.Filters_rbThreeBed);
        rbFourBed = findViewById(R.id.Filters_rbFourBed);
        rbAnyBath = findViewById(R.id.Filters_rbAnyBath);
        rbOneBath = findViewById(R.id.Filters_rbOneBath);
        rbTwoBath = findViewById(R.id.Filters_rbTwoBath);
        rbThreeBath = findViewById(R.id.Filters_rbThreeBath);
        rbFourBath = findViewById(R.id.Filters_rbFourBath);

        llParkingSpaces = findViewById(R.id.Filters_llParkingSpaces);
        rbZeroParking = findViewById(R.id.Filters_rbAnyParking);
        rbOneParking = findViewById(R.id.Filters_rbOneParking);
        rbTwoParking = findViewById(R.id.Filters_rbTwoParking);
        rbThreeParking = findViewById(R.id.Filters_rbThreeParking);
        rbFourParking = findViewById(R.id.Filters_rbFourParking);

        llArea = findViewById(R.id.Filters_llArea);
        etArea = findViewById(R.id.Filters_etArea);

        btnSKU = findViewById(R.id.Filters_btnSKU);

        llRoi = findViewById(R.id.Filters_llRoi);
        etRoi = findViewById(R.id.Filters_etRoi);

        llAmenities = findViewById(R.id.Filters_llAmenities);
        rvAmenities = findViewById(R.id.Filters_rvAmenities);

        llLandFeatures = findViewById(R.id.Filters_llLandFeatures);
        rvLandFeatures = findViewById(R.id.Filters_rvLandFeatures);

        // Check-state listeners react to selection changes within the groups, while the click
        // listeners below forward the actual choice to the presenter; both paths fire for the same
        // tap.
        mbtgOffering.addOnButtonCheckedListener(this);
        mbtgUnit.addOnButtonCheckedListener(this);
        mbtgAll.addOnButtonCheckedListener(this);

        // Only the sell, lease, all, the two unit buttons and the SKU button are registered here;
        // the other ids handled in onClick reach it through whatever wiring the layout gives them.
        mbtSell.setOnClickListener(this);
        mbtLease.setOnClickListener(this);
        mbtAll.setOnClickListener(this);
        findViewById(R.id.Filters_mbtSqM).setOnClickListener(this);
        findViewById(R.id.Filters_mbtSqFt).setOnClickListener(this);

        btnSKU.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Maps each clicked view id to one presenter call with a typed value; unknown ids fall
        // through to default and do nothing.
        switch (view.getId()) {
            case R.id.Filters_btnReset:
                presenter.onResetClicked();
                // Reset reports RESULT_OK without finishing, so the caller still sees a change
                // even if the user then backs out.
                setResult(RESULT_OK);
                break;
            case R.id.Filters_btnApply:
                // Apply only proceeds when the presenter accepts the current price limits;
                // otherwise the screen stays open, with errors shown through the validate methods.
                if(presenter.validateLimit()){
                    presenter.onApplyClicked();
                    setResult(RESULT_OK);
                    finish();
                }

                break;
            case R.id.Filters_mbtSell:
                presenter.changeOffer(OfferingTypeEnum.SALE);
                break;
            case R.id.Filters_mbtLease:
                presenter.changeOffer(OfferingTypeEnum.RENT);
                break;
            case R.id.Filters_mbtSqM:
                presenter.changeAreaUnit(AreaUnitEnum.M2);
                break;
            case R.id.Filters_mbtSqFt:
                presenter.changeAreaUnit(AreaUnitEnum.FT2);
                break;
            case R.id.Filters_ctHouse:
                presenter.changeType(PropertyTypeEnum.HOUSE);
                break;
            case R.id.Filters_ctApartment:
                presenter.changeType(PropertyTypeEnum.APARTMENT);
                break;
            case R.id.Filters_ctRoom:
                presenter.changeType(PropertyTypeEnum.ROOM);
                break;
            case R.id.Filters_ctDwelling:
                // The dwelling toggle maps to the RESIDENTIAL type, not a separately named
                // dwelling type.
                presenter.changeType(PropertyTypeEnum.RESIDENTIAL);
                break;
            case R.id.Filters_ctOffice:
                presenter.changeType(PropertyTypeEnum.OFFICE);
                break;
            case R.id.Filters_ctRetail:
                presenter.changeType(PropertyTypeEnum.RETAIL);
                break;
            case R.id.Filters_ctWarehouse:
                presenter.changeType(PropertyTypeEnum.WAREHOUSE);
                break;
            case R.id.Filters_ctLand:
                presenter.changeType(PropertyTypeEnum.LAND);
                break;
            case R.id.Filters_ctInvestment:
                presenter.changeType(PropertyTypeEnum.INVESTMENT);
                break;
            case R.id.Filters_mbtAll:
                // "All" is sent as PropertyTypeEnum.NONE, meaning no property-type restriction.
                presenter.changeType(PropertyTypeEnum.NONE);
                break;
            case R.id.Filters_rbAnyBed:
                // 0 means "any"; 1 to 4 are the buttons' own counts, and the same scheme is used
                // for bathrooms and parking below.
                presenter.changeBedrooms(0);
                break;
            case R.id.Filters_rbOneBed:
                presenter.changeBedrooms(1);
                break;
            case R.id.Filters_rbTwoBed:
                presenter.changeBedrooms(2);
                break;
            case R.id.Filters_rbThreeBed:
                presenter.changeBedrooms(3);
                break;
            case R.id.Filters_rbFourBed:
                presenter.changeBedrooms(4);
                break;
            case R.id.Filters_rbAnyBath:
                presenter.changeBathrooms(0);
                break;
            case R.id.Filters_rbOneBath:
                presenter.changeBathrooms(1);
                break;
            case R.id.Filters_rbTwoBath:
                presenter.changeBathrooms(2);
                break;
            case R.id.Filters_rbThreeBath:
                presenter.changeBathrooms(3);
                break;
            case R.id.Filters_rbFourBath:
                presenter.changeBathrooms(4);
                break;
            case R.id.Filters_rbAnyParking:
                presenter.changeParkingSpaces(0);
                break;
            case R.id.Filters_rbOneParking:
                presenter.changeParkingSpaces(1);
                break;
            case R.id.Filters_rbTwoParking:
                presenter.changeParkingSpaces(2);
                break;
            case R.id.Filters_rbThreeParking:
                presenter.changeParkingSpaces(3);
                break;
            case R.id.Filters_rbFourParking:
                presenter.changeParkingSpaces(4);
                break;
            case R.id.Filters_etArea:
                showAreaDialog();
                break;
            case R.id.Filters_btnSKU:
                showSkuDialog();
                break;
            case R.id.Filters_etRoi:
                showRoiDialog();
                break;
            case R.id.Filters_etCurrency:
                // The dialog fragment is shown under a fixed tag; the chosen currency returns
                // through onSelectedCurrencyItem.
                currencyDialog.show(getSupportFragmentManager(), "currencyDialog");
                break;
            default:
                break;
        }
    }

    /**
     * A fresh SkuDialog is built on each call with this activity passed in, then shown through the
     * support fragment manager under the "SkuDialog" tag.
     */
    private void showSkuDialog() {
        skuDialog = new SkuDialog(this);
        skuDialog.show(getSupportFragmentManager(), "SkuDialog");
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Each branch removes this listener before calling check or uncheck and re-adds it
        // afterwards; otherwise those calls would fire onButtonChecked again and recurse.
        if (group.getId() == R.id.Filters_mbtgOffering) {

            mbtgOffering.removeOnButtonCheckedListener(this);
            // Keeps one offering always selected: tapping the already-checked Sell unchecks it,
            // the group reports id -1, and Sell is checked again.
            if (!isChecked && mbtgOffering.getCheckedButtonId() == -1) {
                mbtgOffering.check(checkedId);
                // Re-added here too, because the early return skips the re-add at the end of the
                // branch.
                mbtgOffering.addOnButtonCheckedListener(this);
                return;
            }

            // A non-checkable Sell button can still deliver a checked event; in that case Lease is
            // checked instead, so Sell never shows as the selected offer.
            if (checkedId == R.id.Filters_mbtSell && isChecked && !mbtSell.isCheckable()) {
                mbtgOffering.check(R.id.Filters_mbtLease);
            } else {
                if (isChecked) {
                    mbtgOffering.check(checkedId);
                } else {
                    mbtgOffering.uncheck(checkedId);
                }
            }
            mbtgOffering.addOnButtonCheckedListener(this);
        } else if (group.getId() == R.id.Filters_mbtgUnit) {

            mbtgUnit.removeOnButtonCheckedListener(this);
            // Same rule as offering: the unit group may not end up with neither square metres nor
            // square feet checked.
            if (!isChecked && mbtgUnit.getCheckedButtonId() == -1) {
                mbtgUnit.check(checkedId);
            }
            mbtgUnit.addOnButtonCheckedListener(this);
        } else if (group.getId() == R.id.Filters_mbtgAll) {

            mbtgAll.removeOnButtonCheckedListener(this);
            // Only a check of "All" matters; its uncheck is handled by disableOtherType, which
            // resets the button when a single type is picked.
            if (isChecked) {
                presenter.changeType(PropertyTypeEnum.NONE);
                setSelectedAll();
            }
            mbtgAll.addOnButtonCheckedListener(this);
        }
    }

    @Override
    public void showRoiDialog() {
        // Any open list dialog is dismissed before the field is overwritten, otherwise the old
        // dialog would stay on screen unreachable.
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        this.alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.select_one)
                .setCancelable(false)
                .setItems(presenter.getStringRoiRanges(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based row index into the array from
                        // getStringRoiRanges, e.g. the third row gives 2, and the presenter
                        // resolves it back to a range.
                        presenter.changeRoi(which);
                    }
                })
                .setPositiveButton(R.string.cancel, null)
                .create();
        this.alertDialog.show();
    }

    @Override
    public void showAreaDialog() {
        // Same replace-then-show rule as the ROI dialog, using the shared alertDialog field.
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
        this.alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.select_one)
                .setCancelable(false)
                .setItems(presenter.getStringAreaRanges(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index refers to the array from getStringAreaRanges, so both must
                        // come from the same presenter list.
                        presenter.changeArea(which);
                    }
                })
                .setPositiveButton(R.string.cancel, null)
                .create();
        this.alertDialog.show();
    }

    @Override
    public void disableOfferingType(boolean disableAll) {
        // Disabling drops single selection and clears checks so no offer looks chosen, and leaves
        // the listener removed; the enable branch restores single selection before re-adding it.
        if (disableAll) {
            mbtgOffering.removeOnButtonCheckedListener(this);
            mbtgOffering.setSingleSelection(false);
            mbtgOffering.clearChecked();
            mbtSell.setEnabled(false);
            mbtLease.setEnabled(false);
        } else {
            mbtgOffering.setSingleSelection(true);
            mbtgOffering.addOnButtonCheckedListener(this);
            mbtSell.setEnabled(true);
            mbtLease.setEnabled(true);
        }
    }

    @Override
    public void setCheckedSale() {
        mbtgOffering.removeOnButtonCheckedListener(this);
        // Sell can have been made non-checkable elsewhere; it is made checkable first, since check
        // would not take on a non-checkable button.
        if (!mbtSell.isCheckable()) {
            mbtSell.setCheckable(true);
        }
        mbtgOffering.check(R.id.Filters_mbtSell);
        mbtgOffering.addOnButtonCheckedListener(this);
    }

    @Override
    public void setCheckerRent() {
        mbtgOffering.removeOnButtonCheckedListener(this);
        mbtgOffering.check(R.id.Filters_mbtLease);
        mbtgOffering.addOnButtonCheckedListener(this);
    }

    @Override
    public void disableOtherType() {
        vLeftConnector.setVisibility(View.GONE);
        vRightConnector.setVisibility(View.GONE);
        ctHouse.setSelected(false);
        ctApartment.setSelected(false);
        ctRoom.setSelected(false);
        ctDwelling.setSelected(false);
        ctOffice.setSelected(false);
        ctRetail.setSelected(false);
        ctWarehouse.setSelected(false);
        ctLand.setSelected(false);
        ctInvestment.setSelected(false);
        mbtgAll.removeOnButtonCheckedListener(this);
        mbtAll.setCheckable(true);
        mbtAll.setChecked(false);
        mbtgAll.addOnButtonCheckedListener(this);
    }

    @Override
    public void setSelectedHouse() {
        ctHouse.setSelected(true);
    }

    @Override
    public void setSelectedApartment() {
        ctApartment.setSelected(true);
    }

    @Override
    public void setSelectedRoom() {
        ctRoom.setSelected(true);
    }

    @Override
    public void setSelectedDwelling() {
        // Selecting dwelling also marks house and apartment and shows both connectors, presenting
        // it as covering those two types.
        vLeftConnector.setVisibility(View.VISIBLE);
        vRightConnector.setVisibility(View.VISIBLE);
        ctDwelling.setSelected(true);
        ctHouse.setSelected(true);
        ctApartment.setSelected(true);
    }

    @Override
    public void setSelectedOffice() {
        ctOffice.setSelected(true);
    }

    @Override
    public void setSelectedRetail() {
        ctRetail.setSelected(true);
    }

    @Override
    public void setSelectedWarehouse() {
        ctWarehouse.setSelected(true);
    }

    @Override
    public void setSelectedLand() {
        ctLand.setSelected(true);
    }

    @Override
    public void setSelectedInvestment() {
        ctInvestment.setSelected(true);
    }

    @Override
    public void setSelectedAll() {
        // The listener is removed and not re-added here; when called from onButtonChecked that
        // branch re-adds it, otherwise disableOtherType does on the next single-type pick.
        mbtgAll.removeOnButtonCheckedListener(this);
        mbtgAll.check(R.id.Filters_mbtAll);
        mbtAll.setChecked(true);
        // Made non-checkable after checking, so tapping "All" again cannot uncheck it while every
        // type is selected.
        mbtAll.setCheckable(false);
        ctDwelling.setSelected(true);
        ctHouse.setSelected(true);
        ctApartment.setSelected(true);
        ctRoom.setSelected(true);
        ctOffice.setSelected(true);
        ctRetail.setSelected(true);
        ctWarehouse.setSelected(true);
        ctLand.setSelected(true);
        ctInvestment.setSelected(true);
    }

    @Override
    public void showPrice(boolean visible) {
        llPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLandFeatures(boolean visible) {
        llLandFeatures.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSku(boolean visible) {
        btnSKU.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurrency(String currency) {
        etCurrency.setText(currency);
    }

    @Override
    public void setDownLimit(String downLimit) {
        etDownLimit.setText(downLimit);
    }

    @Override
    public void setUpLimit(String upLimit) {
        etUpLimit.setText(upLimit);
    }

    @Override
    public void setDownLimitHint(String dwHint) {
        etDownLimit.setHint(dwHint);
    }

    @Override
    public void setUpLimitHint(String upHint) {
        etUpLimit.setHint(upHint);
    }

    @Override
    public void showBedrooms(boolean visible) {
        llBedrooms.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBathrooms(boolean visible) {
        llBathroom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBedroom(int bedroom) {
        // -1 leaves the current radio selection untouched; 1 to 4 pick their button and any other
        // value, such as 0 or 7, falls back to "any".
        if (bedroom == -1) return;

        switch (bedroom) {
            case 1:
                rbOneBed.setChecked(true);
                break;
            case 2:
                rbTwoBed.setChecked(true);
                break;
            case 3:
                rbThreeBed.setChecked(true);
                break;
            case 4:
                rbFourBed.setChecked(true);
                break;
            default:
                rbAnyBed.setChecked(true);
                break;

        }
    }

    @Override
    public void setBathroom(int bathroom) {
        // Same mapping as setBedroom: -1 means no change, 1 to 4 pick a button, anything else
        // checks "any".
        if (bathroom == -1) return;

        switch (bathroom) {
            case 1:
                rbOneBath.setChecked(true);
                break;
            case 2:
                rbTwoBath.setChecked(true);
                break;
            case 3:
                rbThreeBath.setChecked(true);
                break;
            case 4:
                rbFourBath.setChecked(true);
                break;
            default:
                rbAnyBath.setChecked(true);
                break;
        }
    }

    @Override
    public void showParkingSpaces(boolean visible) {
        llParkingSpaces.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setParkingSpaces(int parkingSpaces) {
        // -1 means no change; values outside 1 to 4, such as 0, check the "any parking" button
        // held in rbZeroParking.
        if (parkingSpaces == -1) return;

        switch (parkingSpaces) {
            case 1:
                rbOneParking.setChecked(true);
                break;
            case 2:
                rbTwoParking.setChecked(true);
                break;
            case 3:
                rbThreeParking.setChecked(true);
                break;
            case 4:
                rbFourParking.setChecked(true);
                break;
            default:
                rbZeroParking.setChecked(true);
                break;
        }
    }

    @Override
    public void showArea(boolean visible) {
        llArea.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRoi(boolean visible) {
        llRoi.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRoi(String range) {
        etRoi.setText(range);
    }

    @Override
    public void showAmenities(boolean visible) {
        llAmenities.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setEnableSaleOffer(boolean enable) {
        // The listener is detached around the enabled change to match the other offering-group
        // updates, though setEnabled alone does not check anything.
        mbtgOffering.removeOnButtonCheckedListener(this);
        if (enable) {
            mbtSell.setEnabled(true);
        } else {
            mbtSell.setEnabled(false);
        }
        mbtgOffering.addOnButtonCheckedListener(this);
    }

    @Override
    public void setUnitArea(boolean isSqMt) {
        mbtgUnit.removeOnButtonCheckedListener(this);
        // The unit is set with the listener off so the presenter's own unit choice is not reported
        // back as a user tap.
        mbtgUnit.check(isSqMt ? R.id.Filters_mbtSqM : R.id.Filters_mbtSqFt);
        mbtgUnit.addOnButtonCheckedListener(this);
    }

    @Override
    public void setArea(String area) {
        etArea.setText(area);
    }

    @Override
    public void onSelectedCurrencyItem(String currency) {
        // The currency text is not written here; the presenter receives the choice and sets the
        // field through setCurrency.
        presenter.changeCurrency(currency);
    }

    @Override
    public void setAmenityAdapter(RecyclerView.Adapter adapter) {
        rvAmenities.setAdapter(adapter);
    }

    @Override
    public void setLandFeatureAdapter(RecyclerView.Adapter adapter) {
        rvLandFeatures.setAdapter(adapter);
    }

    @Override
    public void disableInputErrorLimit(boolean dw) {
        // true clears the lower-limit field's error, false the upper-limit field's.
        if(dw){
            disableInputError(tilDownLimit);
        }else{
            disableInputError(tilUpLimit);
        }
    }

    @Override
    public void validateInputErrorDownLimitPrice(boolean up) {
        // true flags the lower limit as too high under the lower field; false clears errors on
        // both fields, since one valid pair satisfies both limits.
        if(up) {
            setInputError(tilDownLimit, R.string.the_price_must_be_less);
        }else{
            disableInputError(tilDownLimit);
            disableInputError(tilUpLimit);
        }
    }

    @Override
    public void validateInputErrorUpLimitPrice(boolean dw) {
        // true flags the upper limit as too low under the upper field; false clears both fields'
        // errors, as in the lower-limit version.
        if(dw) {
            setInputError(tilUpLimit, R.string.the_price_must_be_higher);
        }else{
            disableInputError(tilDownLimit);
            disableInputError(tilUpLimit);
        }
    }

    @Override
    public String getUpLimitPrice() {
        // Returns the raw text, which may be empty; parsing and comparing is left to the caller.
        return etUpLimit.getText().toString();
    }

    @Override
    public String getDownLimitPrice() {
        return etDownLimit.getText().toString();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Inner (non-static) class so it can reach this activity's presenter and error helpers; it
     * holds its TextInputLayout only through a weak reference.
     */
    public class CustomTextWatcher implements TextWatcher {
        private final WeakReference<TextInputLayout> view;

        public CustomTextWatcher(TextInputLayout view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any shown error is cleared as soon as the user edits, then the new text is checked
            // again, so a stale message never stays over changed input.
            if (view.get().isErrorEnabled()) {
                disableInputError(view.get());
            }
            // The layout id tells which limit changed: false is passed for the lower field and
            // true for the upper, e.g. typing 500 in the upper field calls validateLimit("500",
            // true).
            int id = view.get().getId();
            switch (id) {
                case R.id.Filters_tilDownLimit:
                    presenter.validateLimit(editable.toString(), false);
                    break;
                case R.id.Filters_tilUpLimit:
                    presenter.validateLimit(editable.toString(), true);
                    break;
                default:
                    break;

            }
        }
    }
}
