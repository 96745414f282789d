/*
 * Holds a log entry of type LogTypeEnum with two maps, string values in body_loc_args and Long ids
 * keyed by name. The constructor creates both maps empty, so the getters return non-null until a
 * setter passes null. The type stays null until it is set.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.cyteza.globalmls.data.db.enums.manage.LogTypeEnum;

import java.util.HashMap;

public class DataLog {

    private HashMap<String, String> body_loc_args;
    private HashMap<String, Long> ids;
    private LogTypeEnum type;

    public DataLog() {
        body_loc_args = new HashMap<>();
        ids = new HashMap<>();
    }

    public HashMap<String, String> getBody_loc_args() {
        return body_loc_args;
    }

    public void setBody_loc_args(HashMap<String, String> body_loc_args) {
        this.body_loc_args = body_loc_args;
    }

    public HashMap<String, Long> getIds() {
        return ids;
    }

    public void setIds(HashMap<String, Long> ids) {
        this.ids = ids;
    }

    public LogTypeEnum getType() {
        return type;
    }

    public void setType(LogTypeEnum type) {
        this.type = type;
    }
}
