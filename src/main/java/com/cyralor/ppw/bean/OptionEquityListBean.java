/*
 * Holds a response payload of two item lists, recommended and owned, where each item has three
 * parts: fund display values, a route made of a string key and an int port, and a collect entry
 * made of an id and an int type. The outer class extends BaseResponse and adds one DataBean under
 * data. DataBean carries a login flag and a search key beside the two lists. Every class is a
 * plain holder: setters store the given reference and getters return that same object, so nothing
 * is copied, validated or defaulted. Unset object fields stay null, unset ints read 0 and the flag
 * reads false, so readers must check data, each list and each nested part before use.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Adds only the data member to what BaseResponse carries, so a response that never had setData
 * called returns null from getData().
 */
public class OptionEquityListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload; the two lists are held by reference and may each be null independently,
     * and an empty list and a null list are different states to a reader.
     */
    public static class DataBean {

        /**
         * Defaults to false when never set, so a missing flag cannot be told apart from an
         * explicit false.
         */
        private boolean is_login;

        /**
         * Stored exactly as given; nothing here checks it for null or emptiness.
         */
        private String search_key;

        /**
         * The getter returns this same list instance, so changes a caller makes to it show up in
         * every later getRecommend_list() call.
         */
        private List<RecommendListBean> recommend_list;
        /**
         * Its element type is OwnListBean, whose nested classes match RecommendListBean's field
         * for field but are separate Java types, so an item of one list cannot be put into the
         * other.
         */
        private List<OwnListBean> own_list;

        /**
         * The read accessor is spelled is_login(), unlike the isIs_login() that
         * OptionListGroupBean.DataBean uses for its field of the same name.
         */
        public boolean is_login() {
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
         * One recommended item; fund_dic, route_dic and collect_dic are set separately, so any of
         * them may be null while the others are present.
         */
        public static class RecommendListBean {

            private FundDicBean fund_dic;
            private RouteDicBean route_dic;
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
             * Pairs an id string with an int type; an unset type reads 0 and an unset id stays
             * null.
             */
            public static class CollectDicBean {

                private String collect_id;
                private int collect_type;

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
             * Route target given as a string key plus an int port; the port reads 0 when never
             * set, so 0 also stands for a missing port.
             */
            public static class RouteDicBean {

                private String route_key;
                private int route_port;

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
             * Display values for one fund; the purchase amount stays text, so a value such as
             * "1000.00" must be parsed before any arithmetic, and a null or non-numeric string is
             * left to the caller.
             */
            public static class FundDicBean {
                private String title;
                private String purchase_amount;
                /**
                 * The only numeric field of the fund part; it reads 0 when never set.
                 */
                private int amount_unit;
                /**
                 * Currency is held twice, as a code and as a title, and the two are set
                 * independently, so nothing keeps them consistent.
                 */
                private String amount_currency_code;
                private String amount_currency_title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPurchase_amount() {
                    return purchase_amount;
                }

                public void setPurchase_amount(String purchase_amount) {
                    this.purchase_amount = purchase_amount;
                }

                public int getAmount_unit() {
                    return amount_unit;
                }

                public void setAmount_unit(int amount_unit) {
                    this.amount_unit = amount_unit;
                }

                public String getAmount_currency_code() {
                    return amount_currency_code;
                }

                public void setAmount_currency_code(String amount_currency_code) {
                    this.amount_currency_code = amount_currency_code;
                }

                public String getAmount_currency_title() {
                    return amount_currency_title;
                }

                public void setAmount_currency_title(String amount_currency_title) {
                    this.amount_currency_title = amount_currency_title;
                }
            }
        }

        /**
         * Same shape as RecommendListBean, down to its three nested classes, but declared
         * separately, so a change to one set of nested classes is not reflected in the other.
         */
        public static class OwnListBean {

            private FundDicBean fund_dic;
            private RouteDicBean route_dic;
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

            public static class CollectDicBean {

                private String collect_id;
                private int collect_type;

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

            public static class RouteDicBean {

                private String route_key;
                private int route_port;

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

            public static class FundDicBean {
                private String title;
                private String purchase_amount;
                private int amount_unit;
                private String amount_currency_code;
                private String amount_currency_title;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPurchase_amount() {
                    return purchase_amount;
                }

                public void setPurchase_amount(String purchase_amount) {
                    this.purchase_amount = purchase_amount;
                }

                public int getAmount_unit() {
                    return amount_unit;
                }

                public void setAmount_unit(int amount_unit) {
                    this.amount_unit = amount_unit;
                }

                public String getAmount_currency_code() {
                    return amount_currency_code;
                }

                public void setAmount_currency_code(String amount_currency_code) {
                    this.amount_currency_code = amount_currency_code;
                }

                public String getAmount_currency_title() {
                    return amount_currency_title;
                }

                public void setAmount_currency_title(String amount_currency_title) {
                    this.amount_currency_title = amount_currency_title;
                }
            }
        }
    }


}
