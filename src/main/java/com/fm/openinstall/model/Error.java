/*
 * Holds an integer code and a message that OpenInstall passes to its listener callbacks, with the
 * code values kept as public statics; toString renders them as code=...,msg=....
 */
package com.fm.openinstall.model;

/**
 * 错误描述
 */
public class Error {
    /**
     * Every code is negative; OpenInstall itself creates -3, -11 and -12, each with an empty
     * message.
     */
    public static int CODE_UNKNOWN = -1; // 未知错误。
    public static int CODE_NETWORK = -2; // 网络错误。
    public static int CODE_NOT_OPENLINK = -3; //非openLink拉起
    public static int CODE_TIMEOUT = -4; // 	调用OpenInstall服务的超时
    public static int CODE_SERVER = -5; // 	OpenInstall服务器返回错误。
    public static int CODE_CANCELLED = -10; // 用户取消操作。
    public static int CODE_NOT_FIRST_INSTALL = -11;
    public static int CODE_EMPTY_URI = -12;

    private int code;
    private String message;


    /**
     * Leaves code at 0 and message null until the setters are called.
     */
    public Error() {
    }

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For the empty messages OpenInstall passes, this gives for example "code=-11,msg=", and a
        // null message prints as msg=null.
        return "code=" + getCode() + "," +
                "msg=" + getMessage();
    }
}
