/*
 * Collects a new collaborator's name, last name, email, phone, password and role, and asks the
 * presenter to create the user. The save button passes the texts to the presenter for validation,
 * then checks that a role was picked and that the device is online before calling createUser. The
 * presenter reports back through the setError methods, showProgress and the success or failure
 * callbacks. The role comes from a spinner whose positions are mapped to role codes in
 * onItemSelected. The agent's company thumbnail is loaded into the header image with Glide,
 * falling back to the bundled logo when no path exists or a load fails.
 */
package com.cyteza.globalmls.old.activities.collaborators;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.db.controllers.AgentController;
import com.cyteza.globalmls.old.presenters.collaborators.AddNewCollaboratorPresenter;
import com.cyteza.globalmls.old.utils.MessagesUI;
import com.google.android.material.textfield.TextInputLayout;

public class AddNewCollaborator extends AppCompatActivity implements com.cyteza.globalmls.old.interfaces.AddNewCollaborator.AddNewCollaboratorView, AdapterView.OnItemSelectedListener {

    private ProgressDialog progressDialog;
    private Button btnSaveUser;
    private ImageView imageProfile;
    private TextInputLayout textInputEditTextName;
    private TextInputLayout textInputEditTextLastName;
    private TextInputLayout textInputEditTextEmail;
    private TextInputLayout textInputEditTextPassword;
    private EditText txtName;
    private EditText txtLastName;
    private EditText txtEmail;
    private EditText txtPassword;
    private EditText txtPhone;
    private Spinner spinnerSelectRole;
    private TextView tvRoleDescription;

    /**
     * Role code sent to createUser: 0 while nothing is chosen, otherwise 2 or 3 from the spinner
     * position.
     */
    private int typeRole;
    /**
     * The activity itself, returned by getContext and used for toasts and dialogs.
     */
    private Context context;
    private String profileImagePath;
    /**
     * Kept in a field so the failure callback can load the fallback logo into the same target.
     */
    private CustomTarget<Bitmap> profileImageTarget;

