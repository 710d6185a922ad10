/*
 * Holds one message-center notice row, which MsgNoticeBeanDao writes and reads column by column.
 * The full constructor takes every field in table column order, the no-arg constructor leaves each
 * field at its Java default (null, 0 or false), and the remaining methods are plain getters and
 * setters. The checked flag has two accessor pairs that share one field.
 */
package com.cyralor.ppw.bean.db;

/**
 * <p>Description: 消息中心列表信息item实体 数据库字段<p/>
 */
public class MsgNoticeBean {
    /**
     * Stays null until set by hand or filled in by the DAO after an insert.
     */
    private Long            id;
    private String          notice_id;
    private String          notice_profile;
    /**
     * The int fields map to NOT NULL INTEGER columns, so they are always stored and default to 0
     * when never set.
     */
    private int             notice_status;
    private String          notice_time;
    private String          notice_title;
    private int             notice_type;
    private String          notice_url;
    private int            notice_page_type;//页面类型
    private int              notice_event;
    private String          notice_page_id; //页面id
    /**
     * Persisted as IS_CHECKED, 1 or 0. isChecked()/setChecked and getIsChecked/setIsChecked all
     * read and write this one field.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(final boolean checked) {
        isChecked = checked;
    }

    /**
     * Parameters follow the MSG_NOTICE_BEAN column order because MsgNoticeBeanDao.readEntity
     * passes cursor values positionally. Reordering them here requires the same change there.
     */
    public MsgNoticeBean(final Long id, final String notice_id, final String notice_profile, final int notice_status, final String notice_time, final String notice_title, final int notice_type, final String notice_url, final int notice_page_type, final int notice_event, final String notice_page_id, final boolean isChecked) {
        this.id = id;
        this.notice_id = notice_id;
        this.notice_profile = notice_profile;
        this.notice_status = notice_status;
        this.notice_time = notice_time;
        this.notice_title = notice_title;
        this.notice_type = notice_type;
        this.notice_url = notice_url;
        this.notice_page_type = notice_page_type;
        this.notice_event = notice_event;
        this.notice_page_id = notice_page_id;
        this.isChecked = isChecked;
    }

    public MsgNoticeBean() {
    }

    public int getNotice_event() {
        return notice_event;
    }

    public void setNotice_event(final int notice_event) {
        this.notice_event = notice_event;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(final String notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_profile() {
        return notice_profile;
    }

    public void setNotice_profile(final String notice_profile) {
        this.notice_profile = notice_profile;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public void setNotice_status(final int notice_status) {
        this.notice_status = notice_status;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(final String notice_time) {
        this.notice_time = notice_time;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public void setNotice_title(final String notice_title) {
        this.notice_title = notice_title;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(final int notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(final String notice_url) {
        this.notice_url = notice_url;
    }

    public int getNotice_page_type() {
        return notice_page_type;
    }

    public void setNotice_page_type(final int notice_page_type) {
        this.notice_page_type = notice_page_type;
    }

    public String getNotice_page_id() {
        return notice_page_id;
    }

    public void setNotice_page_id(final String notice_page_id) {
        this.notice_page_id = notice_page_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * MsgNoticeBeanDao calls this accessor when binding IS_CHECKED; it returns the same value as
     * isChecked().
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    /**
     * MsgNoticeBeanDao uses this setter when refreshing an existing entity from a cursor.
     */
    public void setIsChecked(final boolean isChecked) {
        this.isChecked = isChecked;
    }


}
