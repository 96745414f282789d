/*
 * Edits a property's listing contract (start date, term, commission, shared commission,
 * exclusivity and MLS sharing) in an alert dialog, writing every change into a clone of the
 * property so that Cancel leaves the original untouched. The caller gets an instance, must call
 * setCompleteProperty before the fragment is created, and may pass an errors bundle; the hosting
 * activity must implement ContractDialogListener. onCreateDialog inflates the layout and setUpView
 * binds views, builds the popup menus and date picker, and prefills fields from the copy. Menu,
 * checkbox and date callbacks each write one value into the copy. Commission menu titles show
 * amounts derived from the price, and shared-commission titles derive from price times commission,
 * so choosing a commission rebuilds them. Confirm swaps the copy into the CompleteProperty and
 * notifies the listener.
 */
package com.cyteza.globalmls.ui.dialog.contract;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.Property;
import com.cyteza.globalmls.old.core.Utils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** DialogFragment to maintain the contract details to register an Agent Property. */
public class ContractDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MaterialPickerOnPositiveButtonClickListener<Long> {
    /**
     * Bound in setUpView each time the dialog view is built and nulled in onDestroy.
     */
    private EditText etStartDate, etTerm, etCommission, etSharedCommission;
    private CheckBox cbExclusivityContract, cbShareOwnershipInTheGMLS;
    private TextInputLayout tilCommission, tilSharedCommission, tilStartDate;
    /**
     * Each popup is anchored to its own field and opened from onClick; they are rebuilt with
     * fresh, unmodified titles every time setUpView runs.
     */
    private PopupMenu popupMenuTerm, popupMenuCommission, popupMenuSharedCommission;
    /**
     * Built in setUpView with the current day preselected; this fragment receives its confirm
     * clicks in onPositiveButtonClick.
     */
    private MaterialDatePicker<Long> picker;
    /**
     * The hosting activity, cast in onCreate and notified only from fillObject.
     */
    private ContractDialogListener listener;
    /**
     * The caller's object; it is changed only at Confirm, when its property is replaced by
     * propertyCopy.
     */
    private CompleteProperty completeProperty;
    /**
     * Clone that every edit writes into; it stays null when setCompleteProperty was never called,
     * which onCreate treats as a reason to close.
     */
    private Property propertyCopy;
    /**
     * Set by the first setTextInputError call so that only the first error field requests focus;
     * it stays set for the fragment's lifetime.
     */
    private boolean hasInputErrorFocused;
    /**
     * Errors bundle from setErrors; showErrors reads only its "sharedCommission" flag.
     */
    private Bundle mBundle;

    /** Get an instance for the ContractDialog. */
    public static ContractDialog getInstance() {
        // The instance has no property yet; setCompleteProperty must follow before the fragment is
        // created, or onCreate dismisses it.
        return new ContractDialog();
    }

