/*
 * Holds one record under data. The record has an id, a numeric status, a status title, a title, a
 * code, a timestamp, a remark and a download URL. All fields have plain accessors and no logic.
 * The DataBean stays null until setData runs.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class DualAuditResultBean extends BaseResponse {

    private DataBean data ;

    public DataBean getData() {
        return data ;
    }

    public void setData( DataBean data ) {
        this.data = data ;
    }

    public static class DataBean {
        /**
         * info_id is an int while info_code is a String; they are separate fields and nothing here
         * links them.
         */
        private int info_id ;
        /**
         * info_status and info_status_title are set separately, so the title need not match the
         * number, and neither is derived from the other.
         */
        private int info_status ;
        private String info_status_title ;
        private String info_title ;
        private String info_code ;
        /**
         * Stored as an int, so it holds values only up to 2147483647. A long value such as
         * CommonDicBean's update_timestamp would not fit. Its unit is not stated.
         */
        private int info_timestamp ;
        private String info_remark ;
        /**
         * A String with no URL format check, and null until set.
         */
        private String info_download_url ;

        public int getInfo_id() {
            return info_id ;
        }

        public void setInfo_id( int info_id ) {
            this.info_id = info_id ;
        }

        public int getInfo_status() {
            return info_status ;
        }

        public void setInfo_status( int info_status ) {
            this.info_status = info_status ;
        }

        public String getInfo_status_title() {
            return info_status_title ;
        }

        public void setInfo_status_title( String info_status_title ) {
            this.info_status_title = info_status_title ;
        }

        public String getInfo_title() {
            return info_title ;
        }

        public void setInfo_title( String info_title ) {
            this.info_title = info_title ;
        }

        public String getInfo_code() {
            return info_code ;
        }

        public void setInfo_code( String info_code ) {
            this.info_code = info_code ;
        }

        public int getInfo_timestamp() {
            return info_timestamp ;
        }

        public void setInfo_timestamp( int info_timestamp ) {
            this.info_timestamp = info_timestamp ;
        }

        public String getInfo_remark() {
            return info_remark ;
        }

        public void setInfo_remark( String info_remark ) {
            this.info_remark = info_remark ;
        }

        public String getInfo_download_url() {
            return info_download_url ;
        }

        public void setInfo_download_url( String info_download_url ) {
            this.info_download_url = info_download_url ;
        }
    }
}
