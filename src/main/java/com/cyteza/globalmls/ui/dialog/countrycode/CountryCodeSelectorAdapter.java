/*
 * Shows phone codes in a RecyclerView as rows of "Country (ISO)" and "+code", with a text filter.
 * It keeps two lists. listCopy is the full set, and list is what is currently shown. addAll
 * replaces both lists. The filter reads listCopy on a worker thread and then rewrites list on
 * publish. A click on a row sends that row's code to the listener.
 */
package com.cyteza.globalmls.ui.dialog.countrycode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.PhoneCode;
import com.cyteza.globalmls.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeSelectorAdapter extends RecyclerView.Adapter<CountryCodeSelectorAdapter.CountryCodeViewHolder> implements Filterable {

    public interface CountryCodeSelectorListener {
        void onSelectedCountryCode(String code);
    }

    private CountryCodeSelectorListener listener;
    /**
     * Displayed rows. It is a separate object from listCopy, so clearing it in publishResults
     * never empties the full set.
     */
    private List<PhoneCode> list = new ArrayList<>();
    private List<PhoneCode> listCopy = new ArrayList<>();

    private FilterPhoneCode filter;

    /**
     * Constructor
     *
     * @param listener CountryCodeSelectorListener listener to onSelectedCountryCode a item.
     */
    public CountryCodeSelectorAdapter(CountryCodeSelectorListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CountryCodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CountryCodeViewHolder(inflater.inflate(R.layout.layout_item_country_code_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryCodeViewHolder holder, int position) {
        PhoneCode phoneCode = list.get(position);
        holder.bindView(phoneCode);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null or empty input is ignored, and the rows already loaded stay. Otherwise both lists are
     * replaced and the whole view is refreshed, which also drops any filter in effect.
     */
    public void addAll(List<PhoneCode> list) {
        if (list != null && list.size() != 0) {
            this.list.clear();
            this.list.addAll(list);

            listCopy.clear();
            listCopy.addAll(list);

            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // The Filter is created once and reused, so every search goes through the same instance.
        if (filter == null) {
            filter = new FilterPhoneCode();
        }
        return filter;
    }

    public class FilterPhoneCode extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // An empty or null query returns listCopy itself. publishResults copies it, so the two
            // lists stay separate objects.
            if (charSequence == null || charSequence.length() <= 0) {
                filterResults.count = listCopy.size();
                filterResults.values = listCopy;
            } else {
                List<PhoneCode> filterList = new ArrayList<>();
                // The query is lowercased and then passed to removeAccent. Each row matches if its
                // code, its country (removeAccent applied, then lowercased) or its ISO contains
                // the result. For example, "ES" becomes "es" and matches a row whose ISO is "ES",
                // along with any country containing "es".
                String filterString = CommonUtils.removeAccent(charSequence.toString().toLowerCase());

                for (PhoneCode phoneCode : listCopy) {
                    if (phoneCode.getCode().toLowerCase().contains(filterString) || CommonUtils.removeAccent(phoneCode.getCountry()).toLowerCase().contains(filterString) || phoneCode.getIso().toLowerCase().contains(filterString)) {
                        filterList.add(phoneCode);
                    }
                }

                filterResults.count = filterList.size();
                filterResults.values = filterList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. Both branches of performFiltering build ArrayLists, so the
            // cast holds.
            list.clear();

            if (filterResults.values != null) {
                List<PhoneCode> filterList = (ArrayList) filterResults.values;
                list.addAll(new ArrayList<>(filterList));
            }

            notifyDataSetChanged();
        }
    }

    public class CountryCodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvCountry;
        private TextView tvCode;
        /**
         * The row bound most recently, so a click on a recycled view reports its current code.
         */
        private PhoneCode phoneCountry;

        /**
         * @param itemView The view of the item.
         */
        public CountryCodeViewHolder(View itemView) {
            super(itemView);

            tvCountry = itemView.findViewById(R.id.ItemCountryCode_tvCountry);
            tvCode = itemView.findViewById(R.id.ItemCountryCode_tvCode);

            itemView.setOnClickListener(this);
        }

        public void bindView(PhoneCode phoneCountry) {
            this.phoneCountry = phoneCountry;

            tvCountry.setText(String.format("%s (%s)", phoneCountry.getCountry(), phoneCountry.getIso()));
            tvCode.setText(String.format("+%s", phoneCountry.getCode()));
        }

        @Override
        public void onClick(View view) {
            // Sends getCode() as stored, not the "+"-prefixed text shown in the row.
            listener.onSelectedCountryCode(phoneCountry.getCode());
        }
    }
}
