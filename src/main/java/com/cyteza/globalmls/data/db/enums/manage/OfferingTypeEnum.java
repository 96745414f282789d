/*
 * Offering kinds with three ways to get text: a description from a string array, a short label
 * from single strings, and a lowercase label keyed by the constant's name as a string.
 */
package com.cyteza.globalmls.data.db.enums.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

public enum OfferingTypeEnum {
    NONE,
    SALE,
    RENT,
    SENT_AND_RENT;

    /**
     * SALE reads index 0 and RENT reads index 1 of offering_type_array; SENT_AND_RENT has no case
     * and falls through to the empty string, like NONE.
     */
    public String getDescription(Context context){
        switch (this){
            case SALE:
                return context.getResources().getStringArray(R.array.offering_type_array)[0];
            case RENT:
                return context.getResources().getStringArray(R.array.offering_type_array)[1];
            default:
            case NONE:
                return "";
        }
    }

    public String toString(Context context){
        switch (this){
            case SALE:
                return context.getResources().getString(R.string.sell);
            case RENT:
                return context.getResources().getString(R.string.lease);
            default:
            case NONE:
                return "";
        }
    }

    /**
     * Matches the exact name text, so "SALE" works but "sale" returns an empty string; a null
     * offering throws NullPointerException from the string switch.
     */
    public static String toString(Context context, String offering){
        switch (offering){
            case "SALE":
                return context.getResources().getStringArray(R.array.offering_type_array)[0].toLowerCase();
            case "RENT":
                return context.getResources().getStringArray(R.array.offering_type_array)[1].toLowerCase();
            default:
            case "NONE":
                return "";
        }
    }
}
