/*
 * Three transaction kinds, with NONE listed first.
 */
package com.cyteza.globalmls.data.db.enums;

public enum TransactionTypeEnum {
    NONE,
    SIGN_IN,
    VALIDATE
}
