/*
 * Declares what CanvasActivity asks of its presenter: reacting to a tab position and keeping the
 * flag that putFragment checks for a first fragment.
 */
package com.cyteza.globalmls.ui.canvas;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface CanvasMvpPresenter<V extends MvpView> extends MvpPresenter<V>{

    void onTabSelected(int position);

    void onTabSelectedFragment(int position);

    boolean getIsFirstFragment();

    void setIsFirstFragment(boolean isFirstFragment);

}
