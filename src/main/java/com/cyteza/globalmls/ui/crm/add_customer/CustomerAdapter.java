/*
 * RecyclerView adapter that inflates one customer-entry row per list element. Its view holder
 * caches the row's number label, add icon and four labeled inputs. Items are held as plain
 * objects, and addAll replaces the whole list with the given feature items and redraws everything.
 */
package com.cyteza.globalmls.ui.crm.add_customer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.amenities.FeatureItem;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    /**
     * Backing data; its size is the item count, and positions index into it directly.
     */
    ArrayList<Object> list;

    public CustomerAdapter() {
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_add_customer, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        // The item at this position is passed as is to the holder's bindView.
        final Object object = list.get(position);
        holder.bindView(object);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<FeatureItem> featureItems) {
        // Null or empty input is ignored and the current items are kept. Otherwise the old items
        // are cleared first, so repeated calls replace the list instead of appending to it.
        if (featureItems != null && featureItems.size() != 0) {
            list.clear();
            list.addAll(featureItems);
            // notifyDataSetChanged rebinds every row, since no finer change range is tracked.
            notifyDataSetChanged();
        }
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCustomerNumber;
        private ImageView ivAddCustomer;
        private TextInputLayout tilFullName;
        private EditText etFullName;
        private TextInputLayout tilPhone;
        private EditText etPhone;
        private TextInputLayout tilEmail;
        private EditText etEmail;
        private TextInputLayout tilAddress;
        private EditText etAddress;

        public CustomerViewHolder(View itemView) {
            // Views are looked up once per holder, so binding a recycled row needs no more
            // findViewById calls.
            super(itemView);
            tvCustomerNumber = itemView.findViewById(R.id.ItemAddCustomer_tvCustomerNumber);
            ivAddCustomer = itemView.findViewById(R.id.ItemAddCustomer_ivAddCustomer);
            tilFullName = itemView.findViewById(R.id.ItemAddCustomer_tilFullName);
            etFullName = itemView.findViewById(R.id.ItemAddCustomer_etFullName);
            tilPhone = itemView.findViewById(R.id.ItemAddCustomer_tilPhone);
            etPhone = itemView.findViewById(R.id.ItemAddCustomer_etPhone);
            tilEmail = itemView.findViewById(R.id.ItemAddCustomer_tilEmail);
            etEmail = itemView.findViewById(R.id.ItemAddCustomer_etEmail);
            tilAddress = itemView.findViewById(R.id.ItemAddCustomer_tilAddress);
            etAddress = itemView.findViewById(R.id.ItemAddCustomer_etAddress);
        }

        public void bindView(Object object) {

        }
    }
}
