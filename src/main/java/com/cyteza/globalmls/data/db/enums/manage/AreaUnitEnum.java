/*
 * Area units M2 and FT2, plus NONE, each turned into a localized label through the caller's
 * Context.
 */
package com.cyteza.globalmls.data.db.enums.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

public enum AreaUnitEnum {
    NONE,
    M2,
    FT2;

    public String toString(Context context) {
        switch (this) {
            case M2:
                return context.getString(R.string.sq_m);
            case FT2:
                return context.getString(R.string.sq_ft);
            // NONE and any unmatched value give an empty string, with no resource lookup.
            case NONE:
            default:
                return "";
        }
    }
}
