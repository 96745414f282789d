/*
 * SKU view contract: read the entered text, set or clear its field error, launch an activity and
 * finish the host.
 */
package com.cyteza.globalmls.ui.dialog.sku;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyteza.globalmls.ui.base.MvpView;

public interface SkuDialogMvpView extends MvpView {

    String getEtSku();

    void validateTilSku(boolean isWrong, int stringId);

    void launchActivityForResult(Class<?> cls, @Nullable Bundle bundle);

    void finishActivity();

}
