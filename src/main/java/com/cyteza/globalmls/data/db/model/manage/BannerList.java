/*
 * Groups banner id and quantity pairs with an office id and a shipping Address. The no-argument
 * constructor fills every field with an empty or zero value, so items can be appended straight
 * away.
 */
package com.cyteza.globalmls.data.db.model.manage;

import java.util.ArrayList;
import java.util.List;

public class BannerList {

    private List<BannersLite> banners;
    private Long officeId;
    private Address shipping;

    public BannerList() {
        this.banners = new ArrayList<>();
        this.officeId = 0L;
        this.shipping = new Address();
    }

    public BannerList(List<BannersLite> banners, Long officeId, Address shipping) {
        this.banners = banners;
        this.officeId = officeId;
        this.shipping = shipping;
    }

    public List<BannersLite> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersLite> banners) {
        this.banners = banners;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to size minus one.
     */
    public BannersLite getBanners(int index) {
        return banners.get(index);
    }

    /**
     * Despite the setter name, this appends one item instead of replacing the list. It throws if
     * the list was set to null.
     */
    public void setBanners(BannersLite item) {
        this.banners.add(item);
    }

    public Long getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Long officeId) {
        this.officeId = officeId;
    }

    public Address getShipping() {
        return shipping;
    }

    public void setShipping(Address shipping) {
        this.shipping = shipping;
    }

}
