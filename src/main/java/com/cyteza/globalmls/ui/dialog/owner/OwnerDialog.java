/*
 * Edits the owner of a CompleteProperty in a dialog. setCompleteProperty must be called before
 * showing it; it makes sure an owner exists and takes a clone, so form edits go to ownerCopy.
 * setUpView binds the fields, attaches the watchers and fills the form from the copy. Tapping the
 * phone code field asks the host activity to pick a code, and the host returns it through
 * setCodeSelector. On Confirm, fillObject runs validateInput, and only a valid form puts the copy
 * on the property, notifies the host and dismisses. onDismiss and onDestroy drop the view
 * references and watchers.
 */
package com.cyteza.globalmls.ui.dialog.owner;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.CompleteProperty;
import com.cyteza.globalmls.data.db.model.manage.property.Owner;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CustomTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

public class OwnerDialog extends DialogFragment implements View.OnClickListener {

  private EditText etName, etLastName;
  private EditText etEmailRequired, etAddressNotRequired;
  private EditText etPhoneNumberCodeRequired;
  private EditText etPhoneNumber;

  private TextInputLayout tilName, tilLastName;
  private TextInputLayout tilEmailRequired, tilAddressNotRequired;
  private TextInputLayout tilPhoneNumberCodeRequired;
  private TextInputLayout tilPhoneNumber;

  private CustomTextWatcher ctwEmail;
  private CustomTextWatcher ctwPhoneCode, ctwPhoneNumber;
  private CompleteProperty completeProperty;
  /**
   * Holds the edits until a valid confirm. It is null only when setCompleteProperty was not
   * called, which onCreate checks.
   */
  private Owner ownerCopy;
  /**
   * Set the first time an error is shown and never reset, so only the first invalid field in the
   * dialog's lifetime gets focus.
   */
  private boolean hasInputErrorFocused;

  private OwnerListener listener;

  public static OwnerDialog getInstance() {
    return new OwnerDialog();
  }

  public void setCompleteProperty(CompleteProperty completeProperty) {
    this.completeProperty = completeProperty;
    // Attaches an empty Owner so there is always something to clone.
    if (completeProperty.getProperty().getPropertyInfo().getOwner() == null) {
      completeProperty.getProperty().getPropertyInfo().setOwner(new Owner());
    }
    this.ownerCopy = completeProperty.getProperty().getPropertyInfo().getOwner().clone();
  }

