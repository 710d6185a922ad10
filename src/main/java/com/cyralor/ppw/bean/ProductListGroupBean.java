/*
 * Holds a product list result as a tree of mutable holders. The top object adds one data field to
 * BaseResponse. data carries a login flag, a total count, a list of entries and one advertisement
 * block. Each entry splits into display text, tag flags, an operation block and a route block. No
 * method computes anything: every getter returns the stored value or reference and every setter
 * overwrites it, so a caller reads the tree top-down and checks each object level for null before
 * going deeper. Primitive fields that were never set read as zero or false rather than as absent.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Only the data field is added here; all other response content comes from BaseResponse.
 */
public class ProductListGroupBean extends BaseResponse {

    /**
     * Null until setData is called; getData returns it unchanged, so a chain such as
     * getData().getList() needs a null guard at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given without copying, so later changes made through the passed
     * DataBean show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of results. total_count and list are set independently, so total_count is not
     * derived from list.size(); a page of 10 entries can report a total_count of 57.
     */
    public static class DataBean {
        /**
         * Defaults to false when never set, which cannot be told apart from an explicit false.
         */
        private boolean is_login;
        /**
         * An int, so values stop at 2147483647; zero means either no results or a value that was
         * never set.
         */
        private int total_count;
        private List<ListBean> list;
        /**
         * A single object, not a list, so at most one advertisement block is carried per page; it
         * is null when absent.
         */
        private AdsenseDicBean adsense_dic;

        /**
         * The getter keeps the is prefix of the field name, giving isIs_login. By bean naming
         * rules the getter and the setter both map to a property called is_login, not login.
         */
        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries through it
         * changes this bean; it may also be null.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public AdsenseDicBean getAdsense_dic() {
            return adsense_dic;
        }

        public void setAdsense_dic(AdsenseDicBean adsense_dic) {
            this.adsense_dic = adsense_dic;
        }

        /**
         * Advertisement block with an image and a title for display, plus a route_port and
         * route_key pair of the same shape RouteDicBean uses for each entry.
         */
        public static class AdsenseDicBean {
            private String ad_image;
            private String ad_title;
            /**
             * Reads 0 when the route is absent, so code that branches on it sees 0 for a missing
             * value.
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

        /**
         * One product entry made of four independent sub-objects. Any of them can be null, and no
         * member links them, so an entry with info_dic set can still lack route_dic.
         */
        public static class ListBean {
            private InfoDicGroupBean info_dic;
            private TagDicGroupBean tag_dic;
            private OperDicBean oper_dic;
            private RouteDicBean route_dic;

            public InfoDicGroupBean getInfo_dic() {
                return info_dic;
            }

            public void setInfo_dic(InfoDicGroupBean info_dic) {
                this.info_dic = info_dic;
            }

            public TagDicGroupBean getTag_dic() {
                return tag_dic;
            }

            public void setTag_dic(TagDicGroupBean tag_dic) {
                this.tag_dic = tag_dic;
            }

            public OperDicBean getOper_dic() {
                return oper_dic;
            }

