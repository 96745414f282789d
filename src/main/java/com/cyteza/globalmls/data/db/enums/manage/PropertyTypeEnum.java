package com.cyteza.globalmls.data.db.enums.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

/**
 * Constant order is significant: ordinals index property_type_array and are stored.
 */
public enum PropertyTypeEnum {
    /**
     * Keep this order and append only. NONE takes ordinal 0, so entry 0 of the array is never
     * read.
     */
    NONE,
    HOUSE,
    APARTMENT,
    ROOM,
    RESIDENTIAL,
    OFFICE,
    RETAIL,
    WAREHOUSE,
    LAND,
    INVESTMENT;

    /**
     * The label at this type's ordinal in property_type_array; NONE has none.
     */
    public String getDescription(Context context) {
        // property_type_array needs at least ten entries, since INVESTMENT reads index 9. A
        // shorter array throws ArrayIndexOutOfBoundsException.
        return this == NONE ? "" : context.getResources().getStringArray(R.array.property_type_array)[ordinal()];
    }
}
