/*
 * Reads the order passed as JSON in the intent and closes at once if there is none. Otherwise it
 * fills the summary fields and inflates one row per ordered tarp into the banner list. Prices are
 * formatted in pesos and the date through the app's date format string.
 */
package com.cyteza.globalmls.ui.order_detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.data.db.model.manage.Banners;
import com.cyteza.globalmls.data.db.model.manage.OrderBanner;
import com.cyteza.globalmls.ui.base.BaseActivity;
import com.cyteza.globalmls.ui.base.MvpPresenter;
import com.cyteza.globalmls.utils.CommonUtils;
import com.cyteza.globalmls.utils.CurrencyUtils;

/**
 * One banner order (its JSON under "OrderBanner", as the orders list sends it): number, date,
 * tarps, total, shipping address and each tarp ordered.
 */
public class OrderDetailActivity extends BaseActivity<MvpPresenter> {

    /** Canvases are priced in pesos. */
    private static final String CURRENCY = "MXN";

    /**
     * Found in setUp and read in onCreate, so setUp must have run before onCreate fills them.
     */
    private TextView tvId, tvDate, tvNumberBanner, tvPrice, tvAddress;
    private LinearLayout llBanners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        activeHomeBackButton();
        setTitle(R.string.order_detail);

        // If the extra is absent or converts to null, the screen closes before any view is filled.
        OrderBanner order = getIntent().hasExtra("OrderBanner")
                ? CommonUtils.toObject(getIntent().getStringExtra("OrderBanner"), OrderBanner.class) : null;
        if (order == null) {
            finish();
            return;
        }
        tvId.setText(String.valueOf(order.getId()));
        tvDate.setText(CommonUtils.intToStringDate(getString(R.string.date_format), order.getDate()));
        // For a total of 3 this shows "3" followed by the tarps text.
        tvNumberBanner.setText(order.getTotalBanners() + " " + getString(R.string.tarps));
        tvPrice.setText(CurrencyUtils.formatPrice(order.getTotalPrice(), CURRENCY));
        // A missing address leaves the field empty instead of showing "null".
        tvAddress.setText(order.getShippingAddress() != null ? order.getShippingAddress().toString() : "");
        for (Banners banner : order.getBanners()) {
            // Rows are inflated without attaching and then added in turn, so they keep the order
            // of getBanners. With width 2, height 1.5 and total 3 a row reads "2m x 1.5m  x3"
            // followed by the unit price; %d needs the total to be an integer type.
            LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_item_order_detail, llBanners, false);
            ((TextView) row.findViewById(R.id.ItemOrderDetail_tvBanner)).setText(String.format("%sm x %sm  x%d  %s",
                    banner.getWidth(), banner.getHigh(), banner.getTotal(), CurrencyUtils.formatPrice(banner.getPrice(), CURRENCY)));
            // Without an image, the row's image view keeps its layout default.
            if (banner.getImage() != null) {
                Glide.with(this).load(banner.getImage().getThumbnail()).into((ImageView) row.findViewById(R.id.ItemOrderDetail_ivBanner));
            }
            llBanners.addView(row);
        }
    }

    @Override
    protected void setUp() {
        tvId = findViewById(R.id.OrderDetail_tvId);
        tvDate = findViewById(R.id.OrderDetail_tvDate);
        tvNumberBanner = findViewById(R.id.OrderDetail_tvNumberBanner);
        tvPrice = findViewById(R.id.OrderDetail_tvPrice);
        tvAddress = findViewById(R.id.OrderDetail_tvAddress);
        llBanners = findViewById(R.id.OrderDetail_llBanners);
    }
}
