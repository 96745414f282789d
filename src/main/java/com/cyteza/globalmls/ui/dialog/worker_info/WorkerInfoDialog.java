/*
 * Shows a worker's photo, name and contact icons in a narrow AlertDialog. show stores the User,
 * and onCreate builds a presenter and gives it that user. onCreateDialog binds the views and
 * attaches the presenter, which pushes the image, name and icon tints back through the view
 * methods. The user is kept across recreation as a string in saved state, and the contact icons
 * send their clicks straight to the presenter.
 */
package com.cyteza.globalmls.ui.dialog.worker_info;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.ui.base.BaseDialog;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.ScreenUtils;

public class WorkerInfoDialog extends BaseDialog<WorkerInfoMvpPresenter>  implements WorkerInfoMvpView {
    private static final String TAG = "WorkerInfoDialog";
    private static final String KEY_USER = "user";

    private ImageView ivProfileImage;
    private ImageView ivWhatsApp;
    private ImageView ivEmail;
    private ImageView ivCall;
    private TextView tvName;
    /**
     * The user handed to the presenter. It is set by show or restored in onCreate, and cleared in
     * onDestroy.
     */
    private User mUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses mUser as it stands now; show stores the user before this runs, since show only
        // schedules the fragment. A re-created dialog takes it from the saved state.
        if (savedInstanceState != null) {
            mUser = CommonUtils.toObject(savedInstanceState.getString(KEY_USER), User.class);
        }
        // A new presenter is built on each onCreate, so setUser must follow here, because onAttach
        // reads the user immediately.
        presenter = new WorkerInfoPresenter<>();
        presenter.setUser(mUser);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under KEY_USER so a recreated dialog can restore the user before the presenter is
        // built.
        outState.putString(KEY_USER, CommonUtils.toJson(mUser));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_worker_info, null);
        // setUp runs before onAttach because onAttach calls setName and the tint setters, which
        // use the views found here. setUp also registers the presenter as the click listener, so
        // the presenter must already exist from onCreate.
        setUp(view);

        presenter.onAttach(this);

        builder.setView(view)
                .setCancelable(true);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the width changes, to 200 dp converted to pixels. Other window attributes keep
        // their current values, and nothing happens if the dialog has no window.
        Window window = getDialog().getWindow();
        if(window == null)
            return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int)ScreenUtils.convertDpToPx(getmContext(), 200);
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Views and user are dropped so the destroyed fragment no longer holds them.
        this.ivProfileImage = null;
        this.ivWhatsApp = null;
        this.ivEmail = null;
        this.ivCall = null;
        this.tvName = null;
        this.mUser = null;
        super.onDestroy();
    }

    @Override
    protected void setUp(View view) {
        ivProfileImage = view.findViewById(R.id.WorkerInfoDialog_ivProfileImage);
        tvName = view.findViewById(R.id.WorkerInfoDialog_tvName);
        ivWhatsApp = view.findViewById(R.id.WorkerInfoDialog_ivWhatsApp);
        ivEmail = view.findViewById(R.id.WorkerInfoDialog_ivEmail);
        ivCall = view.findViewById(R.id.WorkerInfoDialog_ivCall);

        ivWhatsApp.setOnClickListener(presenter);
        ivCall.setOnClickListener(presenter);
        ivEmail.setOnClickListener(presenter);
    }

    @Override
    public void setImageProfile(String imageUrl) {
        // An empty or null url falls back to the bundled placeholder photo instead of leaving the
        // image blank.
        if(!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .into(ivProfileImage);
        } else {
            Glide.with(this)
                    .load(R.drawable.foto_perfil)
                    .into(ivProfileImage);
        }

    }

    @Override
    public void setName(String name) {
        this.tvName.setText(name);
    }

    @Override
    public void setWhatsAppTintColor(@ColorRes int colorRes) {
        // Tints the drawable currently set on the icon. colorRes is a resource id that is resolved
        // to a color with the icon's context.
        DrawableCompat.setTint(ivWhatsApp.getDrawable(),
                ContextCompat.getColor(ivWhatsApp.getContext(), colorRes));
    }

    @Override
    public void setCallAppTintColor(@ColorRes int colorRes) {
        DrawableCompat.setTint(ivCall.getDrawable(),
                ContextCompat.getColor(ivCall.getContext(), colorRes));
    }

    /**
     * Callers must use this overload to supply the user. The inherited show(manager, tag) leaves
     * mUser unset on a fresh dialog.
     */
    public void show(FragmentManager manager, User user) {
        super.show(manager, TAG);
        mUser = user;
    }
}
