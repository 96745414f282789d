/*
 * Declares the calls CanvasPresenter makes on its activity to place and find fragments by tag,
 * toggle the tab bar, set the title, read launch extras and close.
 */
package com.cyteza.globalmls.ui.canvas;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyteza.globalmls.ui.base.MvpView;

public interface CanvasMvpView extends MvpView{

    void putFragment(Fragment fragment, String tag);

    Fragment getFragmentByTag(String tag);

    void showTab(boolean isOrigin);

    Bundle getBundle();

    void finishAct();

    void setTitleActivity(boolean isOrigin);
}
