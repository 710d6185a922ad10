/*
 * Holds one home-page media entry as mutable fields, each with a paired getter and setter. Every
 * setter stores its argument unchanged, and no field depends on another.
 */
package com.cyralor.ppw.bean.local;

/**
 * @类名: HomeTemplete5
 */

public class HomeTemplete5 {

    private int begin_timestamp;
    private String image;
    /**
     * play_seconds is an int count of seconds, while views_number is kept as a String. Any
     * formatting of the view count is therefore left to whoever sets it.
     */
    private int play_seconds;
    /**
     * route_key and route_port repeat the pair also held by HomeTemplete3 and are stored without
     * any check.
     */
    private String route_key;
    private int route_port;
    private String subject_name;
    private String title;
    private String views_number;

    public int getBegin_timestamp() {
        return begin_timestamp;
    }

    public void setBegin_timestamp(int begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPlay_seconds() {
        return play_seconds;
    }

    public void setPlay_seconds(int play_seconds) {
        this.play_seconds = play_seconds;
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

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViews_number() {
        return views_number;
    }

    public void setViews_number(String views_number) {
        this.views_number = views_number;
    }
}
