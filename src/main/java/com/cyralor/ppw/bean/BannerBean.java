package com.cyralor.ppw.bean;

/**
 * One banner page: image address and description text. Subclasses that read other JSON fields
 * override copyAttrs to copy them into these two before the banner is shown.
 */
public class BannerBean {

    protected String bannerImg;
    protected String bannerDesc;

    /**
     * Called once per bean before display; the base class has nothing to copy.
     */
    public void copyAttrs() {
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }
}
