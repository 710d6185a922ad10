package com.cyralor.ppw.base;

/**
 * Older common reply part used by a few beans: status is 0 on success, msg carries the server's
 * text.
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