    private com.cyteza.globalmls.old.interfaces.AddNewCollaborator.AddNewCollaboratorPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_collaborator);
        context = this;
        presenter = new AddNewCollaboratorPresenter(this);
        imageProfile = (ImageView) findViewById(R.id.profile_image_agent);
        textInputEditTextLastName = (TextInputLayout) findViewById(R.id.layout_lastName);
        textInputEditTextName = (TextInputLayout) findViewById(R.id.layout_name_add);
        textInputEditTextEmail = (TextInputLayout) findViewById(R.id.layout_email);
        textInputEditTextPassword = (TextInputLayout) findViewById(R.id.layout_password);
        spinnerSelectRole = (Spinner) findViewById(R.id.spinner_type_collaborator);
        tvRoleDescription = (TextView) findViewById(R.id.tvRoleDescription);
        txtName = (EditText) findViewById(R.id.txt_name);
        txtLastName = (EditText) findViewById(R.id.txt_lastName);
        txtEmail = (EditText) findViewById(R.id.txt_email);
        txtPassword = (EditText) findViewById(R.id.txt_password);
        txtPhone = (EditText) findViewById(R.id.txt_phone);
        btnSaveUser = (Button) findViewById(R.id.btn_save_user);
        btnSaveUser.setOnClickListener(onClickListener);

        // Entries come from the options_type_role array; the chosen position is turned into a role
        // code in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.options_type_role, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSelectRole.setAdapter(adapter);
        spinnerSelectRole.setPrompt(getString(R.string.select_type_role));
        spinnerSelectRole.setOnItemSelectedListener(this);

        // Created once here and reused by showProgress for every show and dismiss.
        progressDialog = MessagesUI.showProgress(this, getString(R.string.one_moment_please));

        profileImageTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageProfile.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {}

            // On any load failure the bundled logo is loaded instead, once this callback has
            // returned: Glide refuses a new load into a target from inside its callback.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                imageProfile.post(() -> Glide.with(AddNewCollaborator.this)
                        .asBitmap()
                        .load(R.drawable.logo_empresa)
                        .into(profileImageTarget));
            }
        };

        AgentController agentController = new AgentController(this);
        // Empty when there is no agent record, so the logo branch below is taken.
        profileImagePath = agentController.getAgent() != null
                ? agentController.getAgent().getCompanyImageThumbnail()
                : "";

        // The controller is needed only to read the thumbnail path, so it is closed at once.
        agentController.close();

        if (!TextUtils.isEmpty(profileImagePath)) {
            Glide.with(this).asBitmap()
                    .load(Uri.parse(profileImagePath))
                    .into(profileImageTarget);
        } else {
            Glide.with(this).asBitmap()
                    .load(R.drawable.logo_empresa)
                    .into(profileImageTarget);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its handlers once the screen is gone.
        presenter.stopHandlers();
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_save_user) {
                String name = txtName.getText().toString();
                String lastName = txtLastName.getText().toString();
                String email = txtEmail.getText().toString();
                String phone = txtPhone.getText().toString();
                String password = txtPassword.getText().toString();

                // Any result other than 0 stops here; only 0 moves on to the role check and then
                // the connection check.
                int valitadeName;
                valitadeName = presenter.validateUser(name, lastName, email,
                        phone, password);
                if (valitadeName == 0) {
                    // Passing validation is not enough: with the spinner still on its first
                    // position the role is 0, and only a toast is shown.
                    if (typeRole == 0) {
                        Toast.makeText(context, getString(R.string.select_type_role), Toast.LENGTH_SHORT).show();
                    } else {
                        if (MessagesUI.isConnected(context))
                            presenter.createUser(name, lastName, email, phone, password, typeRole);
                        else
                            MessagesUI.showNoInternetConnection(context);
                    }
                }
            }
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.spinner_type_collaborator) {
            // Position 1 maps to role 2 and position 2 to role 3, so a position never equals its
            // code; other positions leave typeRole unchanged.
            switch (i) {
                case 0:
                    typeRole = 0;
                    tvRoleDescription.setText("");
                    break;
                case 1:
                    typeRole = 2;
                    tvRoleDescription.setText(R.string.info_coordinator);
                    break;
                case 2:
                    typeRole = 3;
                    tvRoleDescription.setText(R.string.info_assistant);
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Each setError method either sets the shared required-field message on its layout or clears
     * it with null.
     */
    @Override
    public void setErrorName(boolean active) {
        if (active) {
            textInputEditTextName.setError(getString(R.string.error_field_required));
        } else {
            textInputEditTextName.setError(null);
        }
    }

    @Override
    public void setErrorLastName(boolean active) {
        if (active) {
            textInputEditTextLastName.setError(getString(R.string.error_field_required));
        } else {
            textInputEditTextLastName.setError(null);
        }
    }

    @Override
    public void setErrorEmailEmpty(boolean active) {
        if (active) {
            textInputEditTextEmail.setError(getString(R.string.error_field_required));
        } else {
            textInputEditTextEmail.setError(null);
        }
    }

    @Override
    public void setErrorEmailInvalid(boolean active) {
        // Uses the email format message on the same layout as setErrorEmailEmpty, so whichever of
        // the two email calls runs last decides what shows.
        if (active) {
            textInputEditTextEmail.setError(getString(R.string.error_email));
        } else {
            textInputEditTextEmail.setError(null);
        }
    }

    @Override
    public void setErrorPassword(boolean active) {
        if (active) {
            textInputEditTextPassword.setError(getString(R.string.error_field_required));
        } else {
            textInputEditTextPassword.setError(null);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreateUserSuccessResponse() {
        // Clears the form so it is empty if the dialog is dismissed without pressing OK; resetting
        // the spinner to position 0 also sets typeRole back to 0 through onItemSelected.
        txtName.setText("");
        txtLastName.setText("");
        txtEmail.setText("");
        txtPhone.setText("");
        txtPassword.setText("");
        profileImagePath = null;
        spinnerSelectRole.setSelection(0);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_dialog_success)
                .setMessage(R.string.user_created)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        // The dialog stays cancellable, so only OK finishes the activity.
        builder.create().show();
    }

    @Override
    public void onCreateUserFailedResponse(int errorCode) {
        // The error code from the presenter goes to the shared alert helper, with 0 as its other
        // argument.
        MessagesUI.showAlertProcess(context, 0, errorCode);
    }

    @Override
    public void showProgress(boolean active) {
        // Dismisses only a dialog that is showing, so repeated hide calls do nothing.
        if (active) progressDialog.show();
        else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }


}
