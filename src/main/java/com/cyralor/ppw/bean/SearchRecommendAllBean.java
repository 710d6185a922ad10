/*
 * Holds a response whose data carries a login flag, one advert object and a list of fund entries.
 * SearchRecommendAllBean extends BaseResponse and adds the DataBean; AdsenseDicBean has an image,
 * a title and a route port and key, while HotFundListBean has a title, an income value and title,
 * a route port and key, and collect status, type and id. Unlike the other search beans here, the
 * payload holds a single object next to the list rather than only a list. All accessors are plain
 * field reads and writes with no checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchRecommendAllBean extends BaseResponse {

    /**
     * Null until set; adsense_dic and hot_fund_list inside it may also be null, so each needs its
     * own check.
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
         * A single object, not a list, so at most one advert is held per response.
         */
        private AdsenseDicBean adsense_dic;
        /**
         * Stored and returned by reference with no copy; an unset list reads as null, not as an
         * empty list.
         */
        private List<HotFundListBean> hot_fund_list;

        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public AdsenseDicBean getAdsense_dic() {
            return adsense_dic;
        }

        public void setAdsense_dic(AdsenseDicBean adsense_dic) {
            this.adsense_dic = adsense_dic;
        }

        public List<HotFundListBean> getHot_fund_list() {
            return hot_fund_list;
        }

        public void setHot_fund_list(List<HotFundListBean> hot_fund_list) {
            this.hot_fund_list = hot_fund_list;
        }

        public static class AdsenseDicBean {
            private String ad_image;
            private String ad_title;
            /**
             * route_port is an int and route_key a string, so an absent port reads as 0 while an
             * absent key reads as null.
             */
            private int route_port;
            private String route_key;

            public String getAd_image() {
                return ad_image;
            }

            public void setAd_image(String ad_image) {
                this.ad_image = ad_image;
            }

            public String getAd_title() {
                return ad_title;
            }

            public void setAd_title(String ad_title) {
                this.ad_title = ad_title;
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

        public static class HotFundListBean {
            private String title;
            /**
             * income_value and income_title are both strings, so no number parsing or formatting
             * happens in this class.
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
