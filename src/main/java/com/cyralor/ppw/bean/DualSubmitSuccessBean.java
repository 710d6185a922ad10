/*
 * Holds a response whose data is one DataBean of ids, status fields, text and a timestamp, each
 * read and written through a getter and setter pair with no checks. getData returns null until
 * setData is called, so chained reads need a null check first.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class DualSubmitSuccessBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * info_id is an int while info_code is a String; the two are stored separately, and
         * nothing links them.
         */
        private int info_id;
        private String info_code;
        /**
         * An int that defaults to 0. info_status_title is text stored next to it, and nothing here
         * derives it from the number or checks it against it.
         */
        private int info_status;
        private String info_status_title;
        private String info_remark;
        /**
         * Limited to the int range, so values above 2147483647 cannot be held here.
         */
        private int info_timestamp;
        private String info_download_url;
        private String info_title;

        public int getInfo_id() {
            return info_id;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public int getInfo_status() {
            return info_status;
        }

        public void setInfo_status(int info_status) {
            this.info_status = info_status;
        }

        public String getInfo_status_title() {
            return info_status_title;
        }

        public void setInfo_status_title(String info_status_title) {
            this.info_status_title = info_status_title;
        }

        public String getInfo_title() {
            return info_title;
        }

        public void setInfo_title(String info_title) {
            this.info_title = info_title;
        }

        public String getInfo_code() {
            return info_code;
        }

        public void setInfo_code(String info_code) {
            this.info_code = info_code;
        }

        public int getInfo_timestamp() {
            return info_timestamp;
        }

        public void setInfo_timestamp(int info_timestamp) {
            this.info_timestamp = info_timestamp;
        }

        public String getInfo_remark() {
            return info_remark;
        }

        public void setInfo_remark(String info_remark) {
            this.info_remark = info_remark;
        }

        public String getInfo_download_url() {
            return info_download_url;
        }

        public void setInfo_download_url(String info_download_url) {
            this.info_download_url = info_download_url;
        }
    }
}
