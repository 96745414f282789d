/*
 * Rewrites an EditText's content as a formatted price on every change. It takes the digits of the
 * text, parses them as a double, formats that with CurrencyUtils for the currency set through
 * setCurrency, and puts the cursor at the end.
 */
package com.cyteza.globalmls.ui.dialog.offertype;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cyteza.globalmls.utils.CurrencyUtils;

public class CurrencyTextWatcher implements TextWatcher {

  private EditText mEditText;
  /**
   * Stays null until setCurrency is called, and is passed to the formatter as it is.
   */
  private String mCurrency;

  public CurrencyTextWatcher(EditText editText) {
    this.mEditText = editText;
  }

  public void setCurrency(String currency) {
    this.mCurrency = currency;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

    // Detaching first keeps the setText calls below from re-entering this method.
    mEditText.removeTextChangedListener(this); // Remove listener

    String value = s.toString();

    if (!TextUtils.isEmpty(value)) {
      // Plain digits such as "1234" are parsed directly. Already formatted text such as "1,234"
      // goes to the else branch and is stripped to "1234".
      if (value.matches("\\d*")) {
        mEditText.setText(CurrencyUtils.formatPriceForInput(Double.valueOf(value), mCurrency));
        mEditText.setSelection(mEditText.getText().length());
      } else {
        // Keep only the digits of the formatted text
        String cleanString = value.replaceAll("\\D", "");

        // Text with no digits at all is left as it is.
        if (!TextUtils.isEmpty(cleanString)) {
          mEditText.setText(CurrencyUtils.formatPriceForInput(Double.valueOf(cleanString), mCurrency));
          mEditText.setSelection(mEditText.getText().length());
        }
      }
    }

    mEditText.addTextChangedListener(this); // Add listener
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }
}
