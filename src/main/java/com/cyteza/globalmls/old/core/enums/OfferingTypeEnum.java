package com.cyteza.globalmls.old.core.enums;

import android.content.Context;

import com.cyteza.globalmls.R;

/**
 * How a property is offered; the backend stores the ordinal. A property is offered for SALE or
 * LEASE; SELL, the default search's value, asks for either offer and reads the sale label.
 */
public enum OfferingTypeEnum {
    SALE,
    LEASE,
    SELL;

    public static OfferingTypeEnum getFromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    public String getDescription(Context context) {
        return context.getResources().getStringArray(R.array.offering_type_array)[this == LEASE ? 1 : 0];
    }
}
