/*
 * Holds one carousel entry as a key, a title, an image string and an int port; unlike the response
 * beans it extends no base class, an unset port reads 0 and unset strings stay null.
 */
package com.cyralor.ppw.bean;

public class ProductBannerListBean {

    private int carousel_port;
    private String carousel_key;
    private String carousel_title;
    private String carousel_image;

    public int getCarousel_port() {
        return carousel_port;
    }

    public void setCarousel_port(int carousel_port) {
        this.carousel_port = carousel_port;
    }

    public String getCarousel_key() {
        return carousel_key;
    }

    public void setCarousel_key(String carousel_key) {
        this.carousel_key = carousel_key;
    }

    public String getCarousel_title() {
        return carousel_title;
    }

    public void setCarousel_title(String carousel_title) {
        this.carousel_title = carousel_title;
    }

    public String getCarousel_image() {
        return carousel_image;
    }

    public void setCarousel_image(String carousel_image) {
        this.carousel_image = carousel_image;
    }
}
