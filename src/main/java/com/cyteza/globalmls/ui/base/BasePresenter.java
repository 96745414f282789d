package com.cyteza.globalmls.ui.base;

import com.cyteza.globalmls.data.AppDataManager;
import com.cyteza.globalmls.data.DataManager;

/**
 * Holds the attached view and a DataManager built from the view's context on attach; both are
 * dropped on detach.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mMvpView;
    private DataManager mDataManager;

    public BasePresenter() {
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
        // Each attach builds a new DataManager from the view's context; onDetach releases it.
        mDataManager = new AppDataManager(mvpView.getmContext());
    }

    @Override
    public void onDetach() {
        // Calling this before attach, or twice, does nothing more.
        if (mDataManager != null) {
            mDataManager.onDetach();
        }
        mDataManager = null;
        mMvpView = null;
    }

    public boolean isViewAttached() {
        // After onDetach, getMvpView and getDataManager return null.
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }
}
