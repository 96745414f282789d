/*
 * Wraps one Data object and has a factory that builds a two-stop order. The first stop is a pickup
 * at a given address's location, and the second is a drop-off at fixed coordinates.
 */
package com.cyteza.globalmls.ui.canvas_design.canva.utils;

public class Order {
    Data data;

    /**
     * Relies on the no-argument constructors creating Data and Address, so getData() and
     * getAddress() return objects here. Both stops go to setOrderAddresses, pickup first.
     */
    public static Order instantPrueba(com.cyteza.globalmls.data.db.model.manage.Address address) {
        Order order = new Order();
        OrderAddress orderAddress1 = new OrderAddress();
        OrderAddress orderAddress2 = new OrderAddress();

        orderAddress1.setIsPickup(1L);
        orderAddress1.setIsSource(1L);
        orderAddress1.getAddress().setLatitude(address.getLocation().getLatitude());
        orderAddress1.getAddress().setLongitude(address.getLocation().getLongitude());

        orderAddress2.setIsPickup(0L);
        orderAddress2.setIsSource(0L);
        // The second stop ignores the input and always gets these hard-coded coordinates.
        orderAddress2.getAddress().setLatitude(19.4077260F);
        orderAddress2.getAddress().setLongitude(-99.1362840F);

        order.getData().bOrder.setOrderAddresses(orderAddress1);
        order.getData().bOrder.setOrderAddresses(orderAddress2);

        return order;
    }


    /**
     * Stores the given Data as is, so passing null makes getData() return null.
     */
    public Order(Data data) {
        this.data = data;
    }

    public Order() {
        this.data = new Data();
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
