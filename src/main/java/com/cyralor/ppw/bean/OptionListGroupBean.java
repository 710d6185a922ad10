/*
 * Holds a payload of recommended and owned fund items under a DataBean that also carries a login
 * flag, a search key and a list-level collect type. Each item is made of a fund part, a route part
 * and a collect part. Both item kinds share the route and collect layout but differ in their fund
 * part: recommended funds add last_year_income, cumulative_income, right_value and right_title,
 * while owned funds add nav, nav_date and rate_change. Every class is a plain holder with no
 * logic; values pass in and out by reference, unset objects are null and unset ints are 0. All
 * figures except amount_unit, route_port and collect_type are strings, so parsing and formatting
 * are left to callers.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Differs from OptionEquityListBean because its DataBean has an extra collect_type and its fund
 * parts carry more fields; the two classes share no nested types, so their items cannot be mixed.
 */
public class OptionListGroupBean extends BaseResponse {

    /**
     * Null until setData runs, so callers must check getData() before reading it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload; the flag, key and collect type are scalars, and the two lists are held by
     * reference and may each be null.
     */
    public static class DataBean {

        /**
         * Defaults to false when never set, so a missing flag reads the same as an explicit false.
         */
        private boolean is_login;
        private String search_key;
        /**
         * List-level type, separate from the collect_type inside each item's CollectDicBean;
         * nothing here keeps the two in step, and both read 0 when unset.
         */
        private int collect_type;
        /**
         * The getter returns this exact list, so edits made through it change what later callers
         * see.
         */
        private List<RecommendListBean> recommend_list;
        /**
         * Held apart from recommend_list; an owned item is an OwnListBean, whose FundDicBean has a
         * different set of fields from the recommended one.
         */
        private List<OwnListBean> own_list;

        /**
         * JavaBeans naming treats this as the read method of a boolean property named is_login,
         * paired with setIs_login below.
         */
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
         * One recommended entry; its three parts are set independently, so any of fund_dic,
         * route_dic and collect_dic can be null while the others are present.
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
             * Fund fields for a recommended entry; it shares the id, name, purchase, currency,
             * seven-day and ten-thousand fields with the owned fund part, and adds the two income
             * fields and the right pair.
             */
            public static class FundDicBean {

                /**
                 * The identifier is a string, so comparisons must use equals rather than ==, and a
                 * null id is not rejected.
                 */
                private String fund_id;
                private String fund_name;
                /**
                 * Income figures are stored as text; turning "3.25" into a number needs an
                 * explicit parse, and a null or non-numeric value must be handled by the caller.
                 */
                private String last_year_income;
                private String cumulative_income;
                private String title;
                private String purchase_amount;
                /**
                 * The only int among the fund values; it reads 0 when never set, so 0 cannot be
                 * told apart from an absent unit.
                 */
                private int amount_unit;
                /**
                 * Currency is held twice, as a code and as a title, set independently with no
                 * check that they agree.
                 */
                private String amount_currency_code;
                private String amount_currency_title;
                /**
                 * Present only on the recommended fund part; the owned fund part has no
                 * counterpart, so code shared between the two item kinds cannot read it.
                 */
                private String right_value;
                private String right_title;
                /**
                 * These two fields also exist on the owned fund part, but under a different class,
                 * so values must be copied field by field to move between the two.
                 */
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

                public String getLast_year_income() {
                    return last_year_income;
                }

                public void setLast_year_income(String last_year_income) {
                    this.last_year_income = last_year_income;
                }

                public String getCumulative_income() {
                    return cumulative_income;
                }

                public void setCumulative_income(String cumulative_income) {
                    this.cumulative_income = cumulative_income;
                }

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

            /**
             * Route part made of a string key and an int port; it has the same fields as the owned
             * item's RouteDicBean but is a distinct type.
             */
            public static class RouteDicBean {

                private String route_key;
                /**
                 * Reads 0 when unset, so 0 also stands for the no-value case.
                 */
                private int route_port;

                public String getRoute_key() {
                    return route_key;
                }

                public void setRoute_key(String route_key) {
                    this.route_key = route_key;
                }

                public int getRoute_port() {
                    return route_port;
                }

                public void setRoute_port(int route_port) {
                    this.route_port = route_port;
                }
            }

            /**
             * Collect part pairing an id with an int type; the id may be null and the type
             * defaults to 0.
             */
            public static class CollectDicBean {

                private String collect_id;
                private int collect_type;

                public String getCollect_id() {
                    return collect_id;
                }

                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }

                public int getCollect_type() {
                    return collect_type;
                }

                public void setCollect_type(int collect_type) {
                    this.collect_type = collect_type;
                }
            }
        }

        /**
         * One owned entry; it has the same three-part layout as RecommendListBean but its own
         * nested types, so the two cannot be assigned to each other.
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

            /**
             * Fund fields for an owned entry; compared with the recommended fund part it drops the
             * income and right fields and adds nav, nav_date and rate_change.
             */
            public static class FundDicBean {

                private String fund_id;
                private String fund_name;
                /**
                 * Kept as a string together with a separate date string; nothing here ties nav to
                 * nav_date, so either can be set without the other.
                 */
                private String nav;
                private String nav_date;
                /**
                 * Stored as text as given; a signed value such as "-1.20" keeps its sign only as a
                 * character and must be parsed before it is compared with other rates.
                 */
                private String rate_change;
                private String title;
                private String purchase_amount;
                /**
                 * Reads 0 when the field was never set.
                 */
                private int amount_unit;
                private String amount_currency_code;
                private String amount_currency_title;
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

                public String getNav() {
                    return nav;
                }

                public void setNav(String nav) {
                    this.nav = nav;
                }

                public String getNav_date() {
                    return nav_date;
                }

                public void setNav_date(String nav_date) {
                    this.nav_date = nav_date;
                }

                public String getRate_change() {
                    return rate_change;
                }

                public void setRate_change(String rate_change) {
                    this.rate_change = rate_change;
                }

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

            /**
             * Same fields as the recommended item's RouteDicBean; the port is an int that reads 0
             * when unset.
             */
            public static class RouteDicBean {

                private String route_key;
                private int route_port;

                public String getRoute_key() {
                    return route_key;
                }

                public void setRoute_key(String route_key) {
                    this.route_key = route_key;
                }

                public int getRoute_port() {
                    return route_port;
                }

                public void setRoute_port(int route_port) {
                    this.route_port = route_port;
                }
            }

            /**
             * Same fields as the recommended item's CollectDicBean; collect_type here belongs to
             * one entry and is separate from DataBean's collect_type.
             */
            public static class CollectDicBean {

                private String collect_id;
                private int collect_type;

                public String getCollect_id() {
                    return collect_id;
                }

                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }

                public int getCollect_type() {
                    return collect_type;
                }

                public void setCollect_type(int collect_type) {
                    this.collect_type = collect_type;
                }
            }
        }
    }
}