            public void setOper_dic(OperDicBean oper_dic) {
                this.oper_dic = oper_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            /**
             * Holds only the route pair. Calling getRoute_port on an entry whose route_dic is null
             * fails at the ListBean level with a NullPointerException before this class is
             * reached.
             */
            public static class RouteDicBean {
                private int route_port;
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
             * Groups two action states for the entry, collect_dic and request_dic, each with its
             * own int status.
             */
            public static class OperDicBean {
                private CollectDic collect_dic;
                private RequestDic request_dic;

                public CollectDic getCollect_dic() {
                    return collect_dic;
                }

                public void setCollect_dic(CollectDic collect_dic) {
                    this.collect_dic = collect_dic;
                }

                public RequestDic getRequest_dic() {
                    return request_dic;
                }

                public void setRequest_dic(RequestDic request_dic) {
                    this.request_dic = request_dic;
                }

                /**
                 * request_status is an int code kept beside two strings; nothing here ties a
                 * particular status to a particular title or key.
                 */
                public static class RequestDic {
                    private int request_status;
                    private String request_title;
                    private String request_key;

                    public int getRequest_status() {
                        return request_status;
                    }

                    public void setRequest_status(int request_status) {
                        this.request_status = request_status;
                    }

                    public String getRequest_title() {
                        return request_title;
                    }

                    public void setRequest_title(String request_title) {
                        this.request_title = request_title;
                    }

                    public String getRequest_key() {
                        return request_key;
                    }

                    public void setRequest_key(String request_key) {
                        this.request_key = request_key;
                    }
                }

                /**
                 * collect_id is a String while collect_status and collect_type are ints. Unset
                 * ints read 0 and an unset collect_id reads null.
                 */
                public static class CollectDic {
                    private int collect_status;
                    private int collect_type;
                    private String collect_id;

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

            /**
             * Six int tag fields, one per tag kind. Each reads 0 when never set, so 0 stands for
             * both an absent tag and an explicit zero.
             */
            public static class TagDicGroupBean {
                private int hot_tag;
                private int excellent_tag;
                private int strategy_tag;
                private int project_tag;
                private int amount_tag;
                private int cycle_tag;

                public int getHot_tag() {
                    return hot_tag;
                }

                public void setHot_tag(int hot_tag) {
                    this.hot_tag = hot_tag;
                }

                public int getExcellent_tag() {
                    return excellent_tag;
                }

                public void setExcellent_tag(int excellent_tag) {
                    this.excellent_tag = excellent_tag;
                }

                public int getStrategy_tag() {
                    return strategy_tag;
                }

                public void setStrategy_tag(int strategy_tag) {
                    this.strategy_tag = strategy_tag;
                }

                public int getProject_tag() {
                    return project_tag;
                }

                public void setProject_tag(int project_tag) {
                    this.project_tag = project_tag;
                }

                public int getAmount_tag() {
                    return amount_tag;
                }

                public void setAmount_tag(int amount_tag) {
                    this.amount_tag = amount_tag;
                }

                public int getCycle_tag() {
                    return cycle_tag;
                }

                public void setCycle_tag(int cycle_tag) {
                    this.cycle_tag = cycle_tag;
                }
            }

            /**
             * Display fields for one entry. Most amounts, rates and dates are Strings, so a caller
             * that needs a number must parse them: Float.parseFloat on "4.35" gives 4.35, while a
             * null value throws NullPointerException and a non-numeric one throws
             * NumberFormatException.
             */
            public static class InfoDicGroupBean {
                private String title;
                private int label_type;
                private String slogan;
                private String tag_name;
                private String upper_label;
                private String lower_label;
                /**
                 * purchase_amount and purchase_amount_str are two separate fields; setting one
                 * leaves the other untouched.
                 */
                private String purchase_amount;
                private String purchase_amount_str;
                private String cycle_num_str;
                /**
                 * An int stored apart from purchase_amount; nothing in this class applies it to
                 * the amount.
                 */
                private int amount_unit;
                private String right_title;
                private String right_value;
                private String income_title;
                private String income_value;
                private String nav;
                private String nav_date;
                private int nav_type;
                /**
                 * create_timestamp and now_timestamp are ints, so the largest storable value is
                 * 2147483647. A count of milliseconds since the epoch is far larger than that and
                 * would not fit.
                 */
                private int create_timestamp;
                /**
                 * Set separately from create_timestamp. Any difference between the two is computed
                 * by the caller: a now of 1500 and a create of 500 give 1000.
                 */
                private int now_timestamp;
                private String term_value;
                private int term_type;
                private String amount_currency_code;
                private String amount_currency_title;
                /**
                 * Rate and income values are kept as given Strings; no rounding or formatting
                 * happens in this class.
                 */
                private String seven_days_income_rate;
                private String ten_thousand_income;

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

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getLabel_type() {
                    return label_type;
                }

                public void setLabel_type(int label_type) {
                    this.label_type = label_type;
                }

                public String getSlogan() {
                    return slogan;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getTag_name() {
                    return tag_name;
                }

                public void setTag_name(String tag_name) {
                    this.tag_name = tag_name;
                }

                public String getUpper_label() {
                    return upper_label;
                }

                public void setUpper_label(String upper_label) {
                    this.upper_label = upper_label;
                }

                public String getLower_label() {
                    return lower_label;
                }

                public void setLower_label(String lower_label) {
                    this.lower_label = lower_label;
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

                public int getNav_type() {
                    return nav_type;
                }

                public void setNav_type(int nav_type) {
                    this.nav_type = nav_type;
                }

                public int getCreate_timestamp() {
                    return create_timestamp;
                }

                public void setCreate_timestamp(int create_timestamp) {
                    this.create_timestamp = create_timestamp;
                }

                public int getNow_timestamp() {
                    return now_timestamp;
                }

                public void setNow_timestamp(int now_timestamp) {
                    this.now_timestamp = now_timestamp;
                }

                public String getTerm_value() {
                    return term_value;
                }

                public void setTerm_value(String term_value) {
                    this.term_value = term_value;
                }

                public int getTerm_type() {
                    return term_type;
                }

                public void setTerm_type(int term_type) {
                    this.term_type = term_type;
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

                public String getPurchase_amount_str() {
                    return purchase_amount_str;
                }

                public void setPurchase_amount_str(String purchase_amount_str) {
                    this.purchase_amount_str = purchase_amount_str;
                }

                public String getIncome_title() {
                    return income_title;
                }

                public void setIncome_title(String income_title) {
                    this.income_title = income_title;
                }

                public String getIncome_value() {
                    return income_value;
                }

                public void setIncome_value(String income_value) {
                    this.income_value = income_value;
                }

                public String getCycle_num_str() {
                    return cycle_num_str;
                }

                public void setCycle_num_str(String cycle_num_str) {
                    this.cycle_num_str = cycle_num_str;
                }
            }
        }
    }

}
