/*
 * Shows one property as a summary card with price, address, position counter, type and image.
 * newInstance stores the property as JSON in the arguments, along with its position, the total
 * count and a flag. onCreate parses the property back and reads the saved search filters. It also
 * computes the pixel size that both image targets request. onCreateView inflates the layout, binds
 * the views, builds the two Glide targets and then calls updateView. Image loading is chained: the
 * default drawable for the property type loads first, and only its completion starts loading the
 * front image. Each path ends by hiding the progress bar, except when the default drawable itself
 * never arrives.
 */
package com.cyteza.globalmls.old.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyteza.globalmls.R;
import com.cyteza.globalmls.old.core.CurrencyConverter;
import com.cyteza.globalmls.old.core.GlideApp;
import com.cyteza.globalmls.old.core.enums.Currency2Enum;
import com.cyteza.globalmls.old.core.enums.OfferingTypeEnum;
import com.cyteza.globalmls.old.core.enums.PropertyTypeEnum;
import com.cyteza.globalmls.old.db.controllers.SearchFilterControler;
import com.cyteza.globalmls.old.db.model.SearchFilters;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.belveno.model.communicationchannel.model.PropertyLite;

import java.io.IOException;
import java.text.NumberFormat;

public class PropertyLiteFragment extends Fragment {
    private static final String TAG = "PropertyLiteFragment";
    private static Intent favoriteIntent = new Intent();

    private PropertyLite currentProperty;
    private Context context;
    private View view;


    private CustomTarget<Bitmap> defaultBitmapSimpleTarget;
    private CustomTarget<Bitmap> bitmapSimpleTarget;

    /**
     * Pixel size requested by both Glide targets: half the screen width and half the card height
     * dimension, both set in onCreate before the targets are built.
     */
    private int width, height;

    private TextView tvPrice;
    private TextView tvPropertyAndOfferingType;
    private TextView tvAddress;
    private TextView tvCount;
    private ImageView ivPropertyImage;
    private ImageView ivAmpi;
    private ProgressBar progressBar;

    private CurrencyConverter currencyConverter;
    private SearchFilters filters;
    private boolean isMlm;
    private boolean isAddressOnRequest;
    /**
     * pos is zero-based and size is the total number of cards; together they render as the
     * "pos+1/size" counter.
     */
    int pos;
    int size;

