/*
 * Property log actions, each turned into a localized label for display.
 */
package com.cyteza.globalmls.data.db.enums.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

public enum LogTypeEnum {
    ANNOUNCE_PROPERTY,
    ARCHIVE_PROPERTY,
    CREATE_PROPERTY,
    DELETE_PROPERTY,
    HIDE_PROPERTY,
    UNARCHIVE_PROPERTY,
    UPDATE_PROPERTY;

    /**
     * Returns the resolved text rather than a resource id, looking each case up through the
     * Context.
     */
    public String getStringRes(Context context){
        switch (this){
            case ANNOUNCE_PROPERTY:
                return context.getString(R.string.ad);
            case ARCHIVE_PROPERTY:
                return context.getString(R.string.archive);
            case CREATE_PROPERTY:
                return context.getString(R.string.i_build);
            case DELETE_PROPERTY:
                return context.getString(R.string.i_eliminate);
            case HIDE_PROPERTY:
                return context.getString(R.string.hidden2);
            case UNARCHIVE_PROPERTY:
                return context.getString(R.string.unarchive2);
            case UPDATE_PROPERTY:
                return context.getString(R.string.update);
            // Every constant has its own case, so this branch runs only for a constant added
            // without a label, and then shows the empty resource.
            default:
                return context.getString(R.string.empty);
        }
    }
}
