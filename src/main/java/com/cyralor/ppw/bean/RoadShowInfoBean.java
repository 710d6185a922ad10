/*
 * Describes one room: host, image, title, status, start time, view count, play length and a
 * route_port and route_key pair. All are plain fields with accessors that store and return them.
 * It does not extend BaseResponse, so it stands alone rather than as a response wrapper.
 */
package com.cyralor.ppw.bean;

public class RoadShowInfoBean {

    private String room_host;
    private String room_image;
    private String room_title;
    private int room_status;
    /**
     * A long, unlike the int timestamps in the other beans here, so it can hold values far above
     * 2147483647; it reads 0 when never set.
     */
    private long begin_timestamp;
    private String room_host_title;
    private int views_number;
    /**
     * An int number of seconds, up to 2147483647, reading 0 when never set.
     */
    private int play_seconds;
    private int route_port;
    private String route_key;

    public String getRoom_host() {
        return room_host;
    }

    public void setRoom_host(String room_host) {
        this.room_host = room_host;
    }

    public String getRoom_image() {
        return room_image;
    }

    public void setRoom_image(String room_image) {
        this.room_image = room_image;
    }

    public String getRoom_title() {
        return room_title;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public int getRoom_status() {
        return room_status;
    }

    public void setRoom_status(int room_status) {
        this.room_status = room_status;
    }

    public long getBegin_timestamp() {
        return begin_timestamp;
    }

    public void setBegin_timestamp(long begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public String getRoom_host_title() {
        return room_host_title;
    }

    public void setRoom_host_title(String room_host_title) {
        this.room_host_title = room_host_title;
    }

    public int getViews_number() {
        return views_number;
    }

    public void setViews_number(int views_number) {
        this.views_number = views_number;
    }

    public int getPlay_seconds() {
        return play_seconds;
    }

    public void setPlay_seconds(int play_seconds) {
        this.play_seconds = play_seconds;
    }

    public int getRoute_port() {
        return route_port;
    }

    public void setRoute_port(int route_port) {
        this.route_port = route_port;
    }

    public String getRoute_key() {
        return route_key;
    }

    public void setRoute_key(String route_key) {
        this.route_key = route_key;
    }
}
