/*
 * Gives the login presenter the typed credentials, per-field error display and navigation to the
 * map.
 */
package com.cyteza.globalmls.ui.login;

import com.cyteza.globalmls.ui.base.MvpView;

public interface LogInMvpView extends MvpView {

    String getEmail();

    String getPassword();

    void goToMap();

    void setEmailError(int error);

    void setPasswordError(int error);
}
