/*
 * Holds one tracking record ("打点") as plain fields: a nullable Long id, an int state, an int
 * event, and strings for the session, user, URLs, times, fund and search data. The type has only
 * constructors and accessors, with no validation or derived values. Fields are filled either
 * through the 16-argument constructor or through setters. The no-arg constructor leaves every
 * field at its Java default, so state begins at 0.
 */
package com.cyralor.ppw.bean.db;

/**
 * PPW 打点表
 */
public class PPWTrack {

    /**
     * STATE_READY equals the default value of an int, so a record built with the no-arg
     * constructor starts out ready and needs setState(STATE_UPLOAD) to be marked as uploaded.
     */
    public static final int STATE_READY  = 0;//未打点状态
    public static final int STATE_UPLOAD = 1;//已打点状态

    /**
     * Nullable and stored exactly as given; nothing in this type assigns it.
     */
    private Long   id;
    private int    state;
    private String session_id;
    private String uid;
    private String c_url;
    /**
     * Times are kept as strings; nothing here parses or checks their format.
     */
    private String create_time;
    private String ip;
    private int    event;
    private String log_type;
    private String fund_name;
    private String fund_id;
    private String amout;
    private String r_url;
    private String leave_time;
    private String kw;
    private String searType;

    /**
     * Parameters follow the field declaration order and are stored as given, so null strings pass
     * straight through.
     */
    public PPWTrack(Long id, int state, String session_id, String uid, String c_url, String create_time, String ip, int event, String log_type, String fund_name, String fund_id, String amout, String r_url, String leave_time, String kw, String searType) {
        this.id = id;
        this.state = state;
        this.session_id = session_id;
        this.uid = uid;
        this.c_url = c_url;
        this.create_time = create_time;
        this.ip = ip;
        this.event = event;
        this.log_type = log_type;
        this.fund_name = fund_name;
        this.fund_id = fund_id;
        this.amout = amout;
        this.r_url = r_url;
        this.leave_time = leave_time;
        this.kw = kw;
        this.searType = searType;
    }


    public PPWTrack() {
    }

    public String getSearType() {
        return searType;
    }

    public void setSearType(final String searType) {
        this.searType = searType;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int; nothing checks that the value is STATE_READY or STATE_UPLOAD.
     */
    public void setState(final int state) {
        this.state = state;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(final String session_id) {
        this.session_id = session_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(final String uid) {
        this.uid = uid;
    }

    public String getC_url() {
        return c_url;
    }

    public void setC_url(final String c_url) {
        this.c_url = c_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(final String create_time) {
        this.create_time = create_time;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(final String ip) {
        this.ip = ip;
    }

    public int getEvent() {
        return event;
    }

    /**
     * Stored as a plain int with no range check.
     */
    public void setEvent(final int event) {
        this.event = event;
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(final String log_type) {
        this.log_type = log_type;
    }

    public String getFund_name() {
        return fund_name;
    }

    public void setFund_name(final String fund_name) {
        this.fund_name = fund_name;
    }

    public String getFund_id() {
        return fund_id;
    }

    public void setFund_id(final String fund_id) {
        this.fund_id = fund_id;
    }

    public String getAmout() {
        return amout;
    }

    public void setAmout(final String amout) {
        this.amout = amout;
    }

    public String getR_url() {
        return r_url;
    }

    public void setR_url(final String r_url) {
        this.r_url = r_url;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(final String leave_time) {
        this.leave_time = leave_time;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(final String kw) {
        this.kw = kw;
    }

}
