/*
 * Declares view fields for an offer form: a sell or rent toggle group with its buttons, price and
 * currency inputs, and a maintenance fee input with a checkbox.
 */
package com.cyteza.globalmls.ui.dialog.offertype;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class OfferTypeAdapter {


  private MaterialButtonToggleGroup mbtgSellRent;
  private Button bvSell, bvRent;
  private EditText etMinimalPrice, etDesiredPrice, etCurrency;
  private EditText etMaintenanceFee;
  private CheckBox cbHasMaintenanceFee;
}
