/*
 * Operations the archive presenter calls on its screen: install the adapter, toggle the empty
 * message, ask yes/no questions and set the activity result.
 */
package com.cyteza.globalmls.ui.archive;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.base.MvpView;
import com.cyteza.globalmls.utils.callback.YesNoOptionCallback;

public interface ArchiveMvpView extends MvpView {

    void setAdapter(RecyclerView.Adapter adapter);

    void showEmptyListMessage(boolean isEmpty);

    void showInfoDialog(int message, final YesNoOptionCallback callback);

    void setResultCode(int code);
}
