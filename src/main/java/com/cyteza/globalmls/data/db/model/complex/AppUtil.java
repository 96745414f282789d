/*
 * Holds three pieces of data side by side, a list of CER items, a LimitPrice and a list of BCard
 * layouts, each reached through a plain getter and setter with no checks.
 */
package com.cyteza.globalmls.data.db.model.complex;

import com.cyteza.globalmls.data.db.model.manage.BCard;

import java.util.List;

public class AppUtil {

    /**
     * No constructor assigns these fields, so each stays null until its setter is called.
     */
    private List<CER> cers;
    private LimitPrice limitPrice;
    private List<BCard> bCard;

    public List<CER> getCers() {
        return cers;
    }

    public void setCers(List<CER> cers) {
        this.cers = cers;
    }

    public LimitPrice getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(LimitPrice limitPrice) {
        this.limitPrice = limitPrice;
    }

    public List<BCard> getbCard() {
        return bCard;
    }

    public void setbCard(List<BCard> bCard) {
        this.bCard = bCard;
    }
}
