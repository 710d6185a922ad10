package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class LoginMatchAccountBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int register_status;

        public int getRegister_status() {
            return register_status;
        }

        public void setRegister_status(int register_status) {
            this.register_status = register_status;
        }
    }
}
