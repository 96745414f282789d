/*
 * Carries one banner order: the banner list, checkout and payment identifiers, shipping address
 * and charge, status, totals and timestamps. The no-argument constructor gives every field except
 * id a non-null start, so a new order can be filled in piece by piece without null checks. The
 * full constructor stores the caller's values and references as given. The totals are plain fields
 * that nothing here recomputes from the banner list.
 */
package com.cyteza.globalmls.data.db.model.manage;

import java.util.ArrayList;
import java.util.List;

public class OrderBanner {

    private List<Banners> banners;
    private String checkoutId;
    private String created_at;
    private int date;
    private Long id;
    private Long officeId;
    private String order_id;
    private Address shippingAddress;
    private int status;
    private int totalBanners;
    private double totalPrice;
    private String urlPayment;
    private int shipping;

    /**
     * Empty list, empty strings, zero numbers, officeId 0 and a new Address; id stays null.
     */
    public OrderBanner() {
        this.banners = new ArrayList<>();
        this.checkoutId = "";
        this.created_at = "";
        this.date = 0;
        this.officeId = Long.valueOf(0);
        this.order_id = "";
        this.shippingAddress = new Address();
        this.status = 0;
        this.totalBanners = 0;
        this.totalPrice = 0;
        this.urlPayment = "";
        this.shipping = 0;
    }

    /**
     * Stores each argument as passed, including the list and Address references, so later changes
     * the caller makes to them show through this order; nulls are accepted.
     */
    public OrderBanner(List<Banners> banners, String checkoutId, String created_at, int date, Long id, Long officeId, String order_id, Address shippingAddress, int status, int totalBanners, double totalPrice, String urlPayment, int shipping) {
        this.banners = banners;
        this.checkoutId = checkoutId;
        this.created_at = created_at;
        this.date = date;
        this.id = id;
        this.officeId = officeId;
        this.order_id = order_id;
        this.shippingAddress = shippingAddress;
        this.status = status;
        this.totalBanners = totalBanners;
        this.totalPrice = totalPrice;
        this.urlPayment = urlPayment;
        this.shipping = shipping;
    }

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    /**
     * Unlike the List overload, this appends one Banners to the current list instead of replacing
     * it, and leaves totalBanners and totalPrice unchanged. For example, an order holding two
     * banners holds three after one call, while totalBanners still reads whatever was last set.
     */
    public void setBanners(Banners banners) {
        this.banners.add(banners);
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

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

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalBanners() {
        return totalBanners;
    }

    public void setTotalBanners(int totalBanners) {
        this.totalBanners = totalBanners;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUrlPayment() {
        return urlPayment;
    }

    public void setUrlPayment(String urlPayment) {
        this.urlPayment = urlPayment;
    }

    public int getShipping() {
        return shipping;
    }

    public void setShipping(int shipping) {
        this.shipping = shipping;
    }
}
