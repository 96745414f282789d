/*
 * Presenter contract for the screen: it handles tab changes and, by extending the adapter
 * listener, the row clicks too.
 */
package com.cyteza.globalmls.ui.crm.property_indicator;

import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.ui.base.MvpView;

public interface PropertyIndicatorCrmMvpPresenter<V extends MvpView> extends MvpPresenter<V>, PropertyIndicatorMyClientsAdapter.PropertyIndicatorMyClientsListener {
	void onTabChanged(int position);
}
