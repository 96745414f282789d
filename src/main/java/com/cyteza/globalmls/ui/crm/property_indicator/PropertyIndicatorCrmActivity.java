/*
 * Hosts the screen for one property's leads: it sets the layout, creates and attaches the
 * presenter, and then only renders what the presenter pushes through the view methods. Views are
 * looked up in setUp, and attaching the presenter at once sets the adapter, decoration and empty
 * text and may start a lead request. Those fields must therefore be assigned before the presenter
 * is attached.
 */
package com.cyteza.globalmls.ui.crm.property_indicator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.ui.adapter.RecyclerSectionItemDecoration;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class PropertyIndicatorCrmActivity
		extends BaseActivity<PropertyIndicatorCrmMvpPresenter>
		implements PropertyIndicatorCrmMvpView {

	//region Variables
	private ImageView ivNotificationImage;
	private TextView tvTitle1;
	private TextView tvTitle2;
	private TextView tvDate;
	private TextView tvEmptyList;
	private TabLayout tlIndicator;
	private TextView tvNameTab;
	private TextView tvNumber;
	private RecyclerView rvList;
	//endregion

	//region Lifecycle
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_property_indicator_crm);
		activeHomeBackButton();
		// Attaching makes the presenter set the adapter, decoration and empty text, and load the
		// property passed in the extras.
		presenter = new PropertyIndicatorCrmPresenter<>();
		presenter.onAttach(this);
	}

	@Override
	protected void setUp() {
		ivNotificationImage = findViewById(R.id.PropertyIndicator_ivNotificationImage);
		tvTitle1 = findViewById(R.id.PropertyIndicator_tvTitle1);
		tvTitle2 = findViewById(R.id.PropertyIndicator_tvTitle2);
		tvDate = findViewById(R.id.PropertyIndicator_tvDate);
		tvNameTab = findViewById(R.id.PropertyIndicator_tvNameTab);
		tvNumber = findViewById(R.id.PropertyIndicator_tvNumber);
		rvList = findViewById(R.id.PropertyIndicator_viewPage);
		tvEmptyList = findViewById(R.id.PropertyIndicator_tvEmptyList);
		tlIndicator = findViewById(R.id.PropertyIndicator_tlIndicators);
		// The activity itself is the tab listener, because its view interface extends
		// TabLayout.OnTabSelectedListener; each new selection reloads the list for that tab.
		tlIndicator.addOnTabSelectedListener(this);

	}
	//endregion

	//region MvpView
	@Override
	public Bundle getBundle() {
		// Returns null when there is no intent; the extras can also be null when none were passed.
		return getIntent() != null ? getIntent().getExtras() : null;
	}

	@Override
	public void setPropertyImage(String image) {
		// A null or empty URL leaves whatever image is already shown.
		if (TextUtils.isEmpty(image))
			return;
		Glide.with(this).load(image).into(ivNotificationImage);
	}

	@Override
	public void setPrice(String price) {
		tvTitle1.setText(price);
	}

	@Override
	public void setTypeAndOffering(String typeAndOffering) {
		tvTitle2.setText(typeAndOffering);
	}

	@Override
	public void setAddress(String address) {
		tvDate.setText(address);
	}

	@Override
	public void setEmptyListMessage(int resId) {
		tvEmptyList.setText(resId);
	}

	@Override
	public void showEmptyListMessage(boolean show) {
		tvEmptyList.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		rvList.setAdapter(adapter);
	}

	@Override
	public void setItemDecoration(RecyclerSectionItemDecoration.SectionCallback sectionCallback) {
		// Header height comes from the sticky_header dimension; each call adds one more
		// decoration, and the presenter makes this call once on attach.
		final RecyclerSectionItemDecoration headersDecoration = new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.sticky_header), true, sectionCallback);
		rvList.addItemDecoration(headersDecoration);
	}
	//endregion

	//region OnTabSelectedListener
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Positions 0, 1 and 2 map to favorite, shared and requested leads in the presenter.
		presenter.onTabChanged(tab.getPosition());
	}

	/**
	 * Only new selections reload; unselect and reselect are ignored.
	 */
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
	//endregion
}
