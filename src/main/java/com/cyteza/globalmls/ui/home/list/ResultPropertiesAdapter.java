/*
 * Shows property summaries as cards in a RecyclerView. Each card gets an image, a price converted
 * into the adapter's currency, type and offering text, address, amenity icons and a distance from
 * the filter's location. The list grows through addAll and empties through clear, and both refresh
 * the whole view. Image loading, the reference location and click handling come from the
 * ResultPropertiesListener, which the list presenter implements.
 */
package com.cyteza.globalmls.ui.home.list;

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
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.cyteza.globalmls.data.db.model.ui.AbstractAmenity;
import com.cyteza.globalmls.ui.adapter.AbstractAmenitiesAdapter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ResultPropertiesAdapter extends RecyclerView.Adapter<ResultPropertiesAdapter.ResultPropertiesViewHolder> {
    /**
     * Backing items in display order; positions given to onBindViewHolder index straight into it.
     */
    private List<PropertyLite> list = new ArrayList<>();
    private final ResultPropertiesListener listener;
    /**
     * Currency every price is shown in; set by the presenter from the saved filter before each
     * batch is added.
     */
    private String mCurrency;

    public ResultPropertiesAdapter(ResultPropertiesListener listener) {
        this.listener = listener;
    }

    @Override
    public ResultPropertiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_property_lite_card_on_list, parent, false);
        return new ResultPropertiesViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultPropertiesViewHolder holder, int position) {
        holder.bindView(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null instead of throwing for a position outside 0 to size - 1, such as -1 or size.
     */
    public PropertyLite getItem(int position) {
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    public void addAll(List<PropertyLite> properties) {
        if (properties != null && properties.size() != 0) {
            list.addAll(properties);
        }
        // Notifies even when nothing was added, so a null or empty batch still rebinds every card.
        notifyDataSetChanged();
    }

    private void deleteRepeatedItems(List<PropertyLite> properties) {
        if (properties == null || list.size() == 0 || properties.size() == 0) {
            return;
        }

        ListIterator<PropertyLite> iterator = properties.listIterator();
        while (iterator.hasNext()) {
            if (hasId(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }

    private boolean hasId(long id) {
        for (PropertyLite propertyLite : list) {
            if (propertyLite.getId() == id) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    /**
     * Callbacks each card uses on bind: Glide requests tied to the view's context, the last geo
     * position for the distance text, and clicks passed up with the id and offline flag.
     */
    public interface ResultPropertiesListener {

        RequestManager getGlideInstance();

        LatLng getLastGeoPosition();

        void onItemClicked(Long id, boolean isOffline);
    }

    public class ResultPropertiesViewHolder extends RecyclerView.ViewHolder {

        private View llRoot;
        private ImageView ivImage;
        private TextView tvPrice;
        private TextView tvAddress;
        private TextView tvType;
        private RecyclerView rvAmenities;
        /**
         * Amenity adapter for this card; a new one replaces it on each bind of a property that has
         * features.
         */
        private AbstractAmenitiesAdapter adapter;
        private TextView tvDistance;

        public ResultPropertiesViewHolder(View rootView) {
            super(rootView);
            llRoot = rootView.findViewById(R.id.PropertyLite_llRoot);
            ivImage = rootView.findViewById(R.id.PropertyLite_ivImage);
            tvPrice = rootView.findViewById(R.id.PropertyLite_tvPrice);
            tvAddress = rootView.findViewById(R.id.PropertyLite_tvAddress);
            tvType = rootView.findViewById(R.id.PropertyLite_tvOffering);
            rvAmenities = rootView.findViewById(R.id.PropertyLite_rvAmenities);
            tvDistance = rootView.findViewById(R.id.PropertyLite_tvDistance);
        }

        public void bindView(PropertyLite propertyLite) {
            if (!TextUtils.isEmpty(propertyLite.getImage())) { // There is a thumbnail
                // The non-empty getImage() only picks the branch; the image actually loaded is
                // getImage(200).
                listener.getGlideInstance().load(propertyLite.getImage(200)).into(ivImage);
            } else { // Load stock image resource
                listener.getGlideInstance().load(propertyLite.getStockImage()).into(ivImage);
            }

            // Cards with no positive price show no price text, because views are reused.
            if (propertyLite.getPrice() > 0d) {
                double price = propertyLite.getPrice();

                // Conversion runs only when the property's currency differs from mCurrency; a
                // property in the filter's currency is formatted unchanged.
                if (!propertyLite.getCurrency().equals(mCurrency)) {
                    price = CurrencyUtils.convertCurrency(propertyLite.getCurrency(), mCurrency, price, tvPrice.getContext());
                }

                tvPrice.setText(CurrencyUtils.formatPrice(price, mCurrency));
            } else {
                tvPrice.setText("");
            }

            // Type description, a space, then the offering description in lower case, so
            // "Apartment" and "Rent" give "Apartment rent".
            tvType.setText(propertyLite.getType().getDescription(tvType.getContext()) + " " +
                    propertyLite.getOffering().getDescription(tvType.getContext()).toLowerCase());
            if (propertyLite.getAddress() != null) {
                tvAddress.setText(propertyLite.getAddress().toString());
            }

            if (propertyLite.getFeatures() != null) {
                adapter = new AbstractAmenitiesAdapter();
                adapter.setTintColor(R.color.system_icon_color);
                rvAmenities.setAdapter(adapter);
                List<AbstractAmenity> amenities = CommonUtils.getAbstractFeatures(rvAmenities.getContext(), propertyLite);
                adapter.addAll(amenities);
            }

            // A new listener on each bind captures this card's property, so a recycled view
            // reports the item it now shows.
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(propertyLite.getId(), propertyLite.isOffline());
                }
            });

            if (propertyLite.getAddress() != null) {
                // Distance runs from the property's stored location to the filter's geo position
                // supplied by the listener.
                String strDistance = CommonUtils.distanceFromFormat(
                        propertyLite.getAddress().getLocation().getLatitude(),
                        propertyLite.getAddress().getLocation().getLongitude(),
                        listener.getLastGeoPosition().latitude,
                        listener.getLastGeoPosition().longitude,
                        tvPrice.getContext());

                tvDistance.setText(String.valueOf(strDistance));
            }
        }
    }
}
