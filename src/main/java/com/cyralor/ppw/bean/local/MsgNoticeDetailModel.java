/*
 * Holds one notice message as mutable fields, each with a getter and setter that store and return
 * values unchanged. The last three fields work together to describe the target of a notice, and
 * notice_url is kept separately beside them.
 */
package com.cyralor.ppw.bean.local;

/**
 * @类名: MsgNoticeDetailModel
 */

public class MsgNoticeDetailModel {

    private String notice_id;
    private String notice_profile;
    /**
     * notice_status and notice_type are plain ints with no constants or checks here, so they start
     * at 0 and accept any value.
     */
    private int notice_status;
    /**
     * notice_time is kept as a String, so parsing or formatting the time is left to whoever sets
     * or reads it.
     */
    private String notice_time;
    private String notice_title;
    private int notice_type;
    private String notice_url;
//    跳转页面的类型
    private int notice_page_type;
//    跳转的详细页类型
    private int notice_event;
//    跳转的对应id
    private String notice_page_id;

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_profile() {
        return notice_profile;
    }

    public void setNotice_profile(String notice_profile) {
        this.notice_profile = notice_profile;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public void setNotice_status(int notice_status) {
        this.notice_status = notice_status;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }

    public int getNotice_page_type() {
        return notice_page_type;
    }

    public void setNotice_page_type(int notice_page_type) {
        this.notice_page_type = notice_page_type;
    }

    public int getNotice_event() {
        return notice_event;
    }

    public void setNotice_event(int notice_event) {
        this.notice_event = notice_event;
    }

    public String getNotice_page_id() {
        return notice_page_id;
    }

    public void setNotice_page_id(String notice_page_id) {
        this.notice_page_id = notice_page_id;
    }
}
