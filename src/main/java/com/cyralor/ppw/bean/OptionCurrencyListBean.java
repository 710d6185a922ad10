/*
 * Holds a list screen of funds split into a recommend_list and an own_list, plus a login flag, a
 * search_key and an int collect_type, all inside one DataBean on the response. Each entry of
 * either list bundles three parts: a fund block with id, name and two income figures kept as
 * strings, a route block pairing a route_key with an int route_port, and a collect block with an
 * int type and a string id. The two entry types declare their own nested copies of these blocks
 * with identical fields, so they are distinct classes. Accessors only store and return references.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class OptionCurrencyListBean extends BaseResponse {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean  {

        private boolean is_login;
        private String  search_key;
        /**
         * Primitive int, so an unset value reads as 0. Each entry's CollectDicBean carries its own
         * collect_type too, and nothing here relates the two.
         */
        private int     collect_type;
        /**
         * recommend_list and own_list are independent, and either may be null when never set. A
         * fund may appear in both, since no deduplication happens here.
         */
        private List<RecommendListBean> recommend_list;
        private List<OwnListBean>       own_list;

        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public String getSearch_key() {
            return search_key;
        }

        public void setSearch_key(String search_key) {
            this.search_key = search_key;
        }

        public int getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(int collect_type) {
            this.collect_type = collect_type;
        }

        public List<RecommendListBean> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<RecommendListBean> recommend_list) {
            this.recommend_list = recommend_list;
        }

        public List<OwnListBean> getOwn_list() {
            return own_list;
        }

        public void setOwn_list(List<OwnListBean> own_list) {
            this.own_list = own_list;
        }

        /**
         * Entry of recommend_list. Its nested CollectDicBean, RouteDicBean and FundDicBean are
         * declared here and are different types from the same-named classes inside OwnListBean,
         * even though the fields match. Code handling both lists must copy fields across or treat
         * the two separately.
         */
        public static class RecommendListBean  {

            private CollectDicBean collect_dic;
            private RouteDicBean   route_dic;
            private FundDicBean    fund_dic;

            public FundDicBean getFund_dic() {
                return fund_dic;
            }

            public void setFund_dic(FundDicBean fund_dic) {
                this.fund_dic = fund_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public CollectDicBean getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectDicBean collect_dic) {
                this.collect_dic = collect_dic;
            }

            /**
             * collect_type defaults to 0 and collect_id to null when unset.
             */
            public static class CollectDicBean  {

                private int    collect_type;
                private String collect_id;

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

            /**
             * route_port is an int and reads 0 when absent, so a missing port cannot be told apart
             * from port 0.
             */
            public static class RouteDicBean  {

                private int    route_port;
                private String route_key;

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
             * seven_days_income_rate and ten_thousand_income are Strings, so formatting is kept as
             * supplied and any numeric use needs parsing by the caller.
             */
            public static class FundDicBean  {

                private String fund_id;
                private String fund_name;
                private String seven_days_income_rate;
                private String ten_thousand_income;

                public String getFund_id() {
                    return fund_id;
                }

                public void setFund_id(String fund_id) {
                    this.fund_id = fund_id;
                }

                public String getFund_name() {
                    return fund_name;
                }

                public void setFund_name(String fund_name) {
                    this.fund_name = fund_name;
                }

                public String getSeven_days_income_rate() {
                    return seven_days_income_rate;
                }

                public void setSeven_days_income_rate(String seven_days_income_rate) {
                    this.seven_days_income_rate = seven_days_income_rate;
                }

                public String getTen_thousand_income() {
                    return ten_thousand_income;
                }

                public void setTen_thousand_income(String ten_thousand_income) {
                    this.ten_thousand_income = ten_thousand_income;
                }
            }
        }

        /**
         * Entry of own_list, with fields declared in a different order from RecommendListBean
         * (fund_dic first), which does not change behaviour. Its three nested block types again
         * belong to it alone.
         */
        public static class OwnListBean  {

            private FundDicBean    fund_dic;
            private RouteDicBean   route_dic;
            private CollectDicBean collect_dic;

            public FundDicBean getFund_dic() {
                return fund_dic;
            }

            public void setFund_dic(FundDicBean fund_dic) {
                this.fund_dic = fund_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public CollectDicBean getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectDicBean collect_dic) {
                this.collect_dic = collect_dic;
            }

            /**
             * Same two fields as RecommendListBean.RouteDicBean, and route_port likewise defaults
             * to 0 when not set.
             */
            public static class RouteDicBean  {

                private String route_key;
                private int    route_port;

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
             * Mirrors RecommendListBean.CollectDicBean, but an instance of one cannot be assigned
             * to a field of the other.
             */
            public static class CollectDicBean  {

                private int    collect_type;
                private String collect_id;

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

            /**
             * Mirrors RecommendListBean.FundDicBean, with the two income figures again held as
             * text.
             */
            public static class FundDicBean  {

                private String fund_id;
                private String fund_name;
                private String seven_days_income_rate;
                private String ten_thousand_income;

                public String getFund_id() {
                    return fund_id;
                }

                public void setFund_id(String fund_id) {
                    this.fund_id = fund_id;
                }

                public String getFund_name() {
                    return fund_name;
                }

                public void setFund_name(String fund_name) {
                    this.fund_name = fund_name;
                }

                public String getSeven_days_income_rate() {
                    return seven_days_income_rate;
                }

                public void setSeven_days_income_rate(String seven_days_income_rate) {
                    this.seven_days_income_rate = seven_days_income_rate;
                }

                public String getTen_thousand_income() {
                    return ten_thousand_income;
                }

                public void setTen_thousand_income(String ten_thousand_income) {
                    this.ten_thousand_income = ten_thousand_income;
                }
            }
        }
    }

}
