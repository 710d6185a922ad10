/*
 * Holds a response whose data pairs a login flag with a list of entries, each with a title, an
 * income value and title, a route port and key, and collect status, type and id.
 * SearchRecommendFundBean extends BaseResponse and adds only the DataBean. ListBean has the same
 * fields as HotFundListBean in SearchRecommendAllBean but is a separate type, so values cannot be
 * passed between them without copying field by field. Accessors set and return fields directly
 * with no validation.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchRecommendFundBean extends BaseResponse {

    /**
     * Null until setData is called; inside it, unset ints read as 0 and unset strings and the list
     * as null.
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
         * The setter keeps the given reference, so a later change to the caller's list is visible
         * through getList.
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
            /**
             * Kept as a string, so any numeric use needs parsing by the caller.
             */
            private String income_value;
            private String income_title;
            private int route_port;
            private String route_key;
            private int collect_status;
            private int collect_type;
            private String collect_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIncome_value() {
                return income_value;
            }

            public void setIncome_value(String income_value) {
                this.income_value = income_value;
            }

            public String getIncome_title() {
                return income_title;
            }

            public void setIncome_title(String income_title) {
                this.income_title = income_title;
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
