/*
 * Holds one home card, with a getter and a setter for each field and nothing derived or checked.
 */
package com.cyralor.ppw.bean.local;

/**
 * Home template item with a title, a slogan, two title/value pairs and a route key and port. route_port reads 0 if never set.
 */
public class HomeTemplete4 {

    /**
     * The left title and value show as one pair, and the right pair below works the same way.
     */
    private String left_title;
    private String left_value;
    private String right_title;
    private String right_value;
    /**
     * Route key and port are kept apart; every string field stays null until set.
     */
    private String route_key;
    private int route_port;
    private String slogan;
    private String title;

    public String getLeft_title() {
        return left_title;
    }

    public void setLeft_title(String left_title) {
        this.left_title = left_title;
    }

    public String getLeft_value() {
        return left_value;
    }

    public void setLeft_value(String left_value) {
        this.left_value = left_value;
    }

    public String getRight_title() {
        return right_title;
    }

    public void setRight_title(String right_title) {
        this.right_title = right_title;
    }

    public String getRight_value() {
        return right_value;
    }

    public void setRight_value(String right_value) {
        this.right_value = right_value;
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

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
