/*
 * Wraps an ordered list of OrderAddress entries that callers read by index or as a whole, and
 * extend one entry at a time.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

import java.util.ArrayList;
import java.util.List;

public class BOrder {
    private List<OrderAddress> orderAddresses;

    public BOrder() {
        orderAddresses = new ArrayList<>();
    }

    public BOrder(List<OrderAddress> orderAddresses) {
        this.orderAddresses = orderAddresses;
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public OrderAddress getOrderAddresses(int position) {
        return this.orderAddresses.get(position);
    }

    /**
     * Appends rather than replaces, despite sharing its name with the list setter; a null list
     * installed through the constructor or setter makes this throw NullPointerException.
     */
    public void setOrderAddresses(OrderAddress orderAddresses) {
        this.orderAddresses.add(orderAddresses);
    }

    public List<OrderAddress> getOrderAddresses() {
        return orderAddresses;
    }

    public void setOrderAddresses(List<OrderAddress> orderAddresses) {
        this.orderAddresses = orderAddresses;
    }
}
