/*
 * States of a shared commission (pending, authorized or ignored), each rendered as a localized
 * label through a Context.
 */
package com.cyteza.globalmls.data.db.enums.manage.commission;

import android.content.Context;

import com.cyteza.globalmls.R;

public enum StatusSharedCommissionEnum {
    NONE,
    PENDING,
    AUTHORIZED,
    IGNORED;

    public String toString(Context context) {
        switch (this) {
            case PENDING:
                return context.getString(R.string.status_shared_commission_pending);
            case AUTHORIZED:
                return context.getString(R.string.status_shared_commission_authorized);
            case IGNORED:
                return context.getString(R.string.status_shared_commission_ignored);
            // NONE and anything unmatched give an empty string instead of a lookup.
            default:
            case NONE:
                return "";
        }
    }
}
