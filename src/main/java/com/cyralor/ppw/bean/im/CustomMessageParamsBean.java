/*
 * Plain bean carried as JSON inside custom chat messages; CustomMessage serialises it with
 * JsonManager and switches on code to choose what to display.
 */
package com.cyralor.ppw.bean.im;

public class CustomMessageParamsBean {

    private int code;
    private String msg;
    private String userKey;
    private String chatKey;
    private String agreeState;

    public String getAgreeState() {
        return agreeState;
    }

    public void setAgreeState(String agreeState) {
        this.agreeState = agreeState;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getChatKey() {
        return chatKey;
    }

    public void setChatKey(String chatKey) {
        this.chatKey = chatKey;
    }

    @Override
    public String toString() {
        // Prints code, msg, userKey and chatKey only; agreeState is not included.
        return "CustomMessageParamsBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", userKey='" + userKey + '\'' +
                ", chatKey='" + chatKey + '\'' +
                '}';
    }
}
