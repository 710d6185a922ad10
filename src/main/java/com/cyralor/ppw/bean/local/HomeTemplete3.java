/*
 * Holds one home-page entry as plain mutable fields, each with one getter and one setter that
 * share its snake_case name. Nothing is checked or derived. Each setter stores its argument as
 * given, and each getter returns the stored value, so null strings and zero ints pass straight
 * through.
 */
package com.cyralor.ppw.bean.local;

/**
 * @类名: HomeTemplete3
 */

public class HomeTemplete3 {

    /**
     * Both timestamps, this one and now_timestamp, are held as int and read 0 until set. The class
     * does no conversion between them.
     */
    private int create_timestamp;
    /**
     * label_type and nav_type are bare ints with no constants or checks here, so any int value is
     * accepted and read back unchanged.
     */
    private int label_type;
    private String lower_label;
    private String nav;
    private String nav_date;
    private int nav_type;
    private int now_timestamp;
    /**
     * route_key and route_port are stored side by side and are never combined or checked in this
     * class.
     */
    private String route_key;
    private int route_port;
    private String slogan;
    private String tag_name;
    private String title;
    private String upper_label;

    public int getCreate_timestamp() {
        return create_timestamp;
    }

    public void setCreate_timestamp(int create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getLower_label() {
        return lower_label;
    }

    public void setLower_label(String lower_label) {
        this.lower_label = lower_label;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public String getNav_date() {
        return nav_date;
    }

    public void setNav_date(String nav_date) {
        this.nav_date = nav_date;
    }

    public int getNav_type() {
        return nav_type;
    }

    public void setNav_type(int nav_type) {
        this.nav_type = nav_type;
    }

    public int getNow_timestamp() {
        return now_timestamp;
    }

    public void setNow_timestamp(int now_timestamp) {
        this.now_timestamp = now_timestamp;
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

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpper_label() {
        return upper_label;
    }

    public void setUpper_label(String upper_label) {
        this.upper_label = upper_label;
    }
}