    public static PropertyLiteFragment newInstance(PropertyLite property, int pos, int size, boolean isMlm) {
        PropertyLiteFragment fragment = new PropertyLiteFragment();
        Bundle args = new Bundle();
        try {
            // If toPrettyString throws, none of the puts run. The fragment then gets an empty
            // bundle and onCreate leaves currentProperty null.
            args.putString("PropertyObject", property.toPrettyString());
            args.putInt("PositionObject", pos);
            args.putInt("SizeObject", size);
            args.putBoolean("IsMlmFlagObject", isMlm);
        } catch (IOException e) {
            e.printStackTrace();
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast applies to getDimension before the division, so the result is truncated integer
        // division; for example, 201.5px becomes 201 and then 100.
        height = (int) getResources().getDimension(R.dimen.cardviews_height) / 2;
        // The stored filters supply the user's currency code and the property-to-show setting used
        // below.
        filters = new SearchFilterControler(getContext()).getSearchFilterForMap();
        // context is only assigned in setUpView, which runs after onCreate, so the converter
        // takes the fragment's context directly.
        currencyConverter = new CurrencyConverter(getContext());
        width = displayMetrics.widthPixels / 2;
        if (getArguments() != null) {
            String propertyJsonString = getArguments().getString("PropertyObject");
            pos = getArguments().getInt("PositionObject");
            size = getArguments().getInt("SizeObject");
            isMlm = getArguments().getBoolean("IsMlmFlagObject");
            JsonFactory jsonFactory = new AndroidJsonFactory();
            if (propertyJsonString != null) {
                try {
                    currentProperty = jsonFactory.fromString(propertyJsonString, PropertyLite.class);
                    // Only reached when parsing succeeds; any value other than 1 hides the real
                    // street address. Parse errors are swallowed, leaving currentProperty null.
                    isAddressOnRequest = filters.getPropertyToShow() != 1;
                } catch (Exception ignored) {
                }
            }

        }
    }

    private void updateView() {
        // Starts the image chain; defaultBitmapSimpleTarget must already exist, which is why
        // setUpView builds both targets before calling this method.
        GlideApp.with(this).asBitmap().load(PropertyTypeEnum.getFromOrdinal(currentProperty.getPropertyType()).getDefaultDrawableResourceId()).into(defaultBitmapSimpleTarget);

        if (currentProperty.getBrand() != null) {
            // A null brand leaves the badge visibility as the layout defines it; brand 1 or 6
            // shows it, any other value hides it.
            ivAmpi.setVisibility(currentProperty.getBrand() == 1 || currentProperty.getBrand() == 6 ? View.VISIBLE : View.GONE);
        }
        // Currency codes are used directly as Currency2Enum ordinals. The suffix comes from the
        // user's filter currency, while the number formatter comes from the property's own
        // currency.
        Currency2Enum currentUserCurrency = Currency2Enum.values()[filters.getCurrency()];
        Double price = 0d;
        if (currentProperty.getPrice() != null)
            price = currentProperty.getPrice();
        NumberFormat numberFormat = Currency2Enum.getCustomFormatter(Currency2Enum.values()[currentProperty.getCurrency()]);
        // Zero fraction digits, so a converted 1234.6 prints as a whole amount with no decimals.
        numberFormat.setMaximumFractionDigits(0);
        double v = currentProperty.getPrice() != null ? currentProperty.getPrice() : 0;
        // Conversion runs only when the two currency codes differ and a converter exists;
        // otherwise the raw price is shown.
        if (filters.getCurrency() != currentProperty.getCurrency()) {
            if (currencyConverter != null) {
                v = currencyConverter.convertValue(currentProperty.getCurrency(),
                        filters.getCurrency(),
                        v);
            }
        }
        tvPrice.setText(numberFormat.format(v) + " " + currentUserCurrency.toString());
        String address = null;
        // The reserved-address text is used when addresses are on request or the street is null or
        // blank. Otherwise the short format gets the street and the exterior number, or an empty
        // string when that number is empty.
        if (isAddressOnRequest) {
            address = getString(R.string.reserved_address);
        } else {
            if (currentProperty.getStreet() != null && !TextUtils.isEmpty(currentProperty.getStreet().trim())) {
                address = String.format(getString(R.string.short_address_format),
                        currentProperty.getStreet(),
                        TextUtils.isEmpty(currentProperty.getOutNumber()) ? "" : currentProperty.getOutNumber());
            } else {
                address = getString(R.string.reserved_address);
            }
        }
        tvAddress.setText(address);
        // For example, pos 0 with size 12 shows "1/12".
        tvCount.setText((pos + 1) + "/" + size);
        // Uses the context field, which setUpView assigns before calling this method.
        tvPropertyAndOfferingType.setText(PropertyTypeEnum.getFromOrdinal(currentProperty.getPropertyType()).getDescription(context) + " " + OfferingTypeEnum.getFromOrdinal(currentProperty.getOperationType()).getDescription(context).toLowerCase());

        // Tapping the card sends a broadcast whose action is the literal string
        // "Constants.ShowPreviewActivity", carrying only the property id. A receiver must register
        // that exact string.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent();
                intent.setAction("Constants.ShowPreviewActivity");
                intent.putExtra("PropertyLightObject", currentProperty.getId());
                context.sendBroadcast(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.adapter_property_list_item, container, false);
        setUpView(view);
        return view;
    }

    /**
     * context is assigned first because updateView and the Glide callbacks read it.
     */
    private void setUpView(View view) {

        context = getContext();
        progressBar = view.findViewById(R.id.PropertyListItem_pbLoader);
        tvPrice = view.findViewById(R.id.PropertyListItem_tvPrice);
        tvPropertyAndOfferingType = view.findViewById(R.id.PropertyListItem_tvOperationType);
        tvAddress = view.findViewById(R.id.PropertyListItem_tvAddress);
        ivPropertyImage = view.findViewById(R.id.PropertyListItem_ivMainPropertyImage);
        ivAmpi = view.findViewById(R.id.PropertyListItem_ivAmpi);
        tvCount = view.findViewById(R.id.PropertyListItem_tvCount);


        defaultBitmapSimpleTarget = new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivPropertyImage.setImageBitmap(resource);
                // An empty front image leaves the default drawable in place and stops the progress
                // bar. A valid URL is parsed into a Uri; any other string is passed to Glide
                // unchanged.
                if (!TextUtils.isEmpty(currentProperty.getFrontImage())) {
                    if (URLUtil.isValidUrl(currentProperty.getFrontImage())) {
                        GlideApp
                                .with(context)
                                .asBitmap()
                                .load(Uri.parse(currentProperty.getFrontImage()))
                                .into(bitmapSimpleTarget);
                    } else {
                        GlideApp
                                .with(context)
                                .asBitmap()
                                .load(currentProperty.getFrontImage())
                                .into(bitmapSimpleTarget);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            // Does nothing, so the ImageView keeps whatever bitmap was last set.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        bitmapSimpleTarget = new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ivPropertyImage.setImageBitmap(resource);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure the default drawable stays visible and only the loader is hidden.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        updateView();
    }
}
