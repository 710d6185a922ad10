/*
 * Carries an image string plus a route key and integer route port, each with a plain getter and
 * setter, null or 0 until set; HomeTemplete2 has the same shape but is a separate type.
 */
package com.cyralor.ppw.bean.local;

public class HomeTemplete1 {


    private String image;
    private String route_key;
    private int route_port;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRoute_key() {
        return route_key;
    }

    public void setRoute_key(String route_key) {
        this.route_key = route_key;
    }

    public int getRoute_port() {
        return route_port;
    }

    public void setRoute_port(int route_port) {
        this.route_port = route_port;
    }
}
