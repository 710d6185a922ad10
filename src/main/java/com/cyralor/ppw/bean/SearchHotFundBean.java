/*
 * Holds a hot-fund reply made of a login flag and one list of fund rows. Each row has a title,
 * income text, a route_port and route_key pair, and collect state. The class stores values only
 * and does no lookup or validation.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchHotFundBean  extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads false when never set, the same as an explicit false.
         */
        private boolean is_login;
        /**
         * The list reference is stored and returned as given; it is null when never set.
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
            private String income_title;
            /**
             * income_title and income_value are both text and are stored separately, so either one
             * can be null on its own.
             */
            private String income_value;
            private int route_port;
            private String route_key;
            /**
             * collect_status and collect_type read 0 when unset, the same as a real code of 0.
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
