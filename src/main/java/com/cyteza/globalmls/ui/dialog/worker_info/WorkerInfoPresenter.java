/*
 * Holds the worker User and drives the dialog. onAttach pushes the photo thumbnail, full name and
 * icon tints, and onClick turns icon taps into dialer, mail or WhatsApp launches. setUser must
 * come before onAttach, because updateView reads the user at once.
 */
package com.cyteza.globalmls.ui.dialog.worker_info;

import android.text.TextUtils;
import android.view.View;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.utils.CommonUtils;

public class WorkerInfoPresenter<V extends WorkerInfoMvpView> extends BasePresenter<V>
        implements WorkerInfoMvpPresenter<V> {

    private User mUser;

    @Override
    public void onAttach(V view) {
        super.onAttach(view);
        updateView();
    }

    @Override
    public void onDetach() {
        // The user is dropped on detach, so setUser is needed again before another onAttach.
        this.mUser = null;
        super.onDetach();
    }

    private void updateView() {
        getMvpView().setImageProfile(mUser.getProfileImage() != null
                ? mUser.getProfileImage().getThumbnail()
                : null);
        getMvpView().setName(mUser.getFullName());
        // Both tints depend only on whether the WhatsApp number is empty. With a number, call and
        // WhatsApp use primary; without one, both use the disabled color.
        getMvpView()
                .setCallAppTintColor(TextUtils.isEmpty(mUser.getWhatsApp())
                        ? R.color.disable_icon_color
                        : R.color.primary);
        getMvpView()
                .setWhatsAppTintColor((!TextUtils.isEmpty(mUser.getWhatsApp()))
                        ? R.color.primary
                        : R.color.disable_icon_color);
    }

    @Override
    public void setUser(User user) {
        this.mUser = user;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.WorkerInfoDialog_ivCall:
                // The number is the WhatsApp code, or nothing when the code is empty, followed by
                // the WhatsApp number. For example, code "+1" and number "5550100" give
                // "+15550100".
                String whatsApp = String.format("%s%s", !TextUtils.isEmpty(mUser.getWhatsCode())
                        ? mUser.getWhatsCode()
                        : "", mUser.getWhatsApp());
                CommonUtils.openDialer(getMvpView().getmContext(), whatsApp);
                break;
            case R.id.WorkerInfoDialog_ivEmail:
                CommonUtils.openMailApp(getMvpView().getmContext(), mUser.getEmail());
                break;
            case R.id.WorkerInfoDialog_ivWhatsApp:
                // Builds the number the same way as the call case and reuses the variable declared
                // there, which Java allows because all cases of a switch share one scope.
                whatsApp = String.format("%s%s", !TextUtils.isEmpty(mUser.getWhatsCode())
                        ? mUser.getWhatsCode()
                        : "", mUser.getWhatsApp());
                CommonUtils.openWhatsApp(getMvpView(), whatsApp);
                break;
        }
    }
}
