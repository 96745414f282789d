/*
 * Listing statuses, each mapped to a string resource id that the caller resolves.
 */
package com.cyteza.globalmls.data.db.enums.manage;

import com.cyteza.globalmls.R;

public enum StatusTypeEnum {
    NONE,
    READY,
    ANNOUNCED,
    DRAFT,
    HIDDEN,
    EXPIRED;

    /**
     * Returns an id rather than text, so no Context is needed; NONE reaches the empty resource
     * through default.
     */
    public int getStringRes(){
        switch (this){
            case READY:
                return R.string.ready;
            case ANNOUNCED:
                return R.string.announced;
            case DRAFT:
                return R.string.draft;
            case HIDDEN:
                return R.string.hidden;
            case EXPIRED:
                return R.string.expired;
            default:
                return R.string.empty;
        }
    }
}
