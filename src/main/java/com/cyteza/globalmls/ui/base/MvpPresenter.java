package com.cyteza.globalmls.ui.base;

/**
 * A presenter is attached to its view once the view is built and detached when it goes away.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    /**
     * Called when the view goes away; BaseActivity does it in onDestroy.
     */
    void onDetach();
}
