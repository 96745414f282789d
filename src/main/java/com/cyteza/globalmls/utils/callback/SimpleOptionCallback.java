package com.cyteza.globalmls.utils.callback;

/**
 * Told which option of a dialog was chosen.
 */
public interface SimpleOptionCallback {

    void onOptionClicked(Object option);
}
