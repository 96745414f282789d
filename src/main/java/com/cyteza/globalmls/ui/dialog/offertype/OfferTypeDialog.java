/*
 * Edits a property's offer (sale or rent, currency, desired and minimal price, maintenance fee,
 * lease transfer price, and a consumer-reporting choice for rentals) in an AlertDialog. The host
 * activity must implement OfferTypeListener and must call setCompleteProperty before the dialog is
 * created. All edits go to a cloned copy. The original only receives the copy's property when
 * Confirm passes validation. Price fields show plain digits while focused and currency-formatted
 * text otherwise, and that formatting is driven by focus changes and by setCurrency.
 */
package com.cyteza.globalmls.ui.dialog.offertype;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.OfferingTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.cyteza.globalmls.utils.CustomTextWatcher;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The dialog is its own listener for clicks, check changes, focus changes, the radio group, the
 * sell/rent toggle and the desired-price text. The handlers tell sources apart by view id.
 */
public class OfferTypeDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener, MaterialButtonToggleGroup.OnButtonCheckedListener, TextWatcher {

    private EditText etCurrency, etDesiredPrice, etMinimalPrice ,etMaintenanceFee, etTransfer;
    private CheckBox cbHasMaintenanceFee, cbDdomicialicion, cbTransfer;
    private MaterialButtonToggleGroup mbtgSellRent;
    private Button bvSell, bvRent;
    private TextInputLayout tilMaintenanceFee, tilMinimalPrice, tilDesiredPrice, tilCurrency, tilTransfer;
    private OfferTypeListener listener;
    private TextView tvLinkBurorentas;
    private LinearLayout llTypeOfOfferRent, llTransfer;
    private RadioGroup rgDomicialicion;
    private RadioButton rbCertFiabilidad, rbPolizaArrendamiento;
    /**
     * Optional error flags from setErrors. settingUp reads only the boolean "price" key, so the
     * bundle must be set before the dialog is created to have any effect.
     */
    private Bundle mBundle = new Bundle();


    /**
     * completeProperty is the caller's object and completePropertyCopy is its clone. Every handler
     * writes to the copy, and fillObject copies the copy's property back into the original.
     */
    private CompleteProperty completeProperty, completePropertyCopy;
    /**
     * Last price field that gained focus and kept it. hideKeyboard takes its window token from
     * this field, and setCurrency uses it to decide whether to move focus away first.
     */
    private View viewFocused;
    /**
     * Focus sink. Requesting focus here takes focus off the price field being edited, so that
     * field's focus-lost formatting and minimal-price clamp run.
     */
    private View tvTitleBudget;
    private CustomTextWatcher ctwTransfer, ctwMaintenanceFee;

    /**
     * Set by the first setTextInputError call and not cleared in this class. Only the first error
     * raised in the dialog's lifetime moves focus to its field.
     */
    private boolean hasInputErrorFocused;


    /**
     * @return new OfferTypeDialog instance.
     */
    public static OfferTypeDialog getInstance() {
        return new OfferTypeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The listener is the hosting activity rather than a parent fragment. Any activity
            // that doesn't implement OfferTypeListener fails here with a ClassCastException.
            listener = (OfferTypeListener)getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling fragment must implement CurrencySearchListener Callback interface");
        }
        // Re-created by the framework without the property that setCompleteProperty gave it: it
        // closes, as Cancel would, instead of showing a property it can't save.
        if (completePropertyCopy == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Views are bound and filled before builder.create(), so settingUp sees the property state
        // when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_offer_type, null);
        setUpView(dialogView);
        settingUp();
        // setCancelable(false) keeps back presses and outside touches from closing the dialog, so
        // Confirm or Cancel must be used. The positive button gets a null listener here and its
        // real handler in onShow.
        builder.setView(dialogView)
                .setTitle(R.string.title_dialog_offer_type)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, null);


