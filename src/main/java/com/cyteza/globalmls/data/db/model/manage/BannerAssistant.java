/*
 * Wraps a Banner with a quantity counter and a checked flag; the counter moves in steps of one
 * through increase and decrement.
 */
package com.cyteza.globalmls.data.db.model.manage;

public class BannerAssistant {

    private Banner banner;
    private int count;
    private boolean isCheck;

    public BannerAssistant() {
        this.banner = new Banner();
        this.count = 0;
        this.isCheck = false;
    }

    public BannerAssistant(Banner banner, int count, boolean isCheck) {
        this.banner = banner;
        this.count = count;
        this.isCheck = isCheck;
    }

    /**
     * Starts the count at 1, while the no-argument constructor starts at 0 with a fresh Banner.
     */
    public BannerAssistant(Banner banner) {
        this.banner = banner;
        this.count = 1;
        this.isCheck = false;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void increase() {
        this.count += 1;
    }

    /**
     * There is no lower bound: from 0 this gives -1, so callers that do not want negatives must
     * stop at zero themselves.
     */
    public void decrement() {
        this.count -= 1;
    }
}
