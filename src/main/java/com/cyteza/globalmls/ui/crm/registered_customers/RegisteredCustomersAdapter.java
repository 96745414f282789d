/*
 * Feeds a RecyclerView with rows inflated from the registered-customers item layout, one row per
 * entry in an internal list. addAll swaps in new entries and triggers a full rebind. For each row,
 * RecyclerView calls onCreateViewHolder to inflate the row view, then onBindViewHolder, which
 * hands the entry at that position to the holder's bindView. The holder looks up each child view
 * once, when the row is created, so later binds reuse those references.
 */
package com.cyteza.globalmls.ui.crm.registered_customers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.amenities.FeatureItem;

import java.util.ArrayList;
import java.util.List;

class RegisteredCustomersAdapter extends RecyclerView.Adapter<RegisteredCustomersAdapter.RegisteredCustomersViewHolder>{
    /**
     * Entries are stored as plain Objects; the list's size is the item count, and adapter
     * positions index straight into it.
     */
    ArrayList<Object> list;

    public  RegisteredCustomersAdapter(){
        list=new ArrayList<>();
    }
    @NonNull
    @Override
    public RegisteredCustomersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegisteredCustomersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_registered_customers,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RegisteredCustomersViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<FeatureItem> newList){
        // A null or empty argument returns early and leaves the current rows in place, so this
        // method cannot clear the adapter: after addAll of three items, addAll of an empty list
        // still shows three.
        if(newList==null || newList.size()==0) return;
        // Clearing first makes this a replace, not an append: addAll of 2 items then of 5 items
        // leaves 5 rows, not 7.
        list.clear();
        list.addAll(newList);
        // No per-item change ranges are tracked, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public class RegisteredCustomersViewHolder extends RecyclerView.ViewHolder {


        private final TextView  tvName2,tvNameUser,tvIgnore,tvAccept,tvTitle1,tvTitle2,tvDate;
        private final ImageView ivUser,ivDrop,ivNotificationImage,ivAgentContactPhone,ivAgentContactEmail,ivAgentContactWhatsapp;
        private final LinearLayout llContacts,llContent;

        /**
         * Each findViewById runs once per holder at creation rather than on every bind, which is
         * why these views can be final fields.
         */
        public RegisteredCustomersViewHolder(View itemView) {
            super(itemView);
            tvName2=itemView.findViewById(R.id.ItemRegisteredCustomers_tvName);
            ivUser=itemView.findViewById(R.id.ItemRegisteredCustomers_ivUser);
            tvNameUser=itemView.findViewById(R.id.ItemRegisteredCustomers_tvNameUser);
            ivDrop=itemView.findViewById(R.id.ItemRegisteredCustomers_ivDrop);
            llContacts=itemView.findViewById(R.id.ItemRegisteredCustomers_llContacts);
            tvAccept=itemView.findViewById(R.id.ItemRegisteredCustomers_tvAccept);
            tvIgnore=itemView.findViewById(R.id.ItemRegisteredCustomers_tvIgnore);
            llContent=itemView.findViewById(R.id.ItemRegisteredCustomers_llContent);
            ivNotificationImage=itemView.findViewById(R.id.ItemRegisteredCustomers_ivNotificationImage);
            tvTitle1=itemView.findViewById(R.id.ItemRegisteredCustomers_tvTitle1);
            tvTitle2=itemView.findViewById(R.id.ItemRegisteredCustomers_tvTitle2);
            tvDate=itemView.findViewById(R.id.ItemRegisteredCustomers_tvDate);
            ivAgentContactPhone=itemView.findViewById(R.id.ItemRegisteredCustomers_ivAgentContactPhone);
            ivAgentContactEmail=itemView.findViewById(R.id.ItemRegisteredCustomers_ivAgentContactEmail);
            ivAgentContactWhatsapp=itemView.findViewById(R.id.ItemRegisteredCustomers_ivAgentContactWhatsapp);


        }

        /**
         * Receives the list entry at this row's position from onBindViewHolder.
         */
        public void bindView(Object item) {
        }
    }
}
