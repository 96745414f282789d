/*
 * Supplies the map carousel with one card per property, showing its image, its price in the chosen
 * currency, the offering, a type icon, amenities and an n/total counter. addAll replaces the whole
 * list, and the presenter calls it after filtering. The currency from setCurrency is read at bind
 * time, so it must be set before the cards rebind. Image loading and card clicks go to the
 * ResultPropertiesListener passed to the constructor.
 */
package com.cyteza.globalmls.ui.home.map;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.ui.AbstractAmenity;
import com.cyteza.globalmls.ui.adapter.AbstractAmenitiesAdapter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class ResultPropertiesAdapter
        extends RecyclerView.Adapter<ResultPropertiesAdapter.ResultPropertiesViewHolder> {

    /**
     * Owned by the adapter; addAll copies items into it rather than keeping the caller's list.
     */
    private List<PropertyLite> list = new ArrayList<>();
    private ResultPropertiesListener listener;
    /**
     * Target currency for displayed prices; it stays null until setCurrency is called.
     */
    private String mCurrency;

    public ResultPropertiesAdapter(ResultPropertiesListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ResultPropertiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultPropertiesViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_property_lite_card_on_map,
                                parent,
                                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultPropertiesViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public PropertyLite getItem(int position) {
        // Returns null instead of throwing for any out-of-range position, including every position
        // on an empty list.
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public void addAll(List<PropertyLite> newList) {
        // A null newList empties the adapter. notifyDataSetChanged rebinds every card, which also
        // refreshes the total in each counter.
        list.clear();
        if (newList != null) {
            list.addAll(newList);
        }
        notifyDataSetChanged();
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public class ResultPropertiesViewHolder extends RecyclerView.ViewHolder {

        private View llRoot;
        private ImageView ivImage;
        private TextView tvPrice;
        private ImageView ivType;
        private TextView tvOffering;
        private TextView tvCounter;
        private RecyclerView rvAmenities;
        /**
         * A new instance is created on each bind of a property that has features.
         */
        private AbstractAmenitiesAdapter adapter;

        public ResultPropertiesViewHolder(View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.PropertyLite_llRoot);
            ivImage = itemView.findViewById(R.id.PropertyLite_ivImage);
            tvPrice = itemView.findViewById(R.id.PropertyLite_tvPrice);
            ivType = itemView.findViewById(R.id.PropertyLite_ivIconType);
            tvOffering = itemView.findViewById(R.id.PropertyLite_tvOffering);
            tvCounter = itemView.findViewById(R.id.PropertyLite_tvCounter);
            rvAmenities = itemView.findViewById(R.id.PropertyLite_rvAmenities);
        }

        public void bindView(final PropertyLite propertyLite) {
            // A property with an image loads it through getImage(200); otherwise its stock image
            // is loaded.
            if (!TextUtils.isEmpty(propertyLite.getImage())) {
                listener.getGlideInstance().load(propertyLite.getImage(200)).into(ivImage);
            } else {
                listener.getGlideInstance().load(propertyLite.getStockImage()).into(ivImage);
            }
            // A negative price clears tvPrice.
            if (propertyLite.getPrice() >= 0) {
                double priceConverted = propertyLite.getPrice();
                // Conversion runs only when the property's currency differs from mCurrency. For
                // example, a price of 1000 already in the target currency is formatted directly as
                // 1000.
                if (!propertyLite.getCurrency().equals(mCurrency)) {
                    priceConverted = CurrencyUtils
                            .convertCurrency(propertyLite.getCurrency(),
                                    mCurrency,
                                    priceConverted,
                                    tvPrice.getContext());
                }
                tvPrice.setText(CurrencyUtils.formatPrice(priceConverted, mCurrency));
            } else {
                tvPrice.setText("");
            }
            tvOffering.setText(propertyLite.getOffering().toString(tvOffering.getContext()));
            if (propertyLite.getType() != null) {
                listener.getGlideInstance().load(getTypeIcon(propertyLite.getType())).into(ivType);
            }
            if (propertyLite.getFeatures() != null) {
                adapter = new AbstractAmenitiesAdapter();
                rvAmenities.setAdapter(adapter);
                List<AbstractAmenity> amenities =
                        CommonUtils.getAbstractFeatures(rvAmenities.getContext(), propertyLite);
                adapter.addAll(amenities);
            }
            // Shows the one-based position over the total; the third of 12 cards reads 3/12.
            tvCounter.setText(String.format("%d/%d", getAdapterPosition() + 1, list.size()));
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the id and offline flag of the property captured at bind time.
                    listener.onItemClicked(propertyLite.getId(), propertyLite.isOffline());
                }
            });
        }

        private int getTypeIcon(PropertyTypeEnum typeEnum) {
            // Any type without a case here gets the home icon.
            switch (typeEnum) {
                case LAND:
                    return R.drawable.ic_image_filter_hdr_white_24dp;
                case INVESTMENT:
                    return R.drawable.ic_cash_usd_white_24dp;
                case ROOM:
                    return R.drawable.ic_room_white_24dp;
                case OFFICE:
                    return R.drawable.ic_business_white_24dp;
                case APARTMENT:
                    return R.drawable.ic_city_white_24dp;
                case RETAIL:
                    return R.drawable.ic_store_white_24dp;
                case WAREHOUSE:
                    return R.drawable.ic_warehouse_white_24dp;
            }
            return R.drawable.ic_home_white_24dp;
        }
    }

    public int getItemPosition(PropertyLite propertyLite) {
        // Matches with PropertyLite's equals and returns -1 when the property is absent.
        return list.indexOf(propertyLite);
    }

    /**
     * Implemented by the presenter, which handles card clicks and supplies the Glide
     * RequestManager for every image load.
     */
    public interface ResultPropertiesListener {
        void onItemClicked(Long id, boolean isOffline);

        RequestManager getGlideInstance();
    }
}
