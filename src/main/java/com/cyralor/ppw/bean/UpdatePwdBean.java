/*
 * Pairs a token string with a DataBean of account fields (id, name, email, phone, address, icon
 * and a force_status flag); all values are set and read through plain accessors with no
 * validation.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseBean;

public class UpdatePwdBean extends BaseBean {

    /**
     * data is null until setData is called, so calling getData().getAccount_id() on a fresh bean
     * throws NullPointerException.
     */
    private DataBean data;
    private String token;

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public static class DataBean {
        private String account_address;
        private String account_email;
        private String account_icon;
        private String account_id;
        private String account_name;
        private String account_phone;
        /**
         * A primitive boolean, so it reads false until it is set and cannot represent a missing
         * value.
         */
        private boolean force_status;

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

        public void setAccount_email(String account_email) {
            this.account_email = account_email;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setAccount_phone(String account_phone) {
            this.account_phone = account_phone;
        }

        public void setForce_status(boolean force_status) {
            this.force_status = force_status;
        }

        public String getAccount_address() {
            return account_address;
        }

        public String getAccount_email() {
            return account_email;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_phone() {
            return account_phone;
        }

        /**
         * Named getForce_status rather than isForce_status; JavaBeans rules accept either prefix
         * for a boolean property.
         */
        public boolean getForce_status() {
            return force_status;
        }
    }
}
