/*
 * Holds a hot-search reply with a login flag and two lists, hot keywords and hot funds. Each row
 * pairs a display title with a route_port int and a route_key String, and fund rows add income
 * text and collect state. The class only stores values: it neither follows routes nor changes
 * collect state.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchHotAllBean extends BaseResponse{

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive boolean, so it reads false when never set; a missing value and a real false
         * look the same.
         */
        private boolean is_login;
        /**
         * The two lists are independent and each may be null or empty; nothing here keeps them the
         * same length or order.
         */
        private List<HotKeyListBean> hot_key_list;
        private List<HotFundListBean> hot_fund_list;

        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public List<HotKeyListBean> getHot_key_list() {
            return hot_key_list;
        }

        public void setHot_key_list(List<HotKeyListBean> hot_key_list) {
            this.hot_key_list = hot_key_list;
        }

        public List<HotFundListBean> getHot_fund_list() {
            return hot_fund_list;
        }

        public void setHot_fund_list(List<HotFundListBean> hot_fund_list) {
            this.hot_fund_list = hot_fund_list;
        }

        public static class HotKeyListBean {
            private String title;
            /**
             * route_port and route_key form a pair, but this class doesn't check that a port comes
             * with a key, and route_port reads 0 when unset.
             */
            private int route_port;
            private String route_key;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
        }

        /**
         * Same eight fields and types as SearchHotFundBean.DataBean.ListBean, yet a separate type,
         * so rows can only move between the two by copying each field.
         */
        public static class HotFundListBean {
            private String title;
            private String income_title;
            /**
             * income_value is a String, so it is kept exactly as given and any arithmetic on it
             * needs parsing first.
             */
            private String income_value;
            private int route_port;
            private String route_key;
            /**
             * These collect fields match CollectDicBean: two int codes and a String id, with the
             * ints reading 0 when unset.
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
