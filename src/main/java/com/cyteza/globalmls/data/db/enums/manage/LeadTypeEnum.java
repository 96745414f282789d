/*
 * Lead categories (favorites, shares, requests, offers and views), plus NONE.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum LeadTypeEnum {
    NONE,
    FAVORITES,
    SHARED,
    REQUESTED,
    OFFERS,
    VIEWS
}
