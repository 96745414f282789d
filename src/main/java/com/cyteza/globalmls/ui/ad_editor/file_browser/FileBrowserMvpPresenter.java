package com.cyteza.globalmls.ui.ad_editor.file_browser;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

import java.util.ArrayList;

public interface FileBrowserMvpPresenter<V extends MvpView> extends MvpPresenter<V>{

    /**
     * Paths collected through setListItem.
     */
    ArrayList<String> getListPath();

    /**
     * False when the caller's FileBrowserBundle asks for several files: the pick is then returned
     * as a JSON array of paths.
     */
    boolean isSingle();

    /**
     * True unless the launching intent has extras and its "typeImage" flag is false.
     */
    boolean getImageType();

    void setImageType(boolean imageType);
}
