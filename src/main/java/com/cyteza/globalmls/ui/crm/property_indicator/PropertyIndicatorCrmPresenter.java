/*
 * Drives the screen from a property passed as JSON in the intent extras: on attach it gives the
 * view its adapter and section decoration, fills the header and requests the leads of the current
 * type. Changing tab resets the cursor and the list and requests again, and a generation counter
 * discards replies to older requests. Row clicks come back here and become dialer, mail or
 * WhatsApp calls, or a redraw of one row.
 */
package com.cyteza.globalmls.ui.crm.property_indicator;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.Lead;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.response.EntityCollectionResponse;
import com.cyteza.globalmls.ui.adapter.RecyclerSectionItemDecoration;
import com.cyteza.globalmls.ui.base.BasePresenter;
import com.cyteza.globalmls.ui.crm.add_customer.AddCustomerPresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.cyteza.globalmls.utils.Logger;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyIndicatorCrmPresenter<V extends PropertyIndicatorCrmMvpView>
		extends BasePresenter<V>
		implements PropertyIndicatorCrmMvpPresenter<V> {

	//region Variables
	private final PropertyIndicatorMyClientsAdapter adapter = new PropertyIndicatorMyClientsAdapter(this);
	private final RecyclerSectionItemDecoration.SectionCallback sectionCallback = new RecyclerSectionItemDecoration.SectionCallback() {
		@Override
		public boolean isSection(int position) {
			// Row 0 always opens a section; a later row opens one when its date differs from the
			// previous row's, so dates 5, 5, 7 give headers at rows 0 and 2.
			if (position == 0)
				return true;
			// getItem returns null outside the list, and a null on either side means no header.
			Lead lead = adapter.getItem(position);
			Lead prevLead = adapter.getItem(position - 1);
			return lead != null && prevLead != null && lead.getDate() != prevLead.getDate();
		}

		@Override
		public CharSequence getSectionHeader(int position) {
			Lead lead = adapter.getItem(position);
			return CommonUtils.intToStringDate(getMvpView().getmContext().getString(R.string.date_format), lead.getDate());
		}
	};
	/**
	 * Starts as favorites to match tab 0.
	 */
	private LeadTypeEnum leadType = LeadTypeEnum.FAVORITES;
	private PropertyLite propertyLite;
	private String cursor;
	/**
	 * Raised on every request; each callback compares it with the value it captured.
	 */
	private int requestGeneration;
	//endregion

	//region MvpPresenter
	@Override
	public void onAttach(V mvpView) {
		super.onAttach(mvpView);
		// The empty-list text is set before parseBundle so it is ready when the first reply
		// arrives.
		getMvpView().setAdapter(adapter);
		getMvpView().setItemDecoration(sectionCallback);
		updateEmptyListMessage();
		parseBundle();
	}

	@Override
	public void onTabChanged(int position) {
		// Any other position keeps the previous type but still resets and reloads.
		switch (position) {
			case 0:
				leadType = LeadTypeEnum.FAVORITES;
				break;
			case 1:
				leadType = LeadTypeEnum.SHARED;
				break;
			case 2:
				leadType = LeadTypeEnum.REQUESTED;
				break;
		}
		// Clearing the cursor and the list first keeps the new tab's leads from being appended
		// after the old ones; the adapter is redrawn only when the reply's addAll notifies.
		cursor = null;
		adapter.emptyList();
		updateEmptyListMessage();
		requestLeads();
	}
	//endregion

	//region Private
	private void parseBundle() {
		String jsonPropertyLite = getMvpView().getBundle().getString("PropertyObject");
		// With no property JSON, nothing is shown and no request is made.
		if (!TextUtils.isEmpty(jsonPropertyLite)) {
			this.propertyLite = CommonUtils.toObject(jsonPropertyLite, PropertyLite.class);
			updatePropertyInfo();
			requestLeads();
		}
	}

	private void updatePropertyInfo() {
		getMvpView().setPropertyImage(propertyLite.getImage(200));
		getMvpView().setPrice(CurrencyUtils.formatPrice(propertyLite.getPrice(), propertyLite.getCurrency()));
		// The second title appears only when both type and offering exist; for example, Apartment
		// and For Rent give "Apartment for rent".
		if (propertyLite.getType() != null && propertyLite.getOffering() != null) {
			String typeAndOffering = propertyLite.getType().getDescription(getMvpView().getmContext()) + " " + propertyLite.getOffering().getDescription(getMvpView().getmContext()).toLowerCase();
			getMvpView().setTypeAndOffering(typeAndOffering);
		}
		if (propertyLite.getAddress() != null) {
			getMvpView().setAddress(propertyLite.getAddress().getShortAddress());
		}
	}

	private void requestLeads() {
		getMvpView().showLoading();
		// Example: a request gets generation 3, then a tab switch makes 4; when the reply to 3
		// arrives it is dropped and touches neither the list nor the loading state.
		final int generation = ++requestGeneration;
		getDataManager().listLeadByPropertyAndType(propertyLite.getId(), leadType, cursor, new Callback<EntityCollectionResponse<Lead>>() {
			@Override
			public void onResponse(Call<EntityCollectionResponse<Lead>> call, Response<EntityCollectionResponse<Lead>> response) {
				// Responses to requests made before the latest one belong to another tab.
				if (generation != requestGeneration)
					return;
				getMvpView().hideLoading();
				// A missing body or a code other than 200 reports an error and leaves the list
				// unchanged.
				if (response.body() == null || response.body().getCode() != HttpURLConnection.HTTP_OK) {
					Logger.e(AddCustomerPresenter.class, "Error on createClient: %s", CommonUtils.toJson(response));
					getMvpView().onError(R.string.communication_error_message);
					return;
				}
				adapter.addAll(response.body().getItems());
				// The empty message shows only when no leads are listed after appending.
				getMvpView().showEmptyListMessage(adapter.getItemCount() == 0);
			}

			@Override
			public void onFailure(Call<EntityCollectionResponse<Lead>> call, Throwable t) {
				if (generation != requestGeneration)
					return;
				getMvpView().hideLoading();
				Logger.e(AddCustomerPresenter.class, "Error on requestLeads-failure: %s", CommonUtils.toJson(t));
				getMvpView().onError(R.string.communication_error_message);
			}
		});
	}

	private void updateEmptyListMessage() {
		// OFFERS has a message, although no tab selects it.
		switch (leadType) {
			case OFFERS:
				getMvpView().setEmptyListMessage(R.string.empty_offer_list);
				break;
			case FAVORITES:
				getMvpView().setEmptyListMessage(R.string.empty_favorite_list);
				break;
			case SHARED:
				getMvpView().setEmptyListMessage(R.string.empty_shared_list);
				break;
			case REQUESTED:
				getMvpView().setEmptyListMessage(R.string.empty_requested_list);
				break;
		}
	}
	//endregion

	//region AdapterListener
	@Override
	public RequestManager getGlide() {
		return Glide.with(getMvpView().getmContext());
	}

	@Override
	public void onPhoneClicked(String phone) {
		CommonUtils.openDialer(getMvpView().getmContext(), phone);
	}

	@Override
	public void onEmailClicked(String email) {
		CommonUtils.openMailApp(getMvpView().getmContext(), email);
	}

	@Override
	public void onWhatsappClicked(String whatsapp) {
		CommonUtils.openWhatsApp(getMvpView(), whatsapp);
	}

	@Override
	public void onArrowClicked(int position) {
		// The row has already flipped its lead's expanded flag, so redrawing it shows or hides the
		// contacts.
		adapter.updateItem(position);
	}
	//endregion
}
