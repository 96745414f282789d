/*
 * View contract for the publish dialog; the presenter installs its list adapter through it.
 */
package com.cyteza.globalmls.ui.dialog.missing_attributes;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;

public interface MissingAttributesToPublishDialogMvpView extends MvpView {

    void setAdapter(RecyclerView.Adapter adapter);
}
