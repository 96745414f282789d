/*
 * User roles with an ordinal lookup that falls back to NONE, and a localized label for each role.
 */
package com.cyteza.globalmls.data.db.enums.manage;

import android.content.Context;

import com.cyteza.globalmls.R;

public enum RoleTypeEnum {

    NONE,
    ADMINISTRATOR,
    COORDINATOR,
    AGENT;

    public static RoleTypeEnum typeToEnum(int index) {
        try {

            return RoleTypeEnum.values()[index];
        } catch (Exception e) {
            return NONE;
        }
    }

    /**
     * NONE returns an empty string rather than looking up a resource.
     */
    public String toString(Context context){
        switch (this){
            case ADMINISTRATOR:
                return context.getString(R.string.manager);
            case COORDINATOR:
                return context.getString(R.string.coordinator);
            case AGENT:
                return context.getString(R.string.assistant);
            default:
            case NONE:
                return "";
        }
    }
}
