package com.cyteza.globalmls.old.core.enums;

import android.content.Context;

import com.cyteza.globalmls.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Currencies of prices. The backend stores the ordinal, so the order stays fixed.
 */
public enum Currency2Enum {
    MXN,
    USD;

    /** Whole amounts with the dollar sign and thousands separators, e.g. "$1,250,000". */
    public static NumberFormat getCustomFormatter(Currency2Enum currency) {
        return new DecimalFormat("$#,##0", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public String getDescription(Context context) {
        return context.getResources().getStringArray(R.array.old_currency_array)[ordinal()];
    }
}
