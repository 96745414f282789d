package com.cyteza.globalmls.old.core.enums;

import android.content.Context;

import com.cyteza.globalmls.R;

/**
 * Property types of the old screens. The backend stores the ordinal, so the order stays fixed.
 */
public enum PropertyTypeEnum {
    HOUSE(R.drawable.stock_house),
    APPARTMENT(R.drawable.stock_apartment),
    OFFICE(R.drawable.stock_office),
    RETAIL(R.drawable.stock_retail),
    WAREHOUSE(R.drawable.stock_warehouse),
    LAND(R.drawable.stock_land),
    INVESTMENT(R.drawable.stock_investment),
    ROOM(R.drawable.stock_apartment),
    ALL(R.drawable.no_image_found),
    DWELLING(R.drawable.stock_house),
    NEW_DWELLING(R.drawable.stock_house);

    private final int defaultDrawableResourceId;

    PropertyTypeEnum(int defaultDrawableResourceId) {
        this.defaultDrawableResourceId = defaultDrawableResourceId;
    }

    /** The type of a stored ordinal (throws for one out of range, like values()[ordinal]). */
    public static PropertyTypeEnum getFromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    /** The stock picture shown for a property of this type without a photo. */
    public int getDefaultDrawableResourceId() {
        return defaultDrawableResourceId;
    }

    public String getDescription(Context context) {
        return context.getResources().getStringArray(R.array.old_property_type_array)[ordinal()];
    }
}
