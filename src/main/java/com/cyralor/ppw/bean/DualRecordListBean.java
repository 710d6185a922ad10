/*
 * Holds a response whose only field is a list of ListBean records, each a flat set of strings and
 * ints with getters and setters. No method filters, sorts or copies the list, so entries come back
 * in the order, and as the same objects, that they were set with.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DualRecordListBean extends BaseResponse {

    /**
     * Null until setList is called; a missing list and an empty one are different states for
     * callers.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String list_id;
        private String list_title;
        /**
         * list_status and list_audit_status are independent ints that both read 0 when unset, and
         * list_status_title is text stored apart from list_status that nothing here derives from
         * it.
         */
        private int list_status;
        private String list_status_title;
        private String list_time_title;
        /**
         * An int, so it holds values only up to 2147483647. It is separate from list_time_title,
         * and nothing here keeps the two in step.
         */
        private int list_timestamp;
        private String list_download_url;
        private int list_audit_status;

        public String getList_id() {
            return list_id;
        }

        public void setList_id(String list_id) {
            this.list_id = list_id;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public int getList_status() {
            return list_status;
        }

        public void setList_status(int list_status) {
            this.list_status = list_status;
        }

        public String getList_status_title() {
            return list_status_title;
        }

        public void setList_status_title(String list_status_title) {
            this.list_status_title = list_status_title;
        }

        public String getList_time_title() {
            return list_time_title;
        }

        public void setList_time_title(String list_time_title) {
            this.list_time_title = list_time_title;
        }

        public int getList_timestamp() {
            return list_timestamp;
        }

        public void setList_timestamp(int list_timestamp) {
            this.list_timestamp = list_timestamp;
        }

        public String getList_download_url() {
            return list_download_url;
        }

        public void setList_download_url(String list_download_url) {
            this.list_download_url = list_download_url;
        }

        public int getList_audit_status() {
            return list_audit_status;
        }

        public void setList_audit_status(int list_audit_status) {
            this.list_audit_status = list_audit_status;
        }
    }
}
