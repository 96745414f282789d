/*
 * Callbacks the payable presenter needs from its screen: the incoming Bundle, closing itself, and
 * starting another activity.
 */
package com.cyteza.globalmls.ui.payable;

import android.os.Bundle;

import com.cyteza.globalmls.ui.base.MvpView;

public interface PayableMvpView extends MvpView{

    void finishAct();

    Bundle getBundle();

    void launchActivity(Bundle bundle, Class<?> classActivity);
}
