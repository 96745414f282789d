/*
 * Renders a property as a map marker bitmap by filling one inflated layout and drawing it
 * offscreen. The layout is inflated once and its child views are kept; each makeMarker call resets
 * the price text, status icon, spacer and background on those same views, measures and lays out
 * the root at its natural size, and draws it into a new bitmap used as the MarkerOptions icon.
 * setFilterCurrency must be called before the first makeMarker. After detach the views are gone
 * and makeMarker can no longer be used.
 */
package com.cyteza.globalmls.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.enums.manage.PropertyTypeEnum;
import com.cyteza.globalmls.data.db.enums.manage.StatusTypeEnum;
import com.cyteza.globalmls.data.db.model.manage.property.PropertyLite;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class CustomMarkerFactory {

    private Context context;

    /**
     * Inflated without a parent and never attached to a window; it only serves as a template drawn
     * into bitmaps.
     */
    private ViewGroup customMarkerView;

    private boolean mShowIcon, mVisited;

    private String mCurrency;

    LinearLayout vBackground;
    ImageView ivIcon;
    View space;
    TextView tvPrice;
    BaseMarker bMarker;

    public CustomMarkerFactory(Context context) {
        this.context = context;
        init();
    }

    @SuppressLint("InflateParams")
    private void init() {
        customMarkerView = (ViewGroup) (LayoutInflater.from(context)).inflate(R.layout.layout_custom_marker, null);
        vBackground = customMarkerView.findViewById(R.id.Marker_vBackground);
        ivIcon = customMarkerView.findViewById(R.id.Marker_ivIcon);
        space = customMarkerView.findViewById(R.id.Marker_vSpace);
        tvPrice = customMarkerView.findViewById(R.id.Marker_tvPrice);
    }

    public void showIcon(boolean showIcon) {
        this.mShowIcon = showIcon;
    }

    public void setVisitedFeature(boolean enabled) {
        mVisited = enabled;
    }

    /**
     * A negative price hides the price text; zero and above is converted into the filter currency
     * when the property's currency differs, then shortened, e.g. 14500 shown as "$14.5K" for USD.
     */
    public MarkerOptions makeMarker(PropertyLite propertyLite, boolean isSelected) {
        if (propertyLite.getPrice() >= 0) {
            double price = propertyLite.getPrice();

            // A null filter currency reaches the switch in CurrencyUtils.formatShortPrice, which
            // throws NullPointerException.
            if (!propertyLite.getCurrency().equals(mCurrency)) {
                price = CurrencyUtils.convertCurrency(propertyLite.getCurrency(), mCurrency, price, context);
            }

            tvPrice.setText(CurrencyUtils.formatShortPrice(price, mCurrency));
            tvPrice.setVisibility(View.VISIBLE);
        } else {
            // These views are reused, so visibility is set again for every marker from this factory.
            tvPrice.setVisibility(View.GONE);
        }

        // The icon shows only when icons are enabled and the status is not ANNOUNCED, and then
        // only for a status with a mapped drawable.
        if (!mShowIcon || (mShowIcon && propertyLite.getStatus() == StatusTypeEnum.ANNOUNCED)) {
            ivIcon.setVisibility(View.GONE);
        } else {
            int idRes = getIconByStatus(propertyLite.getStatus());
            if (idRes != -1) {
                ivIcon.setImageResource(idRes);
                ivIcon.setVisibility(View.VISIBLE);
            } else
                ivIcon.setVisibility(View.GONE);
        }

        // The spacer sits between icon and price, so it is shown only when both are visible.
        if (tvPrice.getVisibility() == View.GONE || ivIcon.getVisibility() == View.GONE) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }

        mVisited = false;

        // Each call creates a new background drawable: GlobeMarker when the address is visible,
        // RoundedMarker otherwise.
        if (propertyLite.getAddress().isVisible()) {
            bMarker = new GlobeMarker(context.getResources());
        } else {
            bMarker = new RoundedMarker(context.getResources());
        }

        // BaseMarker.setVisited throws UnsupportedOperationException, so this call relies on the
        // chosen marker class overriding it, as GlobeMarker does.
        bMarker.setVisited(mVisited);
        setUpVisitedMarker(isSelected);

        bMarker.setColor(getColorByPropertyType(propertyLite.getType()));
        vBackground.setBackground(bMarker);

        // UNSPECIFIED in both directions lets the layout report its wrap-content size, which then
        // sizes both the layout pass and the bitmap.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.measure(spec, spec);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        customMarkerView.draw(canvas);

        LatLng latLng = new LatLng(propertyLite.getAddress().getLocation().getLatitude(), propertyLite.getAddress().getLocation().getLongitude());
        return new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
    }

    /**
     * Returns -1 for any status without an icon, ANNOUNCED included; makeMarker hides the icon for
     * that value.
     */
    private int getIconByStatus(StatusTypeEnum status) {
        switch (status) {
            case READY: return R.drawable.ic_new_white_24dp;
            case DRAFT: return R.drawable.ic_draft_white_24dp;
            case HIDDEN: return R.drawable.ic_hidden_white_24dp;
            case EXPIRED: return R.drawable.ic_expired_white_24dp;
            default: return -1;
        }
    }

    /**
     * Selected markers get white text and icon, others black; the drawable's selected flag is also
     * set here, which GlobeMarker reads to skip its inner drawable.
     */
    private void setUpVisitedMarker(boolean isSelected) {
        bMarker.setSelected(isSelected);
        if (isSelected) {
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
            ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        } else {
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black));
            ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * default sits above HOUSE and falls through to it, so any type without its own case gets the
     * house colour; a null type throws in the switch.
     */
    private int getColorByPropertyType(PropertyTypeEnum type) {
        switch (type) {
            default:
            case HOUSE:
                return context.getResources().getColor(R.color.house_color);
            case OFFICE:
                return context.getResources().getColor(R.color.office_color);
            case RETAIL:
                return context.getResources().getColor(R.color.retail_color);
            case LAND:
                return context.getResources().getColor(R.color.land_color);
            case WAREHOUSE:
                return context.getResources().getColor(R.color.warehouse_color);
            case APARTMENT:
                return context.getResources().getColor(R.color.apartment_color);
            case INVESTMENT:
                return context.getResources().getColor(R.color.investment_color);
            case ROOM:
                return context.getResources().getColor(R.color.room_color);
        }
    }

    public void detach() {
        vBackground = null;
        ivIcon = null;
        space = null;
        tvPrice = null;
        customMarkerView = null;

        if (bMarker != null && bMarker.isVisible()) bMarker.detach();
        bMarker = null;
        mCurrency = null;
        context = null;
    }

    public void setFilterCurrency(String currency) {
        mCurrency = currency;
    }
}