    /** Let the Dialog know which fields were left empty. */
    public void setErrors(Bundle errors) {
        // The bundle is read once, by showErrors during setUpView, so it must be set before the
        // dialog view is built.
        mBundle = errors;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The host is the activity, not a parent fragment, whatever the exception text says; a
            // host without the interface fails here with a clearer message.
            listener = (ContractDialogListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement ContractDialogListener Callback interface");
        }
        // Re-created by the framework without the property that setCompleteProperty gave it: it
        // closes, as Cancel would, instead of showing a property it can't save.
        if (propertyCopy == null) {
            // Turning off dialog mode before dismissing keeps the framework from calling
            // onCreateDialog, whose setUpView would dereference the null copy.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Drops every view, menu, picker and model reference so nothing is reached through this
        // fragment after it is destroyed.
        etStartDate = etTerm = etCommission = etSharedCommission = null;
        cbExclusivityContract = cbShareOwnershipInTheGMLS = null;
        completeProperty = null;
        tilCommission = tilSharedCommission = tilStartDate = null;
        popupMenuTerm = popupMenuCommission = popupMenuSharedCommission = null;
        picker = null;
        propertyCopy = null;
        listener = null;
        mBundle = null;
        super.onDestroy();
    }

    /** Set this property to compare and save the data.
     * If the user decides to cancel data won't be affected. */
    public void setCompleteProperty(CompleteProperty completeProperty) {
        this.completeProperty = completeProperty;
        // The property must be non-null; the clone lets the dialog discard all edits on Cancel
        // simply by never calling fillObject.
        this.propertyCopy = completeProperty.getProperty().clone();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both checkboxes share this listener, so the view id selects which flag in the copy is
        // written.
        switch (buttonView.getId()) {
            case R.id.DialogContract_cbShareOwnershipInTheGMLS:
                // The MLS flag also enables the shared-commission field; unchecking disables the
                // field but leaves any stored shared commission in the copy.
                propertyCopy.getPropertyInfo().setMls(isChecked);
                tilSharedCommission.setEnabled(isChecked);
                break;
            case R.id.DialogContract_cbExclusivityContract:
                propertyCopy.getPropertyInfo().setExclusivity(isChecked);
                break;
        }
    }

    @Override
    public void onPositiveButtonClick(@Nullable Long selection) {
        // MaterialDatePicker selections are milliseconds at UTC midnight, so formatting in UTC
        // yields the calendar day the user picked in any device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Save to property copy
        int date = Integer.parseInt(sdf.format(selection));
        propertyCopy.getPropertyInfo().setListingAgreementStartDate(date);

        // Set text for EditText
        sdf = Utils.getDateFormatter(getContext());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String stringDate = sdf.format(selection);
        etStartDate.setText(stringDate);
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_contract, null);

        // Set up the view
        setUpView(view);

        // Inflate and set the layout for the dialog
        builder.setView(view)
                .setTitle(R.string.title_section_property_details_contract)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirm commits the copy; the alert dialog closes itself after this
                        // button handler returns.
                        fillObject();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel just closes: the copy is discarded and the caller's property was
                        // never modified.
                        dismiss();
                    }
                });
        return builder.create();
    }

    private void fillObject() {
        // The property object is replaced, not updated field by field, so anyone holding the old
        // Property instance does not see these edits.
        completeProperty.setProperty(propertyCopy);
        // The listener is notified only after the copy is in place, so it reads the confirmed
        // values from completeProperty.
        listener.onConfirmContractClicked();
    }

    /** Sets up the variables in the layout and the logic. */
    private void setUpView(@NonNull View view) {
        // Instantiate the views
        etStartDate = view.findViewById(R.id.DialogContract_etStartDate);
        etTerm = view.findViewById(R.id.DialogContract_etTerm);
        tilCommission = view.findViewById(R.id.DialogContract_tilSaleCommission);
        etCommission = view.findViewById(R.id.DialogContract_etSaleCommission);
        etSharedCommission = view.findViewById(R.id.DialogContract_etSharedCommission);
        cbExclusivityContract = view.findViewById(R.id.DialogContract_cbExclusivityContract);
        cbShareOwnershipInTheGMLS = view.findViewById(R.id.DialogContract_cbShareOwnershipInTheGMLS);
        tilSharedCommission = view.findViewById(R.id.DialogContract_tilSharedCommission);
        tilStartDate = view.findViewById(R.id.DialogContract_tilStartDate);

        // Instantiate the popup menus
        popupMenuTerm = new PopupMenu(view.getContext(), etTerm);
        popupMenuCommission = new PopupMenu(view.getContext(), etCommission);
        popupMenuSharedCommission = new PopupMenu(view.getContext(), etSharedCommission);

        // Inflate the menus layout
        popupMenuTerm.getMenuInflater().inflate(R.menu.menu_duration, popupMenuTerm.getMenu());
        // Only RENT gets the rent menu; every other offering, including SALE, uses the sales menu.
        int saleOrRent = (propertyCopy.getOffering() == OfferingTypeEnum.RENT) ?
                R.menu.menu_rent_commission : R.menu.menu_sales_commission;
        popupMenuCommission.getMenuInflater().inflate(saleOrRent, popupMenuCommission.getMenu());
        popupMenuSharedCommission.getMenuInflater().inflate(R.menu.menu_shared_commission, popupMenuSharedCommission.getMenu());

        // Set custom behaviour for menus
        popupMenuTerm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each menu handler writes both the field text and the matching value into the
                // copy.
                setDurationFromMenu(item);
                return false;
            }
        });

        popupMenuCommission.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setCommissionFromMenu(item);
                return false;
            }
        });

        popupMenuSharedCommission.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setSharedCommissionFromMenu(item);
                return false;
            }
        });

        // The picker opens on today's date, not on any start date already stored in the copy.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(tilStartDate.getHint());
        builder.setSelection(new Date().getTime());
        picker = builder.build();
        picker.addOnPositiveButtonClickListener(this);

        // Order matters: commission titles come first, shared-commission titles are then computed
        // from price and commission, and updateSharedCommission reads those titles to fill its
        // field.
        setUpCommissionPopUpMenu();
        setUpSharedCommissionPopUpMenu();
        updateSharedCommission();
        // settingUp calls setChecked before the checkbox listeners are attached below, so
        // prefilling does not echo back into onCheckedChanged.
        settingUp();
        // Errors are applied after prefilling, so the first flagged field takes focus on a fully
        // populated form.
        showErrors();

        // This EditText is the same start-date field bound above, reached through its layout.
        tilStartDate.getEditText().setOnClickListener(this);
        etTerm.setOnClickListener(this);
        etCommission.setOnClickListener(this);
        etSharedCommission.setOnClickListener(this);
        cbExclusivityContract.setOnCheckedChangeListener(this);
        cbShareOwnershipInTheGMLS.setOnCheckedChangeListener(this);
    }

    /** Let the empty fields show an error message if needed when opened the dialog. */
    private void showErrors() {
        // Without an errors bundle no field is flagged.
        if (mBundle == null) return;

        // Bundle.getBoolean returns false for an absent key, so only an explicit true marks the
        // field.
        if (mBundle.getBoolean("sharedCommission")) {
            setTextInputError(tilSharedCommission, R.string.error_field_required);
        }
    }

    /** Sets the text for the Shared Commission EditText when a Menu Item has been selected
     * and saves the selected option into the copy of the Property. */
    private void setSharedCommissionFromMenu(@NonNull MenuItem item) {
        // Picking any option clears an error shown for this field.
        if (tilSharedCommission.isErrorEnabled()) disableInputError(tilSharedCommission);

        etSharedCommission.setText(item.getTitle());
        float dec;
        // The item id maps to the agent's share of the commission as a fraction; for example the
        // 40% item stores 0.4.
        switch (item.getItemId()) {
            case R.id.SharedCommissionMenu_percent50:
                dec = 0.5f;
                break;
            case R.id.SharedCommissionMenu_percent40:
                dec = 0.4f;
                break;
            case R.id.SharedCommissionMenu_percent30:
                dec = 0.3f;
                break;
            case R.id.SharedCommissionMenu_percent20:
                dec = 0.2f;
                break;
            case R.id.SharedCommissionMenu_percent10:
                dec = 0.1f;
                break;
            // "Select one" and unknown ids store 0, which updateSharedCommission treats as no
            // selection.
            case R.id.MenuItem_miSelectOne:
            default:
                dec = 0.0f;
        }
        propertyCopy.getPropertyInfo().setSharedCommission(dec);
    }

    /** Sets up the Shared Commission PopupMenu accordingly with the selected Commission. */
    private void setUpSharedCommissionPopUpMenu() {
        // Items 1 to 5 must stay in 50, 40, 30, 20, 10 order: setSharedCommissionFromMenu maps by
        // id but updateSharedCommission maps by index.
        Menu menu = popupMenuSharedCommission.getMenu();

        // Set Title for Menu Item with the right numbers.
        double dec50 = (float) (propertyCopy.getPrice() * propertyCopy.getPropertyInfo().getCommission()) * 0.5;
        // "%%" is a literal percent sign in String.format.
        menu.getItem(1).setTitle(String.format("50%% - %s", CurrencyUtils.formatPriceForInput(dec50, propertyCopy.getCurrency()))); // 50%

        double dec40 = (float) (propertyCopy.getPrice() * propertyCopy.getPropertyInfo().getCommission()) * 0.4;
        menu.getItem(2).setTitle(String.format("40%% - %s", CurrencyUtils.formatPriceForInput(dec40, propertyCopy.getCurrency()))); // 40%

        double dec30 = (float) (propertyCopy.getPrice() * propertyCopy.getPropertyInfo().getCommission()) * 0.3;
        menu.getItem(3).setTitle(String.format("30%% - %s", CurrencyUtils.formatPriceForInput(dec30, propertyCopy.getCurrency()))); // 30%

        double dec20 = (float) (propertyCopy.getPrice() * propertyCopy.getPropertyInfo().getCommission()) * 0.2;
        menu.getItem(4).setTitle(String.format("20%% - %s", CurrencyUtils.formatPriceForInput(dec20, propertyCopy.getCurrency()))); // 20%

        double dec10 = (float) (propertyCopy.getPrice() * propertyCopy.getPropertyInfo().getCommission()) * 0.1;
        menu.getItem(5).setTitle(String.format("10%% - %s", CurrencyUtils.formatPriceForInput(dec10, propertyCopy.getCurrency()))); // 10%
    }

    /** Updates the Shared Commission EditText when the selected Commission has changed and it has
     * a Shared Commission selected. */
    public void updateSharedCommission() {
        Menu menu = popupMenuSharedCommission.getMenu();
        // A stored fraction of 0 means no shared commission, so the field is left as it is.
        if (propertyCopy.getPropertyInfo().getSharedCommission() > 0) {
            // The float is matched by its decimal text; String.valueOf(0.3f) prints "0.3", so each
            // stored menu fraction hits its case.
            switch (String.valueOf(propertyCopy.getPropertyInfo().getSharedCommission())) {
                case "0.1":
                    etSharedCommission.setText(menu.getItem(5).getTitle());
                    break;
                case "0.2":
                    etSharedCommission.setText(menu.getItem(4).getTitle());
                    break;
                case "0.3":
                    etSharedCommission.setText(menu.getItem(3).getTitle());
                    break;
                case "0.4":
                    etSharedCommission.setText(menu.getItem(2).getTitle());
                    break;
                case "0.5":
                    etSharedCommission.setText(menu.getItem(1).getTitle());
                    break;
            }
        }
    }

    /** Sets the text for the Commission EditText when a Menu Item has been selected
     * and saves the selected option into the copy of the Property. */
    private void setCommissionFromMenu(@NonNull MenuItem item) {
        // Picking any commission option clears an error shown for this field.
        if (tilCommission.isErrorEnabled()) disableInputError(tilCommission);

        etCommission.setText(item.getTitle());
        float dec;
        // Rent values count months of rent (1.5 means one and a half months); sale values are
        // fractions of the price (5.5% is 0.055).
        switch (item.getItemId()) {
            // Cases for Rent Property
            case R.id.RentCommissionMenu_OneMonth:
                dec = 1.0f;
                break;
            case R.id.RentCommissionMenu_TwoMonths:
                dec = 2.0f;
                break;
            case R.id.RentCommissionMenu_OneAndHalfMonth:
                dec = 1.5f;
                break;
            case R.id.RentCommissionMenu_HalfMonth:
                dec = 0.5f;
                break;
            // Cases for Sale Property
            case R.id.SalesCommissionMenu_percent6:
                dec = 0.06f;
                break;
            case R.id.SalesCommissionMenu_percent55:
                dec = 0.055f;
                break;
            case R.id.SalesCommissionMenu_percent5:
                dec = 0.05f;
                break;
            case R.id.SalesCommissionMenu_percent45:
                dec = 0.045f;
                break;
            case R.id.SalesCommissionMenu_percent4:
                dec = 0.04f;
                break;
            case R.id.SalesCommissionMenu_percent35:
                dec = 0.035f;
                break;
            case R.id.SalesCommissionMenu_percent3:
                dec = 0.03f;
                break;
            case R.id.SalesCommissionMenu_percent25:
                dec = 0.025f;
                break;
            case R.id.SalesCommissionMenu_percent2:
                dec = 0.02f;
                break;
            case R.id.SalesCommissionMenu_percent15:
                dec = 0.015f;
                break;
            case R.id.SalesCommissionMenu_percent1:
                dec = 0.01f;
                break;

            // Storing 0 here makes onClick refuse to open the shared-commission menu until a
            // commission is chosen.
            case R.id.MenuItem_miSelectOne:
                default:
                dec = 0.0f;
        }
        propertyCopy.getPropertyInfo().setCommission(dec);
        // The shared-commission amounts depend on the commission, so their titles are rebuilt and
        // the field text refreshed; the stored share fraction itself is kept.
        setUpSharedCommissionPopUpMenu();
        updateSharedCommission();
    }

    /** Sets up the Commission PopupMenu accordingly to the Property Sale/Rent. */
    private void setUpCommissionPopUpMenu() {
        Menu menu = popupMenuCommission.getMenu();
        // The offering is read from the original property, which the clone mirrors; offerings
        // other than SALE and RENT leave the menu titles unchanged.
        if (completeProperty.getProperty().getOffering() == OfferingTypeEnum.SALE)
            setUpSaleCommissionPopUpMenu(menu);
        else if (completeProperty.getProperty().getOffering() == OfferingTypeEnum.RENT)
            setUpRentCommissionPopUpMenu(menu);
    }

    /** Sets up the Commission PopupMenu for a Rent Property. */
    private void setUpRentCommissionPopUpMenu(@NonNull Menu menu) {
        // Set Title for Menu Item with the right numbers.
        menu.getItem(1).setTitle(String.format("%s - %s", menu.getItem(1).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 2, propertyCopy.getCurrency())));
        menu.getItem(2).setTitle(String.format("%s - %s", menu.getItem(2).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 1.5, propertyCopy.getCurrency())));
        menu.getItem(3).setTitle(String.format("%s - %s", menu.getItem(3).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 1, propertyCopy.getCurrency())));
        menu.getItem(4).setTitle(String.format("%s - %s", menu.getItem(4).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.5, propertyCopy.getCurrency())));

        // Set selection for the Commission EditText
        if (propertyCopy.getPropertyInfo().getCommission() > 0) {
            // The rate is formatted with the default NumberFormat, which drops trailing zeros, so
            // 1.0 becomes "1" and 1.5 stays "1.5".
            switch (NumberFormat.getInstance().format(propertyCopy.getPropertyInfo().getCommission())) {
                case "1":
                    etCommission.setText(menu.getItem(3).getTitle());
                    break;
                case "2":
                    etCommission.setText(menu.getItem(1).getTitle());
                    break;
                case "1.5":
                    etCommission.setText(menu.getItem(2).getTitle());
                    break;
                case "0.5":
                    etCommission.setText(menu.getItem(4).getTitle());
                    break;
            }
        }
    }

    /** Sets up the Commission PopupMenu for a Sale Property. */
    private void setUpSaleCommissionPopUpMenu(@NonNull Menu menu) {
        // Set Title for Menu Item with the right numbers.
        menu.getItem(1).setTitle(String.format("%s - %s", menu.getItem(1).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.06, propertyCopy.getCurrency())));
        menu.getItem(2).setTitle(String.format("%s - %s", menu.getItem(2).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.055, propertyCopy.getCurrency())));
        menu.getItem(3).setTitle(String.format("%s - %s", menu.getItem(3).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.05, propertyCopy.getCurrency())));
        menu.getItem(4).setTitle(String.format("%s - %s", menu.getItem(4).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.045, propertyCopy.getCurrency())));
        menu.getItem(5).setTitle(String.format("%s - %s", menu.getItem(5).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.04, propertyCopy.getCurrency())));
        menu.getItem(6).setTitle(String.format("%s - %s", menu.getItem(6).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.035, propertyCopy.getCurrency())));
        menu.getItem(7).setTitle(String.format("%s - %s", menu.getItem(7).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.03, propertyCopy.getCurrency())));
        menu.getItem(8).setTitle(String.format("%s - %s", menu.getItem(8).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.025, propertyCopy.getCurrency())));
        menu.getItem(9).setTitle(String.format("%s - %s", menu.getItem(9).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.02, propertyCopy.getCurrency())));
        menu.getItem(10).setTitle(String.format("%s - %s", menu.getItem(10).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.015, propertyCopy.getCurrency())));
        menu.getItem(11).setTitle(String.format("%s - %s", menu.getItem(11).getTitle(), CurrencyUtils.formatPriceForInput(propertyCopy.getPrice() * 0.01, propertyCopy.getCurrency())));

        // Set selection for the Commission EditText
        if (propertyCopy.getPropertyInfo().getCommission() > 0) {
            // NumberFormat keeps up to three fraction digits by default, enough for half-percent
            // rates such as 0.055.
            switch (NumberFormat.getInstance().format(propertyCopy.getPropertyInfo().getCommission())) {
                case "0.06":
                    etCommission.setText(menu.getItem(1).getTitle());
                    break;
                case "0.055":
                    etCommission.setText(menu.getItem(2).getTitle());
                    break;
                case "0.05":
                    etCommission.setText(menu.getItem(3).getTitle());
                    break;
                case "0.045":
                    etCommission.setText(menu.getItem(4).getTitle());
                    break;
                case "0.04":
                    etCommission.setText(menu.getItem(5).getTitle());
                    break;
                case "0.035":
                    etCommission.setText(menu.getItem(6).getTitle());
                    break;
                case "0.03":
                    etCommission.setText(menu.getItem(7).getTitle());
                    break;
                case "0.025":
                    etCommission.setText(menu.getItem(8).getTitle());
                    break;
                case "0.02":
                    etCommission.setText(menu.getItem(9).getTitle());
                    break;
                case "0.015":
                    etCommission.setText(menu.getItem(10).getTitle());
                    break;
                case "0.01":
                    etCommission.setText(menu.getItem(11).getTitle());
                    break;
            }
        }
    }

    /** Sets the text for the Term EditText when a Menu Item has been selected
     * and saves the selected option into the copy of the Property. */
    private void setDurationFromMenu(@NonNull MenuItem item) {
        etTerm.setText(item.getTitle());
        int days;
        // The term is stored in days; the six-month and one-year items map to 180 and 365.
        switch (item.getItemId()) {
            case R.id.DurationMenu_day30:
                days = 30;
                break;
            case R.id.DurationMenu_day60:
                days = 60;
                break;
            case R.id.DurationMenu_day90:
                days = 90;
                break;
            case R.id.DurationMenu_day180:
                days = 180;
                break;
            case R.id.DurationMenu_day365:
                days = 365;
                break;
            case R.id.MenuItem_miSelectOne:
            default:
                days = 0;
        }
        propertyCopy.getPropertyInfo().setListingAgreementTime(days);
    }

    /**
     * Prefills the start date, term and checkboxes from the copy when the dialog view is built.
     */
    private void settingUp() {
        // Set date in the EditText
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The stored integer is read back with the same yyyyMMdd pattern onPositiveButtonClick
            // writes; any parse or format failure leaves the date field blank.
            Date myDate = sdf.parse(String.valueOf(propertyCopy.getPropertyInfo().getListingAgreementStartDate()));
            sdf = Utils.getDateFormatter(getContext());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String date = sdf.format(myDate);
            etStartDate.setText(date);
        } catch (Exception ignored) { }

        // Set agreement time in the EditText
        switch (propertyCopy.getPropertyInfo().getListingAgreementTime()) {
            case 30:
                etTerm.setText(R.string.day_30);
                break;
            case 60:
                etTerm.setText(R.string.day_60);
                break;
            case 90:
                etTerm.setText(R.string.day_90);
                break;
            case 180:
                etTerm.setText(R.string.months_6);
                break;
            case 365:
                etTerm.setText(R.string.year_1);
                break;
        }

        // Check CheckBoxes according to property info
        cbExclusivityContract.setChecked(propertyCopy.getPropertyInfo().isExclusivity());
        cbShareOwnershipInTheGMLS.setChecked(propertyCopy.getPropertyInfo().isMls());

        // Set whether the Shared Commission can be selected depending on the state of 'mls'.
        tilSharedCommission.setEnabled(cbShareOwnershipInTheGMLS.isChecked());
    }

    @Override
    public void onClick(@NonNull  View v) {
        switch (v.getId()) {
            case R.id.DialogContract_etTerm:
                popupMenuTerm.show();
                break;

            case R.id.DialogContract_etSaleCommission:
                // Commission amounts are computed from the price, so the menu needs a positive
                // price first.
                if (propertyCopy.getPrice() > 0) popupMenuCommission.show();
                else showMessage(R.string.price_required);
                break;

            case R.id.DialogContract_etSharedCommission:
                // Shared-commission amounts are a share of the commission, so a commission must be
                // chosen first.
                if (propertyCopy.getPropertyInfo().getCommission() > 0)
                    popupMenuSharedCommission.show();
                else showMessage(R.string.commission_required);
                break;

            case R.id.DialogContract_etStartDate:
                // Guards against a second tap opening the picker again while it is already shown.
                if (!picker.isAdded()) {
                    picker.show(getFragmentManager(), "DatePicker");
                }
                break;
        }
    }

    private void showMessage(@StringRes int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
    }

    /** Sets the TextInputLayout status to Error and displays a custom message. */
    private void setTextInputError(@NonNull TextInputLayout textInputLayout, int resId) {
        // If an error has been triggered before, ignore this and don't request focus.
        if (!hasInputErrorFocused) {
            // Only the first error in the fragment's lifetime moves focus; later ones just show
            // their message.
            hasInputErrorFocused = true;
            textInputLayout.requestFocus();
        }

        // Enabling the error state before setting the message makes the layout reserve space for
        // it.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(resId));
    }

    /** Disables an input error and hides the error message
     * from the given {@link TextInputLayout}. */
    protected void disableInputError(TextInputLayout textInputLayout) {
        // The message is cleared before the error state is turned off, reversing
        // setTextInputError's order.
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Implemented by the hosting activity; onConfirmContractClicked runs after the edited copy has
     * been placed into the CompleteProperty.
     */
    public interface ContractDialogListener {
        void onConfirmContractClicked();
    }
}
