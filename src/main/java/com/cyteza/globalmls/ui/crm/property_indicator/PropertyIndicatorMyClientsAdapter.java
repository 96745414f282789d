/*
 * Lists the leads of one property, each row showing an avatar, a name and a contact strip that
 * opens and closes. Rows keep their bound Lead and send clicks to the listener; the arrow flips
 * the lead's own expanded flag, and the listener calls updateItem to redraw that row. Leads are
 * appended through addAll and removed through emptyList, and getItem gives bounds-checked access
 * for the section decoration.
 */
package com.cyteza.globalmls.ui.crm.property_indicator;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.Lead;

import java.util.ArrayList;
import java.util.List;

public class PropertyIndicatorMyClientsAdapter extends RecyclerView.Adapter<PropertyIndicatorMyClientsAdapter.CrmMyClientsViewHolder> {
	private final ArrayList<Lead> list = new ArrayList<>();
	private final PropertyIndicatorMyClientsListener listener;

	public void addAll(List<Lead> leads) {
		// A null or empty batch adds nothing but still notifies, so a list cleared by emptyList is
		// redrawn.
		if (leads != null && leads.size() > 0) {
			this.list.addAll(leads);
		}
		notifyDataSetChanged();
	}

	//region Lifecycle
	public PropertyIndicatorMyClientsAdapter(PropertyIndicatorMyClientsListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	public CrmMyClientsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CrmMyClientsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_my_clients_property_indicator, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull CrmMyClientsViewHolder holder, int position) {
		holder.bindView(list.get(position));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
	//endregion

	public void updateItem(int adapterPosition) {
		// Rebinds one row so it picks up its lead's changed expanded flag.
		notifyItemChanged(adapterPosition);
	}

	public class CrmMyClientsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		//region Variables
		private final ImageView ivNotificationImage;
		private final ImageView ivDrop;
		private final ImageView ivAgentContactPhone;
		private final ImageView ivAgentContactEmail;
		private final ImageView ivAgentContactWhatsapp;
		private final TextView tvTitle2;
		private final LinearLayout llContacts;
		/**
		 * Replaced on each bind, because holders are reused for other positions.
		 */
		private Lead lead;
		//endregion

		//region Constructor
		public CrmMyClientsViewHolder(@NonNull View itemView) {
			super(itemView);

			ivNotificationImage = itemView.findViewById(R.id.PropertyIndicatorItem_ivNotificationImage);
			ivDrop = itemView.findViewById(R.id.PropertyIndicatorItem_ivDrop);
			ivAgentContactPhone = itemView.findViewById(R.id.PropertyIndicatorItem_ivAgentContactPhone);
			ivAgentContactEmail = itemView.findViewById(R.id.PropertyIndicatorItem_ivAgentContactEmail);
			ivAgentContactWhatsapp = itemView.findViewById(R.id.PropertyIndicatorItem_ivAgentContactWhatsapp);
			tvTitle2 = itemView.findViewById(R.id.PropertyIndicatorItem_tvTitle2);
			llContacts = itemView.findViewById(R.id.PropertyIndicatorItem_llContacts);

			// One listener serves all four views; onClick tells them apart by view id.
			ivDrop.setOnClickListener(this);
			ivAgentContactPhone.setOnClickListener(this);
			ivAgentContactEmail.setOnClickListener(this);
			ivAgentContactWhatsapp.setOnClickListener(this);
		}

		public void bindView(Lead lead) {
			this.lead = lead;

			if (lead.getuImage() != null) {
				listener.getGlide().load(lead.getuImage().getThumbnail(150)).apply(RequestOptions.circleCropTransform()).into(ivNotificationImage);
			} else {
				listener.getGlide().clear(ivNotificationImage);
				ivNotificationImage.setImageResource(android.R.drawable.ic_menu_myplaces);
			}
			tvTitle2.setText(lead.getuName());
			// The arrow points down when collapsed and up when expanded; the contacts are visible
			// only when expanded.
			ivDrop.setImageResource(!lead.isShow() ? R.drawable.ic_arrow_drop_down_black_24dp : R.drawable.ic_arrow_drop_up_black_24dp);
			llContacts.setVisibility(lead.isShow() ? View.VISIBLE : View.GONE);
		}
		//endregion

		//region View.OnClickListener
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.PropertyIndicatorItem_ivDrop:
					// The expanded flag lives on the Lead, so it survives the row being reused and
					// is read again on rebind.
					lead.setShow(!lead.isShow());
					listener.onArrowClicked(getAdapterPosition());
					break;
				case R.id.PropertyIndicatorItem_ivAgentContactPhone:
					// The number is the phone code followed by the phone; for example, code +34
					// and 600000000 give +34600000000, and an empty code adds nothing.
					listener.onPhoneClicked(String.format("%s%s", !TextUtils.isEmpty(lead.getPhoneCode()) ? lead.getPhoneCode() : "", lead.getPhone()));
					break;
				case R.id.PropertyIndicatorItem_ivAgentContactEmail:
					listener.onEmailClicked(lead.getEmail());
					break;
				case R.id.PropertyIndicatorItem_ivAgentContactWhatsapp:
					// Built the same way from the WhatsApp code and number.
					listener.onWhatsappClicked(String.format("%s%s", !TextUtils.isEmpty(lead.getWhatsCode()) ? lead.getWhatsCode() : "", lead.getWhatsApp()));
					break;
			}
		}
		//endregion
	}

	/**
	 * Implemented by the presenter, which also supplies the Glide request manager used for
	 * avatars.
	 */
	public interface PropertyIndicatorMyClientsListener {
		void onPhoneClicked(String phone);

		void onEmailClicked(String email);

		void onWhatsappClicked(String whatsapp);

		void onArrowClicked(int position);

		RequestManager getGlide();
	}

	public Lead getItem(int position) {
		// Out-of-range positions return null, so the section callback can ask for position - 1
		// without an exception.
		if (position < 0 || position >= list.size())
			return null;
		return list.get(position);
	}

	public void emptyList() {
		// Does not notify; the next addAll call triggers the redraw.
		list.clear();
	}
}
