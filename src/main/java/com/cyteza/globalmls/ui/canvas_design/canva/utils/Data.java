/*
 * Holds a single BOrder; the no-argument constructor starts it with an empty address list instead
 * of null.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

public class Data {
    BOrder bOrder;

    public Data() {
        bOrder = new BOrder();
    }

    public Data(BOrder bOrder) {
        this.bOrder = bOrder;
    }

    public BOrder getbOrder() {
        return bOrder;
    }

    public void setbOrder(BOrder bOrder) {
        this.bOrder = bOrder;
    }
}
