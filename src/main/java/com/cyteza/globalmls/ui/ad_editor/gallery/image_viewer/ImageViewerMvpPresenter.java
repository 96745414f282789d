package com.cyteza.globalmls.ui.ad_editor.gallery.image_viewer;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

/**
 * Presenter contract for the image viewer; the view reports each newly selected page index through
 * onPageChange.
 */
public interface ImageViewerMvpPresenter<V extends MvpView> extends MvpPresenter<V>{

    void onPageChange(int position);
}
