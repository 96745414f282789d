/*
 * Callbacks that let a fragment ask its host to move on, return after a validation error, or
 * request a permission.
 */
package com.cyteza.globalmls.old.core.interfaces;

import androidx.fragment.app.Fragment;

public interface ChangeFragmentListener {
    void onShowNextPagerFrom(Fragment fragment);

    void onValidationErrorOcurredReturnTo(Fragment fragment);

    void requestPermission(String permission);
}
