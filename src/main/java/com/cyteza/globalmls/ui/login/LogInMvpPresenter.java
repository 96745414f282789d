/*
 * Presenter contract for the login screen: email sign-in and a password reset request by email.
 */
package com.cyteza.globalmls.ui.login;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface LogInMvpPresenter<V extends MvpView> extends MvpPresenter<V> {

    void signInWithEmail();

    void requestResetPassword(String email);
}
