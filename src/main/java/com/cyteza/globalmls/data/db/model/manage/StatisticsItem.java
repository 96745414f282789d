/*
 * Holds one row of lead statistics: a count, its lead type, a description and an optional logo
 * resource value.
 */
package com.cyteza.globalmls.data.db.model.manage;

import com.cyteza.globalmls.data.db.enums.manage.LeadTypeEnum;

public class StatisticsItem {

    private int count;
    private LeadTypeEnum leadType;
    private String description;
    /**
     * Stays -1 when the three-argument constructor is used, so readers can tell a missing logo
     * from a supplied one.
     */
    private int resLogo = -1;

    public StatisticsItem(int count, LeadTypeEnum leadType, String description) {
        this.count = count;
        this.leadType = leadType;
        this.description = description;
    }

    /**
     * Same as the three-argument form, but also stores the logo value in place of the -1 default.
     */
    public StatisticsItem(int count, LeadTypeEnum leadType, String description, int resLogo) {
        this.count = count;
        this.leadType = leadType;
        this.description = description;
        this.resLogo = resLogo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public LeadTypeEnum getLeadType() {
        return leadType;
    }

    public void setLeadType(LeadTypeEnum leadType) {
        this.leadType = leadType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getResLogo() {
        return resLogo;
    }

    public void setResLogo(int resLogo) {
        this.resLogo = resLogo;
    }
}
