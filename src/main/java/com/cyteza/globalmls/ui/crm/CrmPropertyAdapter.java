/*
 * Lists lead-info entries on the CRM screen. Each row shows a property's formatted price, type and
 * offering, short address, image and three counters. The presenter fills the list through addAll
 * and clears it with emptyList when switching lists. Row taps return to the presenter through
 * CrmPropertyListener, carrying the tapped entry's PropertyLite.
 */
package com.cyteza.globalmls.ui.crm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.property.LeadInfo;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class CrmPropertyAdapter extends RecyclerView.Adapter<CrmPropertyAdapter.CrmPropertyViewHolder> {

    /**
     * Receives the PropertyLite of a tapped row; CrmPresenter implements it.
     */
    private final CrmPropertyListener listener;
    /**
     * Holds its own copy of the entries, so adding to or removing from the list passed to addAll
     * later does not change the rows.
     */
    private final ArrayList<LeadInfo> list = new ArrayList<>();

    public interface CrmPropertyListener {
        void onClickProperty(PropertyLite property);
    }


    public CrmPropertyAdapter(CrmPropertyListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CrmPropertyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CrmPropertyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_property_crm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CrmPropertyViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Replaces the whole list and redraws. A null or empty argument returns early, so a response
     * with no items never clears what is shown.
     */
    public void addAll(List<LeadInfo> list) {
        if (list == null || list.size() == 0) return; // keep the current items when nothing arrives
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list without notifying the RecyclerView. The presenter calls this only on the
     * adapter it is about to swap out, and the next addAll notifies.
     */
    public void emptyList() {
        list.clear();
    }


    public class CrmPropertyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /*
            views
         */
        private final ImageView ivNotificationImage, ivLike, ivShare, ivOffer;
        private final TextView tvTitle1, tvTitle2, tvLike, tvShare, tvRequests;
        private final LinearLayout llContent;


        public CrmPropertyViewHolder(@NonNull View itemView) {
            super(itemView);

            llContent = itemView.findViewById(R.id.ItemPropertyCrm_llContent);
            ivNotificationImage = itemView.findViewById(R.id.ItemPropertyCrm_ivNotificationImage);
            ivLike = itemView.findViewById(R.id.ItemPropertyCrm_ivLike);
            ivShare = itemView.findViewById(R.id.ItemPropertyCrm_ivShare);
            ivOffer = itemView.findViewById(R.id.ItemPropertyCrm_ivOffer);
            tvTitle1 = itemView.findViewById(R.id.ItemPropertyCrm_tvTitle1);
            tvTitle2 = itemView.findViewById(R.id.ItemPropertyCrm_tvTitle2);
            tvLike = itemView.findViewById(R.id.ItemPropertyCrm_tvLike);
            tvShare = itemView.findViewById(R.id.ItemPropertyCrm_tvShare);
            tvRequests = itemView.findViewById(R.id.ItemPropertyCrm_tvRequests);

            // The holder is its own click listener, and onClick filters by view id, so only this
            // container reports taps.
            llContent.setOnClickListener(this);

        }

        public void bindView(LeadInfo leadInfo) {


            // Every line in bindView calls getPropertyLite without a null check, so each entry
            // must carry one.
            tvTitle1.setText(CurrencyUtils.formatPrice(leadInfo.getPropertyLite().getPrice(), leadInfo.getPropertyLite().getCurrency()));

            String property = "";

            // Type and offering appear only when both are present, as the type description, a
            // space, then the lowercased offering description, e.g. House and Sale give "House
            // sale".
            if (leadInfo.getPropertyLite().getType() != null && leadInfo.getPropertyLite().getOffering() != null) {
                property = leadInfo.getPropertyLite().getType().getDescription(tvTitle2.getContext()) + " " +
                        leadInfo.getPropertyLite().getOffering().getDescription(tvTitle2.getContext()).toLowerCase();
            }

            if (leadInfo.getPropertyLite().getAddress() != null) {
                // The address starts a new line only when text already precedes it. Without type
                // and offering it becomes the whole text, and with none of the three the view is
                // set to an empty string.
                property = property +
                        (TextUtils.isEmpty(property) ? "" : "\n") +
                        leadInfo.getPropertyLite().getAddress().getShortAddress();
            }

            tvTitle2.setText(property);

            Glide.with(ivNotificationImage).load(leadInfo.getPropertyLite().getImage()).into(ivNotificationImage);


            // The favorites, shared and requests counts are shown as plain numbers via
            // String.valueOf.
            tvLike.setText(String.valueOf(leadInfo.getFavorites()));
            tvShare.setText(String.valueOf(leadInfo.getShared()));
            tvRequests.setText(String.valueOf(leadInfo.getRequests()));

        }


        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ItemPropertyCrm_llContent:
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before it is laid out; the tap is then dropped instead of indexing the list
                    // with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) break;
                    listener.onClickProperty(list.get(position).getPropertyLite());
                    break;
            }
        }
    }
}