        //Creo el dialog a traves del builder.
        final AlertDialog dialog = builder.create();
        //Quitamos el modo en el que se centra por defecto el dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //Obtenemos el boton de positive del dialog para observar su evento clik.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The button only exists once the dialog is shown. Replacing its click listener
                // stops AlertDialog's automatic dismiss, so the dialog stays open when
                // validateInput fails, and fillObject dismisses it itself on success.
                Button btnOkay = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                btnOkay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fillObject();
                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Drops every view, watcher and property reference. The two text watchers are removed
        // first, and only when their fields are still set, because onDismiss may already have
        // cleared them.
        tvLinkBurorentas = null;
        etCurrency = null;
        etDesiredPrice = null;
        etMinimalPrice = null;
        if(etMaintenanceFee!=null){
            etMaintenanceFee.removeTextChangedListener(ctwMaintenanceFee);
        }
        etMaintenanceFee = null;
        if(etTransfer!=null){
            etTransfer.removeTextChangedListener(ctwTransfer);
        }
        etTransfer = null;
        cbHasMaintenanceFee = null;
        cbDdomicialicion = null;
        cbTransfer =null;
        mbtgSellRent = null;
        bvSell = null;
        bvRent = null;
        tilMaintenanceFee = null;
        tilMinimalPrice = null;
        tilDesiredPrice = null;
        tilCurrency = null;
        tilTransfer = null;
        listener = null;
        llTypeOfOfferRent=null;
        llTransfer = null;
        rgDomicialicion = null;
        rbCertFiabilidad =null;
        rbPolizaArrendamiento =null;
        completeProperty = null;
        completePropertyCopy = null;
        viewFocused = null;
        tvTitleBudget = null;
        ctwTransfer = null;
        ctwMaintenanceFee = null;
        mBundle = null;
        super.onDestroy();
    }

    /**
     * Replaces the whole error bundle. A null bundle is accepted and simply shows no errors at
     * set-up.
     */
    public void setErrors(Bundle bundle){
        this.mBundle=bundle;
    }

    /**
     * Runs on Confirm. Nothing is written unless validation passes. Empty price fields leave the
     * copy's existing values, and an unchecked fee or transfer box skips that field, because
     * unchecking already zeroed it in onCheckedChanged.
     */
    private void fillObject() {
        if (validateInput()) {
            // Taking focus off the current field first fires its focus-lost handling. A minimal
            // price above the desired price is clamped, and the text is reformatted before it is
            // read below.
            tvTitleBudget.requestFocus();

            if (cbTransfer.isChecked() && !TextUtils.isEmpty(etTransfer.getText().toString())){
                // Text is reduced to digits before parsing. For example, a transfer of "$12,500"
                // becomes "12500" and is stored as 12500f.
                completePropertyCopy.getProperty().getPropertyInfo().setLeaseTransferPrice(Float.parseFloat(clearCurrencyFormattedText(etTransfer.getText().toString())));
            }

            if (!TextUtils.isEmpty(etDesiredPrice.getText().toString())){
                completePropertyCopy.getProperty().setPrice(Double.parseDouble(clearCurrencyFormattedText(etDesiredPrice.getText().toString())));
            }

            if (!TextUtils.isEmpty(etMinimalPrice.getText().toString())){
                completePropertyCopy.getProperty().getPropertyInfo().setLowestPrice(Double.parseDouble(clearCurrencyFormattedText(etMinimalPrice.getText().toString())));
            }

            if (cbHasMaintenanceFee.isChecked() && !TextUtils.isEmpty(etMaintenanceFee.getText().toString())) {
                completePropertyCopy.getProperty().getFeatures().setCondominiumFeePrice(Float.parseFloat(clearCurrencyFormattedText(etMaintenanceFee.getText().toString())));
            }

            // Only the Property object is moved into the caller's CompleteProperty, and only after
            // every field above was applied to the copy.
            completeProperty.setProperty(completePropertyCopy.getProperty());
            tvTitleBudget.requestFocus();
            // The listener is told before hideKeyboard and dismiss. viewFocused is still set at
            // that point, so the keyboard can be hidden using its window token.
            listener.onConfirmOfferTypeClicked();
            hideKeyboard();
            dismiss();
        }
    }

    /**
     * Each checked optional field (maintenance fee, lease transfer) must have text. Both are
     * checked, so both can show errors in one pass. It returns true when neither failed.
     */
    private boolean validateInput() {
        boolean cancel = false;
        if (cbHasMaintenanceFee.isChecked() && TextUtils.isEmpty(etMaintenanceFee.getText().toString())){
            setTextInputError(tilMaintenanceFee, R.string.error_field_required);
            cancel=true;
        }
        if (cbTransfer.isChecked() && TextUtils.isEmpty(etTransfer.getText().toString())){
            setTextInputError(tilTransfer, R.string.error_field_required);
            cancel=true;
        }

        return !cancel;
    }

    private void setUpView(View view) {
        tvLinkBurorentas = view.findViewById(R.id.DialogOfferType_tvLinkBurorentas);
        tvTitleBudget = view.findViewById(R.id.DialogOfferType_tvTitleBudget);
        etCurrency = view.findViewById(R.id.DialogOfferType_etCurrency);
        etDesiredPrice = view.findViewById(R.id.DialogOfferType_etDesiredPrice);
        etMinimalPrice = view.findViewById(R.id.DialogOfferType_etMinimalPrice);
        etMaintenanceFee = view.findViewById(R.id.DialogOfferType_etMaintenanceFee);
        etTransfer = view.findViewById(R.id.DialogOfferType_etTransfer);
        cbHasMaintenanceFee = view.findViewById(R.id.DialogOfferType_cbHasMaintenanceFee);
        cbDdomicialicion = view.findViewById(R.id.DialogOfferType_cbDdomicialicion);
        cbTransfer = view.findViewById(R.id.DialogOfferType_cbTransfer);
        mbtgSellRent = view.findViewById(R.id.DialogOfferType_mbtgSellRent);
        bvSell = view.findViewById(R.id.DialogOfferType_bvSell);
        bvRent = view.findViewById(R.id.DialogOfferType_bvRent);
        tilMaintenanceFee = view.findViewById(R.id.DialogOfferType_tilMaintenanceFee);
        tilMinimalPrice = view.findViewById(R.id.DialogOfferType_tilMinimalPrice);
        tilDesiredPrice = view.findViewById(R.id.DialogOfferType_tilDesiredPrice);
        tilCurrency = view.findViewById(R.id.DialogOfferType_tilCurrency);
        tilTransfer = view.findViewById(R.id.DialogOfferType_tilTransfer);
        llTypeOfOfferRent = view.findViewById(R.id.DialogOfferType_llTypeOfOfferRent);
        llTransfer = view.findViewById(R.id.DialogOfferType_llTransfer);
        rgDomicialicion = view.findViewById(R.id.DialogOfferType_rgDomicialicion);
        rbCertFiabilidad = view.findViewById(R.id.DialogOfferType_rbCertFiabilidad);
        rbPolizaArrendamiento = view.findViewById(R.id.DialogOfferType_rbPolizaArrendamiento);


        // The more-info text gets a URLSpan over a fixed character range. The click itself is
        // handled in onClick.
        SpannableString spannableString = new SpannableString(view.getContext().getString(R.string.buro_more_info));
        spannableString.setSpan(new URLSpan("www.burorentas.mx"), 47,64,0);
        tvLinkBurorentas.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases view references and the two text watchers when the dialog closes. Unlike
        // onDestroy, it calls removeTextChangedListener on the two fields without a null check.
        super.onDismiss(dialog);
        tvLinkBurorentas = null;
        tvTitleBudget = null;
        etCurrency = null;
        etDesiredPrice = null;
        etMinimalPrice = null;
        etMaintenanceFee.removeTextChangedListener(ctwMaintenanceFee);
        etMaintenanceFee = null;
        etTransfer.removeTextChangedListener(ctwTransfer);
        etTransfer = null;
        cbHasMaintenanceFee = null;
        cbDdomicialicion = null;
        cbTransfer = null;
        mbtgSellRent = null;
        bvSell = null;
        bvRent = null;
        tilMaintenanceFee = null;
        tilMinimalPrice = null;
        tilDesiredPrice = null;
        tilCurrency = null;
        tilTransfer = null;
        ctwMaintenanceFee = null;
        ctwTransfer = null;
    }

    private void hideKeyboard() {
        if (viewFocused != null) {
            // The keyboard is hidden through the last focused price field's window. If no field
            // ever held focus, nothing is done.
            InputMethodManager imm =(InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewFocused.getWindowToken(), 0);
        }

    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (checkedId == R.id.DialogOfferType_bvRent && completePropertyCopy.getProperty().getType() == PropertyTypeEnum.ROOM) {
            mbtgSellRent.check(R.id.DialogOfferType_bvRent);
        } else if (checkedId == R.id.DialogOfferType_bvSell && completePropertyCopy.getProperty().getType() == PropertyTypeEnum.INVESTMENT) {
            mbtgSellRent.check(R.id.DialogOfferType_bvSell);
        }
    }

    public void setCompleteProperty(CompleteProperty completeP){
        // Must run before the dialog is created, because onCreate dismisses when the copy is
        // missing and settingUp reads it. A null argument throws here when clone() is called.
        this.completeProperty=completeP;
        completePropertyCopy=completeProperty.clone();
    }

    private void settingUp() {
        // Checked before this class registers as the toggle listener further down, so setting the
        // initial state doesn't run onButtonChecked.
        mbtgSellRent.check(completePropertyCopy.getProperty().getOffering()==OfferingTypeEnum.RENT?R.id.DialogOfferType_bvRent:R.id.DialogOfferType_bvSell);

        // The rent-only section is prepared only for rentals. Fields are filled before any
        // listener is attached below, so these setChecked and setText calls don't trigger the
        // clear-and-zero branches in onCheckedChanged.
        if(completePropertyCopy.getProperty().getOffering().equals(OfferingTypeEnum.RENT)) {
            llTypeOfOfferRent.setVisibility(View.VISIBLE);
            if(completePropertyCopy.getProperty().getType()!=PropertyTypeEnum.ROOM) {
                cbTransfer.setChecked(completePropertyCopy.getProperty().getPropertyInfo().getLeaseTransferPrice() > 0);
                // The transfer field is shown for any nonzero transfer price and kept invisible
                // (still taking space) at zero.
                etTransfer.setVisibility(completePropertyCopy.getProperty().getPropertyInfo().getLeaseTransferPrice() != 0 ? View.VISIBLE : View.INVISIBLE);
                etTransfer.setText(completePropertyCopy.getProperty().getPropertyInfo().getLeaseTransferPrice() > 0 ? CurrencyUtils.formatPriceForInput(completePropertyCopy.getProperty().getPropertyInfo().getLeaseTransferPrice(), completePropertyCopy.getProperty().getCurrency()) : "");
            }else{
                llTransfer.setVisibility(View.GONE);
                bvRent.setOnClickListener(null);
            }

            // The consumer-reporting codes are 0 for none, 1 for the reliability certificate and 2
            // for the lease policy, matching what onCheckedChanged(RadioGroup) writes. Any other
            // nonzero code enables the controls but leaves no radio button checked.
            if(completePropertyCopy.getProperty().getPropertyInfo().getConsumerReporting()!=0){
                cbDdomicialicion.setEnabled(true);
                cbDdomicialicion.setChecked(true);
                rbCertFiabilidad.setEnabled(true);
                rbPolizaArrendamiento.setEnabled(true);
                switch (completePropertyCopy.getProperty().getPropertyInfo().getConsumerReporting()){
                    case 1:
                        rgDomicialicion.check(R.id.DialogOfferType_rbCertFiabilidad);
                        break;
                    case 2:
                        rgDomicialicion.check(R.id.DialogOfferType_rbPolizaArrendamiento);
                        break;
                }
            }
        }

        etCurrency.setText(completePropertyCopy.getProperty().getCurrency());
        etDesiredPrice.setText(completePropertyCopy.getProperty().getPrice()>0? CurrencyUtils.formatPriceForInput(completePropertyCopy.getProperty().getPrice(), completePropertyCopy.getProperty().getCurrency()):"");
        // The minimal price is pre-filled only when it is positive and below the original
        // property's price. For example, a price of 1000 with a lowest price of 1000 leaves the
        // field empty.
        etMinimalPrice.setText(completePropertyCopy.getProperty().getPropertyInfo().getLowestPrice()>0 && completeProperty.getProperty().getPrice()>completeProperty.getProperty().getPropertyInfo().getLowestPrice() ? CurrencyUtils.formatPriceForInput(completePropertyCopy.getProperty().getPropertyInfo().getLowestPrice(), completePropertyCopy.getProperty().getCurrency()):"");
        cbHasMaintenanceFee.setChecked(completePropertyCopy.getProperty().getFeatures().getCondominiumFeePrice() > 0);
        etMaintenanceFee.setText(completePropertyCopy.getProperty().getFeatures().getCondominiumFeePrice()>0 ? CurrencyUtils.formatPriceForInput(completePropertyCopy.getProperty().getFeatures().getCondominiumFeePrice(), completePropertyCopy.getProperty().getCurrency()):"");

        // The caller can pre-flag a missing desired price through setErrors. The error is cleared
        // by afterTextChanged once the field gets text.
        if(mBundle !=null && mBundle.getBoolean("price")){
            setTextInputError(tilDesiredPrice,R.string.error_field_required);
        }

        // Listeners are attached only after every field holds its initial value, so initial values
        // don't fire the handlers.
        mbtgSellRent.addOnButtonCheckedListener(this);
        etTransfer.setOnFocusChangeListener(this);
        etDesiredPrice.setOnFocusChangeListener(this);
        etMinimalPrice.setOnFocusChangeListener(this);
        etMaintenanceFee.setOnFocusChangeListener(this);
        etCurrency.setOnClickListener(this);
        cbHasMaintenanceFee.setOnCheckedChangeListener(this);
        cbDdomicialicion.setOnCheckedChangeListener(this);
        cbTransfer.setOnCheckedChangeListener(this);
        bvRent.setOnClickListener(this);
        bvSell.setOnClickListener(this);
        tvLinkBurorentas.setOnClickListener(this);
        etDesiredPrice.addTextChangedListener(this);
        rgDomicialicion.setOnCheckedChangeListener(this);

        // These type rules run after the listeners are attached. For a ROOM, the forced Rent check
        // goes through onButtonChecked, Sell is disabled and the rent section is shown even if the
        // stored offering was SALE.
        if(completePropertyCopy.getProperty().getType()==PropertyTypeEnum.ROOM){
            mbtgSellRent.check(R.id.DialogOfferType_bvRent);
            bvSell.setEnabled(false);
            llTypeOfOfferRent.setVisibility(View.VISIBLE);
        }
        // An INVESTMENT can't be rented and has no maintenance fee, so the Rent button is disabled
        // and the fee controls are hidden.
        if(completePropertyCopy.getProperty().getType()==PropertyTypeEnum.INVESTMENT){
            bvRent.setEnabled(false);
            cbHasMaintenanceFee.setVisibility(View.GONE);
            etMaintenanceFee.setVisibility(View.GONE);
        }

        // Each price field with a required-field error gets its own watcher tied to its layout.
        // Both watchers are removed again in onDismiss and onDestroy.
        ctwTransfer = new CustomTextWatcher(tilTransfer);
        ctwMaintenanceFee = new CustomTextWatcher(tilMaintenanceFee);

        etTransfer.addTextChangedListener(ctwTransfer);
        etMaintenanceFee.addTextChangedListener(ctwMaintenanceFee);
        // The maintenance-fee layout starts visible only when a fee exists. The checkbox was set
        // from the same condition above, so both parts of the test agree here.
        tilMaintenanceFee.setVisibility(completePropertyCopy.getProperty().getFeatures().getCondominiumFeePrice() > 0 || cbHasMaintenanceFee.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id. The currency field opens the host's currency picker
        // instead of the keyboard, and the host is expected to call setCurrency with the result.
        switch (view.getId()) {
            case R.id.DialogOfferType_etCurrency:
                listener.showCurrencyDialog();
                break;
            case R.id.DialogOfferType_tvLinkBurorentas:
                // Opens the more-info page with an ACTION_VIEW intent. Any app that handles web
                // links may take it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.burorentas.mx/"));
                startActivity(intent);
                break;
            case R.id.DialogOfferType_bvRent:
                // Switching to Rent resets the transfer choice. The transfer row is shown only for
                // non-ROOM types, and the copy's offering becomes RENT.
                llTypeOfOfferRent.setVisibility(View.VISIBLE);
                tilTransfer.setVisibility(View.INVISIBLE);
                cbTransfer.setChecked(false);
                llTransfer.setVisibility(completePropertyCopy.getProperty().getType()!=PropertyTypeEnum.ROOM?View.VISIBLE:View.GONE);
                completePropertyCopy.getProperty().setOffering(OfferingTypeEnum.RENT);
                break;
            case R.id.DialogOfferType_bvSell:
                llTypeOfOfferRent.setVisibility(View.GONE);
                tilTransfer.setVisibility(View.INVISIBLE);
                cbTransfer.setChecked(false);
                // Unchecking this box runs onCheckedChanged, which clears the radio group and sets
                // the copy's consumer reporting to 0, so a sale keeps no rental reporting choice.
                cbDdomicialicion.setChecked(false);
                rgDomicialicion.setEnabled(false);
                rbPolizaArrendamiento.setEnabled(false);
                rbCertFiabilidad.setEnabled(false);
                completePropertyCopy.getProperty().setOffering(OfferingTypeEnum.SALE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.DialogOfferType_cbHasMaintenanceFee:
                if (b) {
                    tilMaintenanceFee.setVisibility(View.VISIBLE);
                    etMaintenanceFee.requestFocus();
                } else {
                    tilMaintenanceFee.setVisibility(View.GONE);
                    etMaintenanceFee.setText("");
                    // The copy's fee is zeroed here because fillObject skips an unchecked fee, so
                    // this is the only place a removed fee gets reset.
                    completePropertyCopy.getProperty().getFeatures().setCondominiumFeePrice(0f);
                }
                break;
            case R.id.DialogOfferType_cbTransfer:
                if (b) {
                    tilTransfer.setVisibility(View.VISIBLE);
                    etTransfer.setVisibility(View.VISIBLE);
                    etTransfer.requestFocus();
                } else {
                    tilTransfer.setVisibility(View.INVISIBLE);
                    etTransfer.setText("");
                    completePropertyCopy.getProperty().getPropertyInfo().setLeaseTransferPrice(0);
                }
                break;
            case R.id.DialogOfferType_cbDdomicialicion:
                // Enabling the box restores the original property's choice: code 2 selects the
                // policy, while 0 or 1 selects the certificate. Disabling it clears the selection
                // and stores 0.
                rgDomicialicion.setEnabled(b);
                rbCertFiabilidad.setEnabled(b);
                rbPolizaArrendamiento.setEnabled(b);
                if(b){
                    if(completeProperty.getProperty().getPropertyInfo().getConsumerReporting()==0 || completeProperty.getProperty().getPropertyInfo().getConsumerReporting()==1) {
                        rgDomicialicion.check(R.id.DialogOfferType_rbCertFiabilidad);
                    }else{
                        rgDomicialicion.check(R.id.DialogOfferType_rbPolizaArrendamiento);
                    }
                }else{
                    rgDomicialicion.clearCheck();
                    completePropertyCopy.getProperty().getPropertyInfo().setConsumerReporting(0);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus strips formatting so the user edits bare digits. The minimal price can't
        // be edited before a desired price exists, so focus is sent back to the desired price with
        // a message.
        if (b){
            if (view.getId() == R.id.DialogOfferType_etMinimalPrice && TextUtils.isEmpty(etDesiredPrice.getText().toString())){
                showMessage(R.string.error_price_is_empty);
                etDesiredPrice.requestFocus();
            } else {
                viewFocused = view;
                clearTextPrice((EditText) view);
            }
        }else{
            if (view.getId() == R.id.DialogOfferType_etMinimalPrice){
                // When the minimal price loses focus it is capped at the desired price. For
                // example, a desired "1,500" gives 1500 and a minimal "2000" gives 2000, so the
                // minimal field is set to "1500" and a message is shown.
                String desiredPrice = etDesiredPrice.getText().toString().replaceAll("\\D","");
                String minimalPrice = etMinimalPrice.getText().toString().replaceAll("\\D","");

                if (!TextUtils.isEmpty(desiredPrice) && !TextUtils.isEmpty(minimalPrice)){
                    double dPrice = Double.parseDouble(desiredPrice);
                    double mPrice = Double.parseDouble(minimalPrice);
                    if (dPrice < mPrice){
                        etMinimalPrice.setText(desiredPrice);
                        showMessage(R.string.error_bottom_line_price);
                    }
                }

            }
            // Every field that loses focus, including a clamped minimal price, is reformatted for
            // the current currency.
            formatTextPrice((EditText) view);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the two known radio buttons write a code. A cleared group (id -1) leaves the copy
        // unchanged, because the caller of clearCheck stores 0 itself.
        switch (i){
            case R.id.DialogOfferType_rbCertFiabilidad:
                completePropertyCopy.getProperty().getPropertyInfo().setConsumerReporting(1);
                break;
            case R.id.DialogOfferType_rbPolizaArrendamiento:
                completePropertyCopy.getProperty().getPropertyInfo().setConsumerReporting(2);
                break;
        }
    }

    private void showMessage(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void formatTextPrice(EditText editText) {
        // Digits are kept and then formatted with the copy's currency. A field that is empty, or
        // has no digits, is left as it is.
        String priceText = clearCurrencyFormattedText(editText.getText().toString());

        if (TextUtils.isEmpty(priceText)) {
            return;
        }

        double priceDouble = Double.valueOf(priceText);
        editText.setText(CurrencyUtils.formatPriceForInput(priceDouble, completePropertyCopy.getProperty().getCurrency()));
    }

    private void clearTextPrice(EditText editText) {
        // Replaces the field's text with its digits only, so "$2,000" becomes "2000" while the
        // field is being edited.
        String priceText = editText.getText().toString();
        priceText = clearCurrencyFormattedText(priceText);
        editText.setText(priceText);
    }

    /**
     * Updates the currency on the copy, then re-renders every non-empty price field in the new
     * currency. If a field is focused, focus moves to the title first so that field is formatted
     * too.
     */
    public void setCurrency(String currency) {
        etCurrency.setText(currency);
        completePropertyCopy.getProperty().setCurrency(currency);
        if (viewFocused != null) {
            tvTitleBudget.requestFocus();
        }
        changeCurrencyFormat(etTransfer);
        changeCurrencyFormat(etDesiredPrice);
        changeCurrencyFormat(etMinimalPrice);
        changeCurrencyFormat(etMaintenanceFee);
    }

    private void changeCurrencyFormat(EditText editText) {
        // Strips the current formatting and formats again, so a field showing "1,500" is parsed as
        // 1500 and rendered through formatPriceForInput with the new currency.
        String price = editText.getText().toString();
        if (TextUtils.isEmpty(price)) {
            return;
        }
        price = clearCurrencyFormattedText(price);
        double priceDouble = Double.valueOf(price);
        price = CurrencyUtils.formatPriceForInput(priceDouble, completePropertyCopy.getProperty().getCurrency());
        editText.setText(price);
    }

    /**
     * Every non-digit character is removed; the fields hold whole units (formatPriceForInput). For
     * example, "$1,234" becomes "1234", and an empty or digit-free input becomes "".
     */
    private String clearCurrencyFormattedText(String text) {
        return text.replaceAll("\\D", "");
    }

    /**
     * Focus goes only to the first error ever raised, so several errors in one validation don't
     * fight over focus, and every layout still shows its message.
     */
    private void setTextInputError(TextInputLayout textInputLayout, int messageError) {
        if (!hasInputErrorFocused) {
            hasInputErrorFocused = true;
            textInputLayout.requestFocus();
        }
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getString(messageError));
    }

    /**
     * Error messages are cleared before error display is turned off.
     */
    protected void disableInputError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }

        if (!tilDesiredPrice.getEditText().getText().toString().equals("") && s == tilDesiredPrice.getEditText().getText() && tilDesiredPrice.isErrorEnabled()) {
            disableInputError(tilDesiredPrice);
        }
    }

    /**
     * Implemented by the hosting activity. showCurrencyDialog is called when the currency field is
     * clicked, and onConfirmOfferTypeClicked is called after the edited property has been written
     * back to the original.
     */
    public interface OfferTypeListener {
        void showCurrencyDialog();
        void onConfirmOfferTypeClicked();
    }
}
