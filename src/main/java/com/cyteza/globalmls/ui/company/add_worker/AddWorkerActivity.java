/*
 * Screen with a form for creating a worker: name, last name, email, a role picked from a popup
 * menu, and a profile image. The activity holds no form logic. It forwards clicks, menu picks,
 * image-option choices and activity results to its presenter, and exposes field reads, error
 * marking and navigation for the presenter to call. Editing a field clears that field's error.
 * goToLastActivity closes the screen with a result for the caller.
 */
package com.cyteza.globalmls.ui.company.add_worker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.RequestOptions;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.RoleTypeEnum;
import com.cyteza.globalmls.old.activities.cropImage.CropImageActivity;
import com.cyteza.globalmls.old.core.Constants;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.enums.OptionsImageEnum;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;

public class AddWorkerActivity extends BaseActivity<AddWorkerMvpPresenter> implements AddWorkerMvpView, View.OnClickListener, TextWatcher {

	private TextInputLayout tilName;
	private TextInputLayout tilLastName;
	private TextInputLayout tilEmail;
	private TextInputLayout tilRole;
	private ImageView ivProfileImage;
	private TextView tvRoleDescription;
	private View bntCreateWorker;

	private PopupMenu popupMenuRole;
	private AlertDialog alert;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_add_worker);

		presenter = new AddWorkerPresenter<>();
		// Attaching passes this activity to the presenter as its view.
		presenter.onAttach(this);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the presenter, including the crop screen's result, which returns
		// with request code 25.
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override protected void setUp() {
		ivProfileImage = (ImageView) findViewById(R.id.AddWorker_ivImageProfile);
		tilName = (TextInputLayout) findViewById(R.id.AddWorker_tilName);
		tilLastName = (TextInputLayout) findViewById(R.id.AddWorker_tilLastName);
		tilEmail = (TextInputLayout) findViewById(R.id.AddWorker_tilEmail);
		tilRole = (TextInputLayout) findViewById(R.id.AddWorker_tilRole);
		tvRoleDescription = (TextView) findViewById(R.id.AddWorker_tvRoleDescription);
		bntCreateWorker = findViewById(R.id.AddWorker_btnCreateWorker);

		ivProfileImage.setOnClickListener(this);
		// The role field opens the popup menu when tapped, and the menu's choice is then written
		// into it.
		tilRole.getEditText().setOnClickListener(this);
		bntCreateWorker.setOnClickListener(this);
		tilName.getEditText().addTextChangedListener(this);
		tilLastName.getEditText().addTextChangedListener(this);
		// One watcher serves all three fields; afterTextChanged tells them apart by the Editable
		// it receives.
		tilEmail.getEditText().addTextChangedListener(AddWorkerActivity.this);

		popupMenuRole = new PopupMenu(this, tilRole.getEditText());
		popupMenuRole.getMenuInflater().inflate(R.menu.menu_role, popupMenuRole.getMenu());
		popupMenuRole.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override public boolean onMenuItemClick(MenuItem item) {

				// Each item maps to a role for the presenter, which then decides what to write
				// back through setRole(String). Returning true marks the click as handled,
				// including for items not listed.
				switch (item.getItemId()) {
					case R.id.menu_asistant:
						presenter.setRole(RoleTypeEnum.AGENT);
						break;
					case R.id.menu_coordinator:
						presenter.setRole(RoleTypeEnum.COORDINATOR);
						break;
				}
				return true;
			}
		});
	}

	@Override public void setImageProfile(String url) {

		// A null or empty url falls back to the default drawable; both paths crop the image to a
		// circle.
		if (TextUtils.isEmpty(url)) {
			GlideApp.with(this).load(R.drawable.foto_perfil).apply(new RequestOptions().circleCrop()).into(ivProfileImage);
		} else {
			GlideApp.with(this).load(url).apply(new RequestOptions().circleCrop()).into(ivProfileImage);
		}
	}

	@Override public String getName() {
		// Returns the text as typed, without trimming; checks for empty values are left to the
		// presenter.
		return tilName.getEditText().getText().toString();
	}

	@Override public void setErrorName() {
		tilName.setErrorEnabled(true);
		tilName.setError(getString(R.string.error_field_required));
	}

	@Override public String getLastName() {
		return tilLastName.getEditText().getText().toString();
	}

	@Override public void setErrorLastName() {
		tilLastName.setErrorEnabled(true);
		tilLastName.setError(getString(R.string.error_field_required));
	}

	@Override public String getEmail() {
		return tilEmail.getEditText().getText().toString();
	}

	@Override public void setErrorEmail(int resMessageError) {
		tilEmail.setErrorEnabled(true);
		tilEmail.setError(getString(resMessageError));
	}

	@Override public void setRole(String id) {
		tilRole.getEditText().setText(id);
	}

	@Override public void setErrorRole() {
		setInputError(tilRole, R.string.error_field_required);
	}

	@Override public boolean hasErrorRole() {
		// Reports the role layout's error-enabled flag, so it stays true until clearErrorRole
		// runs.
		return tilRole.isErrorEnabled();
	}

	@Override public void clearErrorRole() {
		disableInputError(tilRole);
	}

	@Override public void setRoleDescription(int roleDescription) {
		tvRoleDescription.setText(roleDescription);
	}

	@Override public void goToLastActivity(int resultCode) {
		// The caller receives resultCode through its onActivityResult; no data Intent is attached.
		setResult(resultCode);
		finish();
	}

	@Override public void displayOptionsImage(int options) {
		alert = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.select_one))
				.setCancelable(false)
				.setItems(options, new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {

						// The tapped index is turned into an OptionsImageEnum by ordinal, so the
						// order of the options array must match the enum's order. The dialog
						// cannot be cancelled from outside, so only an option or Cancel closes it.
						switch (OptionsImageEnum.getFromOrdinal(which)) {

							case FROM_CAMERA:
								presenter.onCameraOptionClicked();
								break;

							case FROM_GALLERY:
								presenter.onGalleryOptionClicked();
								break;

							case DELETE:
								presenter.onDeleteOptionClicked();
								break;
						}

						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		alert.show();
	}

	@Override public void launchCropImage(int originImage) {
		Intent intent = new Intent(this, CropImageActivity.class);
		// Asks the crop screen for a 1:1 ratio.
		intent.putExtra(Constants.OriginImage, originImage);
		intent.putExtra(Constants.RatioX, 1);
		intent.putExtra(Constants.RatioY, 1);
		startActivityForResult(intent, 25);
	}

	/**
	 * Routes the create button, the profile image and the role input to their actions; clicks from
	 * other views do nothing.
	 */
	@Override public void onClick(View v) {

		switch (v.getId()) {

			case R.id.AddWorker_btnCreateWorker:
				presenter.onCreateWorkerClicked();
				break;
			case R.id.AddWorker_ivImageProfile:
				presenter.onImageProfileClicked();
				break;
			case R.id.AddWorker_tieRole:
				popupMenuRole.show();
				break;
		}
	}

	/**
	 * Required by TextWatcher; only afterTextChanged is used.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// Each check compares by reference with a field's own Editable, so only the edited field's
		// error is cleared, and only while it is showing.
		if (s == null)
			return;
		if (s == tilName.getEditText().getText() && tilName.isErrorEnabled())
			disableInputError(tilName);
		if (s == tilLastName.getEditText().getText() && tilLastName.isErrorEnabled())
			disableInputError(tilLastName);
		if (s == tilEmail.getEditText().getText() && tilEmail.isErrorEnabled())
			disableInputError(tilEmail);
	}
}
