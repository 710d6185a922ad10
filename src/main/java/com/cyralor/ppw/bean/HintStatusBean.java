/*
 * Groups five status values in one DataBean: two int counts and three boolean flags, with
 * is-prefixed boolean getters such as isNotice_status().
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class HintStatusBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These are primitive fields: a value never set reads 0 for the counts and false for the
         * flags, so a missing value looks the same as a real zero or false.
         */
        private int notice_num;
        /**
         * Each count and flag pair is stored separately; nothing ties notice_status to notice_num
         * being above zero, and the same holds for the dual_record pair.
         */
        private boolean notice_status;
        private int dual_record_num;
        private boolean dual_record_status;
        private boolean password_status;

        public int getNotice_num() {
            return notice_num;
        }

        public void setNotice_num(int notice_num) {
            this.notice_num = notice_num;
        }

        public boolean isNotice_status() {
            return notice_status;
        }

        public void setNotice_status(boolean notice_status) {
            this.notice_status = notice_status;
        }

        public int getDual_record_num() {
            return dual_record_num;
        }

        public void setDual_record_num(int dual_record_num) {
            this.dual_record_num = dual_record_num;
        }

        public boolean isDual_record_status() {
            return dual_record_status;
        }

        public void setDual_record_status(boolean dual_record_status) {
            this.dual_record_status = dual_record_status;
        }

        public boolean isPassword_status() {
            return password_status;
        }

        public void setPassword_status(boolean password_status) {
            this.password_status = password_status;
        }
    }
}
