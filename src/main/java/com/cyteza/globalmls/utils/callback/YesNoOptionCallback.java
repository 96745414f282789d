package com.cyteza.globalmls.utils.callback;

/**
 * Told whether a yes/no dialog was confirmed or cancelled.
 */
public interface YesNoOptionCallback {

    void onConfirmClicked();

    void onCancelClicked();
}