  @Override
  public void onClick(View v) {
    // Only the phone code field is registered here; the picked code comes back through
    // setCodeSelector.
    if (v.getId() == R.id.DialogOwner_etPhoneNumberCodeRequired) {
      listener.showCodePhone();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Verify that the calling context implements the callback interface
    try {
      // The host activity must implement OwnerListener; if it does not, the cast failure is
      // rethrown with a message.
      listener = (OwnerListener) getActivity();
    } catch (ClassCastException e) {
      // The calling context doesn't implement the interface, throw exception
      throw new ClassCastException(
        "Calling fragment must implement CurrencySearchListener Callback interface");
    }
    // Re-created by the framework without the property that setCompleteProperty gave it: it
    // closes, as Cancel would, instead of showing an owner it can't save.
    if (ownerCopy == null) {
      setShowsDialog(false);
      dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_owner, null);

    setUpView(view);

    builder.setView(view)
      .setTitle(R.string.title_section_property_details_owner_info)
      .setCancelable(false)
      .setPositiveButton(R.string.confirm, null)
      .setNegativeButton(R.string.cancel, null);

    AlertDialog dialog = builder.create();
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // Validate before closing the dialog
        positiveButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // If validation fails, the dialog stays open and shows the field errors.
            fillObject();
          }
        });
      }
    });

    // Create the AlertDialog object and return it
    return dialog;
  }

  @Override
  public void onDestroy() {
    etName = null;
    etLastName = null;

    etEmailRequired = null;
    etAddressNotRequired = null;

    etPhoneNumberCodeRequired = null;
    etPhoneNumber = null;

    tilName = null;
    tilLastName = null;

    tilEmailRequired = null;
    tilAddressNotRequired = null;

    tilPhoneNumberCodeRequired = null;
    tilPhoneNumber = null;

    completeProperty = null;

    listener = null;

    ownerCopy = null;

    ctwEmail=null;
    ctwPhoneCode=null;
    ctwPhoneNumber=null;

    super.onDestroy();
  }

  private void fillObject() {
    if (validateInput()) {
      // The phone code is not read from its field here; setCodeSelector or the clone already put
      // it on ownerCopy.
      ownerCopy.setName(etName.getText().toString());
      ownerCopy.setLastName(etLastName.getText().toString());
      ownerCopy.setEmail(etEmailRequired.getText().toString());
      ownerCopy.setPhone(etPhoneNumber.getText().toString());
      ownerCopy.setAddress(etAddressNotRequired.getText().toString());

      // The property now refers to the edited copy instead of the owner it had before.
      completeProperty.getProperty().getPropertyInfo().setOwner(ownerCopy);
      listener.onConfirmOwnerClicked();
      dismiss();
    }
  }

  private boolean validateInput() {
    // Every check runs even after a failure, so each bad field gets its own error.
    boolean isValid = true;
    // An empty email passes; only a non-empty, invalid one fails.
    if (!TextUtils.isEmpty(etEmailRequired.getText().toString()) && !CommonUtils.isEmailValid(etEmailRequired.getText().toString())) {
      isValid = false;
      setTextInputError(tilEmailRequired, R.string.error_email);
    }
    // The code and the number must be given together: a code with an empty number marks the number
    // as required, and the next check covers the reverse.
    if (!TextUtils.isEmpty(etPhoneNumberCodeRequired.getText().toString()) && TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
      isValid = false;
      setTextInputError(tilPhoneNumber, R.string.error_field_required);
    }
    if (!TextUtils.isEmpty(etPhoneNumber.getText().toString()) && TextUtils.isEmpty(etPhoneNumberCodeRequired.getText().toString())) {
      isValid = false;
      setTextInputError(tilPhoneNumberCodeRequired, R.string.error_field_required);
    }
    // Length is counted in characters, from 8 to 13. For example, "12345" has 5 characters, is
    // below 8 and fails. This check and the one at 398 can't both fire, because one needs an empty
    // number and the other a filled one.
    if (!TextUtils.isEmpty(etPhoneNumber.getText().toString()) && (etPhoneNumber.getText().toString().length() < 8 || etPhoneNumber.getText().toString().length() > 13)) {
      isValid = false;
      setTextInputError(tilPhoneNumber, R.string.error_invalid_phone);
    }

    return isValid;
  }

  private void setUpView(View view) {
    etName = (EditText) view.findViewById(R.id.DialogOwner_etName);
    etLastName = (EditText) view.findViewById(R.id.DialogOwner_etLastName);

    etEmailRequired = (EditText) view.findViewById(R.id.DialogOwner_etEmailRequired);
    etAddressNotRequired = (EditText) view.findViewById(R.id.DialogOwner_etAddressNotRequired);

    etPhoneNumberCodeRequired = (EditText) view.findViewById(R.id.DialogOwner_etPhoneNumberCodeRequired);
    etPhoneNumber = (EditText) view.findViewById(R.id.DialogOwner_etPhoneNumber);

    tilName = (TextInputLayout) view.findViewById(R.id.DialogOwner_tilName);
    tilLastName = (TextInputLayout) view.findViewById(R.id.DialogOwner_tilLastName);

    tilEmailRequired = (TextInputLayout) view.findViewById(R.id.DialogOwner_tilEmailRequired);
    tilAddressNotRequired = (TextInputLayout) view.findViewById(R.id.DialogOwner_tilAddressNotRequired);

    tilPhoneNumberCodeRequired = (TextInputLayout) view.findViewById(R.id.DialogOwner_tilPhoneNumberCodeRequired);
    tilPhoneNumber = (TextInputLayout) view.findViewById(R.id.DialogOwner_tilPhoneNumber);

    etPhoneNumberCodeRequired.setOnClickListener(this);

    // Each watcher gets its TextInputLayout and is kept in a field so onDismiss can remove it.
    ctwEmail=new CustomTextWatcher(tilEmailRequired);
    ctwPhoneCode=new CustomTextWatcher(tilPhoneNumberCodeRequired);
    ctwPhoneNumber=new CustomTextWatcher(tilPhoneNumber);

    etEmailRequired.addTextChangedListener(ctwEmail);
    etPhoneNumberCodeRequired.addTextChangedListener(ctwPhoneCode);
    etPhoneNumber.addTextChangedListener(ctwPhoneNumber);

    // Runs after the watchers are attached, so the initial setText calls also pass through them.
    updateView();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    etName = null;
    etLastName = null;

    // Each watcher is removed before its field is set to null, since the reference is needed for
    // the removal.
    etEmailRequired.removeTextChangedListener(ctwEmail);
    etEmailRequired = null;

    etAddressNotRequired = null;

    etPhoneNumberCodeRequired.removeTextChangedListener(ctwPhoneCode);
    etPhoneNumberCodeRequired = null;

    etPhoneNumber.removeTextChangedListener(ctwPhoneNumber);
    etPhoneNumber = null;

    tilName = null;
    tilLastName = null;

    tilEmailRequired = null;
    tilAddressNotRequired = null;

    tilPhoneNumberCodeRequired = null;
    tilPhoneNumber = null;

    ctwEmail=null;
    ctwPhoneCode=null;
    ctwPhoneNumber=null;

  }

  private void updateView() {
    etName.setText(ownerCopy.getName());
    etLastName.setText(ownerCopy.getLastName());

    etEmailRequired.setText(ownerCopy.getEmail());
    etAddressNotRequired.setText(ownerCopy.getAddress());

    etPhoneNumberCodeRequired.setText(ownerCopy.getCodePhone());
    etPhoneNumber.setText(ownerCopy.getPhone());
  }

  /**
   * Called by the host after a code is picked. It updates both the field and ownerCopy, and it
   * needs the view, which onDismiss clears.
   */
  public void setCodeSelector(String phoneCode) {
    etPhoneNumberCodeRequired.setText(phoneCode);
    ownerCopy.setCodePhone(phoneCode);

  }

  private void setTextInputError(TextInputLayout textInputHint, int stringToSet) {
    // Only the first error moves focus, so the user lands on the earliest invalid field.
    if (!hasInputErrorFocused) {
      hasInputErrorFocused = true;
      textInputHint.requestFocus();
    }
    textInputHint.setErrorEnabled(true);
    textInputHint.setError(getString(stringToSet));
  }

  private void disableTextInputError(TextInputLayout textInputHint) {
    textInputHint.setError(null);
    textInputHint.setErrorEnabled(false);
  }

  /**
   * Must be implemented by the host activity, which onCreate checks with a cast.
   */
  public interface OwnerListener {

    void showCodePhone();

    void onConfirmOwnerClicked();
  }


}
