/*
 * Holds a response whose data pairs a login flag with a list of entries, each giving a title, a
 * right-side value and title, a route port and key, and collect status, type and id.
 * SearchHotStockBean extends BaseResponse and adds only the DataBean; ListBean is one list entry.
 * Accessors read and write fields directly with no validation, so absent values stay null for
 * strings and the list, 0 for ints and false for the flag.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchHotStockBean extends BaseResponse {

    /**
     * Stays null unless setData runs, so any read of the list must first check this object.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean is_login;

        /**
         * The setter keeps the caller's list rather than a copy, and the getter returns that same
         * instance.
         */
        private List<ListBean> list;

        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String right_value;
            private String right_title;
            private int route_port;
            private String route_key;
            /**
             * collect_status, collect_type and collect_id are stored side by side with no check
             * that they agree; a status of 0 cannot be told apart from one that was never set.
             */
            private int collect_status;
            private int collect_type;
            private String collect_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRight_value() {
                return right_value;
            }

            public void setRight_value(String right_value) {
                this.right_value = right_value;
            }

            public String getRight_title() {
                return right_title;
            }

            public void setRight_title(String right_title) {
                this.right_title = right_title;
            }

            public int getRoute_port() {
                return route_port;
            }

            public void setRoute_port(int route_port) {
                this.route_port = route_port;
            }

            public String getRoute_key() {
                return route_key;
            }

            public void setRoute_key(String route_key) {
                this.route_key = route_key;
            }

            public int getCollect_status() {
                return collect_status;
            }

            public void setCollect_status(int collect_status) {
                this.collect_status = collect_status;
            }

            public int getCollect_type() {
                return collect_type;
            }

            public void setCollect_type(int collect_type) {
                this.collect_type = collect_type;
            }

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
            }
        }
    }
}
