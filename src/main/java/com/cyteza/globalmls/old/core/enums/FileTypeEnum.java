package com.cyteza.globalmls.old.core.enums;

import android.content.Context;

import com.cyteza.globalmls.R;

/**
 * Kinds of a property's files. The backend stores the ordinal, so the order stays fixed.
 */
public enum FileTypeEnum {
    IMAGE,
    SPHERICALIMAGE,
    VIDEO,
    DEED,
    OWNERIDENTIFICATION,
    WATERBILL,
    ELECTRICITYBILL,
    PREDIALBILL,
    PROOFOFPAYMENT,
    ENCUMBRANCE,
    BUILDINGPERMIT,
    PROJECTCOMPLETION,
    ALIGNMENTANDOFFICIALNUMBER,
    MORTGAGE,
    OTHERS;

    public static FileTypeEnum getFromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    public String getDescription(Context context) {
        return context.getResources().getStringArray(R.array.old_file_type_array)[ordinal()];
    }

    /** The start of the name a downloaded file of this type is saved under, e.g. "deed_". */
    public String getPrefix() {
        return name().toLowerCase() + "_";
    }
}
