/*
 * Two languages, English and Spanish, with no NONE value.
 */
package com.cyteza.globalmls.data.db.enums.manage;

public enum LanguageTypeEnum {
    ENGLISH,
    SPANISH
}
