/*
 * Thank-you screen contract; because it extends View.OnClickListener, the view itself is the click
 * listener for its buttons.
 */
package com.cyteza.globalmls.ui.payable.thank_you;

import android.os.Bundle;
import android.view.View;

import com.cyteza.globalmls.ui.base.MvpView;

public interface ThankYouMvpView extends MvpView, View.OnClickListener {
    void launchActivity(Class<?> activity, Bundle bundle);

    Bundle getBundle();

    void finishAct();
}
