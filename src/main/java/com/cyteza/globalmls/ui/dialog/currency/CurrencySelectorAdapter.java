/*
 * Feeds CER rows to a RecyclerView and narrows them with a text filter. listCopy holds the full
 * sorted set loaded through addAll, while list holds the rows currently shown. The filter reads
 * listCopy, and publishResults rewrites list. A tap on a row sends that row's type string to the
 * CurrencySelectorListener passed to the constructor.
 */
package com.cyteza.globalmls.ui.dialog.currency;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.complex.CER;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrencySelectorAdapter extends RecyclerView.Adapter<CurrencySelectorAdapter.CurrencySelectorViewHolder> implements Filterable {
    /**
     * These are the rows currently displayed; every position in onBindViewHolder and getItemCount
     * refers to this list.
     */
    private ArrayList<CER> list = new ArrayList<>();
    /**
     * Holds the full sorted set from the last non-empty addAll; the filter searches this list, not
     * the shown subset.
     */
    private ArrayList<CER> listCopy = new ArrayList<>();
    private CurrencySelectorListener listener;
    /**
     * Created lazily on the first getFilter call and reused after that, so all filter requests go
     * through one Filter.
     */
    private FilterCurrency filter;

    public CurrencySelectorAdapter(CurrencySelectorListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public CurrencySelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrencySelectorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencySelectorViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(List<CER> list) {
        // Null or empty input is ignored, and the previous rows remain.
        if (list != null && list.size() != 0) {
            this.list.clear();
            this.list.addAll(list);
            // Sorting relies on CER's natural ordering; listCopy is filled after the sort, so both
            // lists share one order.
            Collections.sort(this.list);
            listCopy.clear();
            listCopy.addAll(new ArrayList<CER>(this.list));
            // The shown rows are reset to the full set, even if a filter text was in effect.
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new FilterCurrency();
        }

        return filter;
    }

    public interface CurrencySelectorListener {
        void onSelectCurrency(String currency);
    }

    public class CurrencySelectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CER cer;
        private TextView tvText;

        public CurrencySelectorViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvText = itemView.findViewById(R.id.ItemCurrency_tvText);
            itemView.setOnClickListener(this);
        }

        /**
         * Bind the {@link CER} to this {@link CurrencySelectorViewHolder}.
         *
         * @param cer currency item.
         */
        public void bindView(CER cer) {
            this.cer = cer;
            this.tvText.setText(cer.getType());
        }

        @Override
        public void onClick(View v) {
            // Sends the type of the CER last bound to this holder.
            listener.onSelectCurrency(cer.getType());
        }
    }

    public class FilterCurrency extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // android.widget.Filter runs performFiltering off the main thread, so this method only
            // reads listCopy and builds a new list.
            if (constraint != null && constraint.length() > 0) {
                List<CER> list = new ArrayList<>();
                for (CER cer : listCopy) {
                    // This is a case-insensitive substring test on the type; for example, the
                    // constraint "sd" matches a type "USD" because "usd" contains "sd".
                    if (cer.getType().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        list.add(cer);
                    }
                }
                results.count = list.size();
                results.values = list;
            } else {

                results.count = listCopy.size();
                // A null or empty constraint yields the full listCopy.
                results.values = listCopy;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            list.clear();
            if (results.values != null) {
                // The rows are copied into list, so list and listCopy stay separate objects even
                // when values is listCopy itself.
                list.addAll(new ArrayList<>((ArrayList) results.values));
            }
            notifyDataSetChanged();
        }
    }
}
