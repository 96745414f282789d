/*
 * Land-use categories for a property, each mapped to a localized label; NONE maps to the
 * select_one resource rather than to an empty string.
 */
package com.cyteza.globalmls.data.db.enums.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

public enum LandUseEnum {
    NONE,
    SINGLE_FAMILY_HOUSING,
    MULTI_FAMILY_HOUSING,
    HOUSING_WITH_COMMERCE,
    HOUSING_WITH_OFFICE,
    MIXED_HOUSING,
    COMMERCE,
    OFFICE,
    SERVICES,
    INDUSTRY,
    AGRICULTURAL;

    /**
     * The label is resolved through the given Context, so the text comes from whichever string
     * resources that Context currently loads.
     */
    public String toString(Context context) {
        switch (this) {
            case SINGLE_FAMILY_HOUSING:
                return context.getString(R.string.single_family_residential);
            case MULTI_FAMILY_HOUSING:
                return context.getString(R.string.multifamily_residential);
            case HOUSING_WITH_COMMERCE:
                return context.getString(R.string.mix_residential_and_commercial);
            case HOUSING_WITH_OFFICE:
                return context.getString(R.string.mix_residential_and_office);
            case MIXED_HOUSING:
                return context.getString(R.string.mix_residential);
            case COMMERCE:
                return context.getString(R.string.commercial);
            case OFFICE:
                return context.getString(R.string.office);
            case SERVICES:
                return context.getString(R.string.services);
            case INDUSTRY:
                return context.getString(R.string.industrial);
            case AGRICULTURAL:
                return context.getString(R.string.agricultural);
            // default sits above case NONE, but the two labels share one return, and the order of
            // labels inside a switch does not change which case matches.
            default:
            case NONE:
                return context.getString(R.string.select_one);
        }
    }
}
