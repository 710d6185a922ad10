package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class LoginMatchPhoneBean extends BaseResponse {

    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int phone_status;

        public int getPhone_status() {
            return phone_status;
        }

        public void setPhone_status(int phone_status) {
            this.phone_status = phone_status;
        }
    }
}
