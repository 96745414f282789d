/*
 * Sources a list can come from, with an explicit lookup by ordinal.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum  ListSource {
    MY_LIST,
    AUTHORIZED,
    MLM;

    public static ListSource fromOrdinal(int ordinal){
        switch (ordinal){
            case 0:
                return MY_LIST;
            case 1:
                return AUTHORIZED;
            // Any ordinal other than 0 or 1, including a negative one, returns MLM.
            default:
            case 2:
                return MLM;
        }
    }
}
