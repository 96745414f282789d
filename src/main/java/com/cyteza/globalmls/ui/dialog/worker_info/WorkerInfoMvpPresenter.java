/*
 * Presenter contract for the worker dialog. It takes the user to display and handles clicks on the
 * contact icons.
 */
package com.cyteza.globalmls.ui.dialog.worker_info;

import android.view.View;

import com.cyteza.globalmls.data.db.model.manage.User;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface WorkerInfoMvpPresenter<V extends MvpView> extends MvpPresenter<V>,
        View.OnClickListener {

    void setUser(User user);
}
