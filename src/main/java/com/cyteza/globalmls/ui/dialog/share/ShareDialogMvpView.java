/*
 * Share dialog view that handles row clicks and receives the chosen option.
 */
package com.cyteza.globalmls.ui.dialog.share;

import android.view.View;

import com.cyteza.globalmls.ui.base.MvpView;

public interface ShareDialogMvpView extends MvpView, View.OnClickListener {

    void onShareProperty(boolean isDataOfTheHolder);

}
