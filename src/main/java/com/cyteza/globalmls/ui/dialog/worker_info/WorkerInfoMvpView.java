/*
 * Display calls the worker presenter makes: a photo url, a name, and tint colors given as color
 * resource ids.
 */
package com.cyteza.globalmls.ui.dialog.worker_info;

import androidx.annotation.ColorRes;

import com.cyteza.globalmls.ui.base.MvpView;

public interface WorkerInfoMvpView extends MvpView {

    void setImageProfile(String imageUrl);

    void setName(String name);

    void setWhatsAppTintColor(@ColorRes int colorRes);

    void setCallAppTintColor(@ColorRes int colorRes);
}
