package com.cyteza.globalmls.old.core.enums;

import android.content.Context;

import com.cyteza.globalmls.R;

/**
 * How a property is offered. SALE and SELL are the same offer (sale) under its two names, so both
 * read label 0 of offering_type_array; the backend stores the ordinal.
 */
public enum OfferingTypeEnum {
    SALE,
    RENT,
    SELL;

    public static OfferingTypeEnum getFromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    public String getDescription(Context context) {
        return context.getResources().getStringArray(R.array.offering_type_array)[this == RENT ? 1 : 0];
    }
}
