/*
 * Holds one int status code, which reads 0 until setPassword_status runs, so an unset status and a
 * 0 look the same.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class LoginPasswordCheckREsultBean extends BaseResponse {
    private int password_status;

    public int getPassword_status() {
        return password_status;
    }

    public void setPassword_status(int password_status) {
        this.password_status = password_status;
    }
}
