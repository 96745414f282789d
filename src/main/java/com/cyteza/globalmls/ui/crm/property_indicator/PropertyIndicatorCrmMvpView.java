/*
 * Calls the presenter uses to fill the property header, the empty-list text and the list itself;
 * extending the tab listener lets every implementing view register itself on its own tab bar.
 */
package com.cyteza.globalmls.ui.crm.property_indicator;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.ui.adapter.RecyclerSectionItemDecoration;
import com.cyteza.globalmls.ui.base.MvpView;
import com.google.android.material.tabs.TabLayout;

public interface PropertyIndicatorCrmMvpView extends MvpView, TabLayout.OnTabSelectedListener {

	Bundle getBundle();

	void setPropertyImage(String url);

	void setPrice(String price);

	void setTypeAndOffering(String typeAndOffering);

	void setAddress(String address);

	/**
	 * Takes a string resource id, not text.
	 */
	void setEmptyListMessage(int resId);

	void showEmptyListMessage(boolean show);

	void setAdapter(RecyclerView.Adapter adapter);

	void setItemDecoration(RecyclerSectionItemDecoration.SectionCallback callback);
}
