/*
 * Records one activity entry: the office and user it belongs to, a LogTypeEnum type, an int date
 * and a DataLog payload, all held through plain accessors.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.cyteza.globalmls.data.db.enums.manage.LogTypeEnum;

/**
 * An entry of an office's activity log.
 */
public class Log {

    private Long id;
    private Long officeId;
    private Long userId;
    /**
     * type and data are set independently; nothing in this class checks that the payload fits the
     * type.
     */
    private LogTypeEnum type;
    private int date;
    private DataLog data;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public LogTypeEnum getType() {
        return type;
    }

    public void setType(LogTypeEnum type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public DataLog getData() {
        return data;
    }

    public void setData(DataLog data) {
        this.data = data;
    }
}
