/*
 * Screen actions: load the next page at the list bottom, or reload from the start.
 */
package com.cyteza.globalmls.ui.archive;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface ArchiveMvpPresenter<V extends MvpView> extends MvpPresenter<V> {
    void riseToBottomOfList();
    void refreshList();
}
