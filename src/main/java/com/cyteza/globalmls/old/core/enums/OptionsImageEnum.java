package com.cyteza.globalmls.old.core.enums;

/**
 * The choices of the dialog that picks where an image comes from, in the dialog's order.
 */
public enum OptionsImageEnum {
    FROM_CAMERA,
    FROM_GALLERY,
    DELETE;

    public static OptionsImageEnum getFromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
