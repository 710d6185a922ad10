package com.cyralor.ppw.base;

/**
 * Common part of every server reply: status is 0 on success, msg carries the server's text.
 * Response beans extend this and add their own fields, which fastjson fills by name.
 */
public class BaseResponse {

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

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
