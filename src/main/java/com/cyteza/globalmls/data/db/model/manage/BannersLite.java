/*
 * Pairs a banner id with a quantity, a slimmer form than Banners, and BannerList keeps a list of
 * these. The no-argument constructor starts at id 0 and total 0.
 */
package com.cyteza.globalmls.data.db.model.manage;

public class BannersLite {
    private Long bannerId;
    private int total;

    public BannersLite() {
        this.bannerId = 0L;
        this.total = 0;
    }

    public BannersLite(Long bannerId, int total) {
        this.bannerId = bannerId;
        this.total = total;
    }

    public Long getBannerId() {
        return bannerId;
    }

    public void setBannerId(Long bannerId) {
        this.bannerId = bannerId;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
