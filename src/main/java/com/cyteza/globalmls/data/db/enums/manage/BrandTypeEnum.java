/*
 * Brand constants with a lookup from a stored ordinal back to the constant.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum BrandTypeEnum {

    NONE,
    OPI,
    AMPI,
    REMAX,
    CB,
    KW,
    GIZP,
    XV,
    WFGT,
    CYTEZA,
    RV;

    public static BrandTypeEnum typeToEnum(int index) {
        try {
            return BrandTypeEnum.values()[index];
        } catch (Exception e) {
            return NONE;
        }
    }
}
