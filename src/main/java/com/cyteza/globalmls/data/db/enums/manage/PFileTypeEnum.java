/*
 * File categories for a property: media kinds first, then document types, ending with OTHER.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum PFileTypeEnum {
    IMAGE,
    SPHERIC,
    VIDEO,
    DEED,
    OWNER_ID,
    WATER_BILL,
    ELECTRICITY_BILL,
    PROPERTY_BILL,
    CONSTANCY_OF_NO_DEBT,
    BUILDING_LICENSE,
    COMPLETION_OF_CONSTRUCTION,
    ALIGNMENT_AND_OFFICIAL_NUMBER,
    MORTGAGE,
    EXEMPTION_TAX,
    OTHER
}
