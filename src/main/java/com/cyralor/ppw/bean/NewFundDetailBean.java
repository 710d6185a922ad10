/*
 * Data holder for one fund detail payload, kept in plain nested types. The root keeps an int
 * status, a String msg, an is_empty flag and about a dozen sections, each a static nested class
 * with private fields and matching getters and setters. No method computes or checks anything:
 * each getter returns its field and each setter overwrites it. Lists and nested objects are
 * therefore shared by reference with whoever set or read them. Most numbers, dates and rates are
 * held as Strings, so parsing and null handling fall to the caller. The deepest chain, under
 * NavTrendDicBean, is four classes long.
 */
package com.cyralor.ppw.bean;

import java.util.List;

/**
 * Fields never set keep Java defaults: null for every section and list, 0 for status and false for
 * is_empty. Any section getter can therefore return null, and callers must check it before
 * reaching into nested fields.
 */
public class NewFundDetailBean {

    private CollectDicBean collect_dic;
    private CompanyDicBean company_dic;
    private DrawdownDicBean drawdown_dic;
    /**
     * Defaults to false when never set; it is read through is_empty() and written through
     * setIs_empty, whose names differ in form.
     */
    private boolean is_empty;
    private ElementDicBean element_dic;
    private IncomeDicBean income_dic;
    private InfoDicBean info_dic;
    private ManagerDicBean manager_dic;
    private String msg;
    private NavTrendDicBean nav_trend_dic;
    private NoticeDicBean notice_dic;
    private RequestDicBean request_dic;
    /**
     * An int, so an unset status reads as 0 and cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * Null until setNav_list is called; the list passed in is stored as is, and getNav_list hands
     * back that same instance.
     */
    private List<NavListBean> nav_list;
    /**
     * Same rule as nav_list: null until set, and shared by reference with the caller that set it.
     */
    private List<RiskListBean> risk_list;



    public CollectDicBean getCollect_dic() {
        return collect_dic;
    }

    /**
     * Replaces the whole section; passing null clears it, and nothing else in this bean keeps a
     * link to the old object.
     */
    public void setCollect_dic(CollectDicBean collect_dic) {
        this.collect_dic = collect_dic;
    }

    public CompanyDicBean getCompany_dic() {
        return company_dic;
    }

    public void setCompany_dic(CompanyDicBean company_dic) {
        this.company_dic = company_dic;
    }

    public DrawdownDicBean getDrawdown_dic() {
        return drawdown_dic;
    }

    public void setDrawdown_dic(DrawdownDicBean drawdown_dic) {
        this.drawdown_dic = drawdown_dic;
    }

    /**
     * This boolean getter is named after the field rather than with a get or isIs prefix, so code
     * that looks it up by name must use is_empty.
     */
    public boolean is_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    public ElementDicBean getElement_dic() {
        return element_dic;
    }

    public void setElement_dic(ElementDicBean element_dic) {
        this.element_dic = element_dic;
    }

    public IncomeDicBean getIncome_dic() {
        return income_dic;
    }

    public void setIncome_dic(IncomeDicBean income_dic) {
        this.income_dic = income_dic;
    }

    public InfoDicBean getInfo_dic() {
        return info_dic;
    }

    public void setInfo_dic(InfoDicBean info_dic) {
        this.info_dic = info_dic;
    }

    public ManagerDicBean getManager_dic() {
        return manager_dic;
    }

    public void setManager_dic(ManagerDicBean manager_dic) {
        this.manager_dic = manager_dic;
    }



    public List<NavListBean> getNav_list() {
        return nav_list;
    }

    public void setNav_list(List<NavListBean> nav_list) {
        this.nav_list = nav_list;
    }


    public NavTrendDicBean getNav_trend_dic() {
        return nav_trend_dic;
    }

    public void setNav_trend_dic(NavTrendDicBean nav_trend_dic) {
        this.nav_trend_dic = nav_trend_dic;
    }

    public NoticeDicBean getNotice_dic() {
        return notice_dic;
    }

    public void setNotice_dic(NoticeDicBean notice_dic) {
        this.notice_dic = notice_dic;
    }

    public RequestDicBean getRequest_dic() {
        return request_dic;
    }

    public void setRequest_dic(RequestDicBean request_dic) {
        this.request_dic = request_dic;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean for every other holder of that list.
     */
    public List<RiskListBean> getRisk_list() {
        return risk_list;
    }

    public void setRisk_list(List<RiskListBean> risk_list) {
        this.risk_list = risk_list;
    }

    /**
     * Holds one String id and two int codes. The ints read as 0 when never set, so a zero code and
     * a missing one look the same.
     */
    public static class CollectDicBean {

        private String collect_id;
        private int collect_status;
        private int collect_type;

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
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
    }

    /**
     * Every field is a String, including fund_count and the two income figures. Arithmetic or
     * sorting on them needs parsing first, and a null or non-numeric value has to be handled by
     * the caller.
     */
    public static class CompanyDicBean {

        private String company_id;
        private String company_name;
        private String cumulative_income;
        private String full_name;
        private String fund_count;
        private String img_src;
        private String location_city;
        private String year_income;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getLocation_city() {
            return location_city;
        }

        public void setLocation_city(String location_city) {
            this.location_city = location_city;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }
    }

    /**
     * Holds a list of date Strings beside a list of Float drawdown values, plus max and min as
     * Strings. Nothing here ties the two list lengths together, so code that walks them by index
     * should bound its loop by the shorter size.
     */
    public static class DrawdownDicBean {

        private String end_date;
        /**
         * The only camelCase field in this file. A mapper that binds by field name would look for
         * the key fundTitle here, not fund_title as in InfoDicBean and NavTrendDicBean.
         */
        private String fundTitle;
        private String max_drawdown;
        private String min_drawdown;
        /**
         * Null until set; the element order is whatever the setter was given, and this class
         * neither sorts nor checks it.
         */
        private List<String> date_arr;
        /**
         * Elements are boxed Floats, so the list may hold null. Unboxing such an element to float,
         * for example while adding it to a float total, throws NullPointerException.
         */
        private List<Float> drawdown_arr;

        public String getFundTitle() {
            return fundTitle;
        }

        public void setFundTitle(String fundTitle) {
            this.fundTitle = fundTitle;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getMax_drawdown() {
            return max_drawdown;
        }

        public void setMax_drawdown(String max_drawdown) {
            this.max_drawdown = max_drawdown;
        }

        public String getMin_drawdown() {
            return min_drawdown;
        }

        public void setMin_drawdown(String min_drawdown) {
            this.min_drawdown = min_drawdown;
        }

        public List<String> getDate_arr() {
            return date_arr;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getDate_arr.
         */
        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public List<Float> getDrawdown_arr() {
            return drawdown_arr;
        }

        public void setDrawdown_arr(List<Float> drawdown_arr) {
            this.drawdown_arr = drawdown_arr;
        }
    }

    /**
     * The largest section: descriptive Strings plus an int fund_model, an optional parent fund and
     * a list of child funds. One fund's data can thus refer both to a parent entry and to several
     * child entries.
     */
    public static class ElementDicBean {

        private String administrant;
        private String child_strategy;
        private String classify;
        private String create_date;
        private String custodian;
        private String duration;
        private String fund_id;
        /**
         * An int that reads as 0 when never set.
         */
        private int fund_model;
        private String fund_name;
        private String fund_type;
        private String initial_scale;
        private String investment_adviser;
        private String investment_strategy;
        /**
         * Null unless set; callers must check it before calling getFund_id or getFund_name on it.
         */
        private ParentFundInfoBean parent_fund_info;
        private String performance_reward;
        private String register_number;
        private String umbrella;
        /**
         * Null unless set. An empty list and a null list are different states, and nothing here
         * turns one into the other.
         */
        private List<ChildFundListBean> child_fund_list;

        public String getAdministrant() {
            return administrant;
        }

        public void setAdministrant(String administrant) {
            this.administrant = administrant;
        }

        public String getChild_strategy() {
            return child_strategy;
        }

        public void setChild_strategy(String child_strategy) {
            this.child_strategy = child_strategy;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCustodian() {
            return custodian;
        }

        public void setCustodian(String custodian) {
            this.custodian = custodian;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public int getFund_model() {
            return fund_model;
        }

        public void setFund_model(int fund_model) {
            this.fund_model = fund_model;
        }

        public String getFund_name() {
            return fund_name;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public String getFund_type() {
            return fund_type;
        }

        public void setFund_type(String fund_type) {
            this.fund_type = fund_type;
        }

        public String getInitial_scale() {
            return initial_scale;
        }

        public void setInitial_scale(String initial_scale) {
            this.initial_scale = initial_scale;
        }

        public String getInvestment_adviser() {
            return investment_adviser;
        }

        public void setInvestment_adviser(String investment_adviser) {
            this.investment_adviser = investment_adviser;
        }

        public String getInvestment_strategy() {
            return investment_strategy;
        }

        public void setInvestment_strategy(String investment_strategy) {
            this.investment_strategy = investment_strategy;
        }

        public ParentFundInfoBean getParent_fund_info() {
            return parent_fund_info;
        }

        public void setParent_fund_info(ParentFundInfoBean parent_fund_info) {
            this.parent_fund_info = parent_fund_info;
        }

        public String getPerformance_reward() {
            return performance_reward;
        }

        public void setPerformance_reward(String performance_reward) {
            this.performance_reward = performance_reward;
        }

        public String getRegister_number() {
            return register_number;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public String getUmbrella() {
            return umbrella;
        }

        public void setUmbrella(String umbrella) {
            this.umbrella = umbrella;
        }

        public List<ChildFundListBean> getChild_fund_list() {
            return child_fund_list;
        }

        public void setChild_fund_list(List<ChildFundListBean> child_fund_list) {
            this.child_fund_list = child_fund_list;
        }

        /**
         * Keeps fund_status as an int, while InfoDicBean keeps its fund_status as a String. Values
         * from the two cannot be compared without converting one side.
         */
        public static class ParentFundInfoBean {

            private String fund_id;
            private String fund_name;
            private int fund_status;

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

            public int getFund_status() {
                return fund_status;
            }

            public void setFund_status(int fund_status) {
                this.fund_status = fund_status;
            }
        }

        /**
         * Carries the same cumulative_income and year_income pair as CompanyDicBean, InfoDicBean
         * and ManagerDicBean, again as Strings. These classes share no base type, so shared
         * formatting code has to take the Strings themselves.
         */
        public static class ChildFundListBean {

            private String cumulative_income;
            private String fund_id;
            private String fund_name;
            private String year_income;

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
            }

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

            public String getYear_income() {
                return year_income;
            }

            public void setYear_income(String year_income) {
                this.year_income = year_income;
            }
        }
    }

    /**
     * A title plus a list of rows; each row has one date and three income Strings side by side.
     */
    public static class IncomeDicBean {

        private String title;
        /**
         * Null until set; rows stay in the order given, and each row carries its own date.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Shares its simple name with NavTrendDicBean.ListBeanX.TrendDicBean.ListBean. The two are
         * unrelated types, so once one is imported the other can only be reached by its qualified
         * name.
         */
        public static class ListBean {

            private String date;
            private String market_income;
            private String self_income;
            private String similar_income;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMarket_income() {
                return market_income;
            }

            public void setMarket_income(String market_income) {
                this.market_income = market_income;
            }

            public String getSelf_income() {
                return self_income;
            }

            public void setSelf_income(String self_income) {
                this.self_income = self_income;
            }

            public String getSimilar_income() {
                return similar_income;
            }

            public void setSimilar_income(String similar_income) {
                this.similar_income = similar_income;
            }
        }
    }

    /**
     * Headline fields for one fund, all Strings, including nav, nav_timestamp and ranking. The
     * timestamp is kept as text, so the caller must parse it in whatever format it arrives.
     */
    public static class InfoDicBean {

        private String cumulative_income;
        private String fund_id;
        private String fund_name;
        private String fund_remark;
        /**
         * A String here, unlike the int fund_status in ElementDicBean.ParentFundInfoBean.
         */
        private String fund_status;
        private String fund_title;
        private String nav;
        private String nav_timestamp;
        private String ranking;
        private String year_income;

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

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

        public String getFund_remark() {
            return fund_remark;
        }

        public void setFund_remark(String fund_remark) {
            this.fund_remark = fund_remark;
        }

        public String getFund_status() {
            return fund_status;
        }

        public void setFund_status(String fund_status) {
            this.fund_status = fund_status;
        }

        public String getFund_title() {
            return fund_title;
        }

        public void setFund_title(String fund_title) {
            this.fund_title = fund_title;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getNav_timestamp() {
            return nav_timestamp;
        }

        public void setNav_timestamp(String nav_timestamp) {
            this.nav_timestamp = nav_timestamp;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }
    }

    /**
     * Same kind of figures as CompanyDicBean: an id, a name, an image source, and count and income
     * values as Strings. working_life is a String too.
     */
    public static class ManagerDicBean {

        private String cumulative_income;
        private String fund_count;
        private String img_src;
        private String manager_id;
        private String manager_name;
        private String working_life;
        private String year_income;

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getWorking_life() {
            return working_life;
        }

        public void setWorking_life(String working_life) {
            this.working_life = working_life;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }
    }

    /**
     * One element of nav_list. Each element carries its own date, so this class does not tie list
     * order to date order.
     */
    public static class NavListBean {

        private String cumulative_nav;
        private String date;
        private String nav;
        private String rate_change;

        public String getCumulative_nav() {
            return cumulative_nav;
        }

        public void setCumulative_nav(String cumulative_nav) {
            this.cumulative_nav = cumulative_nav;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getRate_change() {
            return rate_change;
        }

        public void setRate_change(String rate_change) {
            this.rate_change = rate_change;
        }
    }

    /**
     * Top of a four-level chain. NavTrendDicBean holds two titles and a list of ListBeanX, each
     * ListBeanX holds one TrendDicBean, and each TrendDicBean holds max, min and a list of
     * ListBean rows. Reaching a row from the root takes getNav_trend_dic, getList, getTrend_dic
     * and getList, and any of them may return null.
     */
    public static class NavTrendDicBean {

        private String fund_title;
        private String index_title;
        /**
         * Null until set; each element is an independent ListBeanX with its own key, and duplicate
         * keys are not rejected.
         */
        private List<ListBeanX> list;

        public String getFund_title() {
            return fund_title;
        }

        public void setFund_title(String fund_title) {
            this.fund_title = fund_title;
        }

        public String getIndex_title() {
            return index_title;
        }

        public void setIndex_title(String index_title) {
            this.index_title = index_title;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Identified by an int key and a String title. The key reads as 0 when never set, so a
         * real key of 0 and a missing one look alike.
         */
        public static class ListBeanX {

            private int key;
            private String title;
            private TrendDicBean trend_dic;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TrendDicBean getTrend_dic() {
                return trend_dic;
            }

            public void setTrend_dic(TrendDicBean trend_dic) {
                this.trend_dic = trend_dic;
            }

            /**
             * max_income and min_income are Strings stored beside the list, not computed from it.
             * Nothing here keeps them in step with the rows if the list is replaced.
             */
            public static class TrendDicBean {

                private String max_income;
                private String min_income;
                /**
                 * Null until set; the getter returns the stored instance, so edits through it
                 * change this object.
                 */
                private List<ListBean> list;

                public String getMax_income() {
                    return max_income;
                }

                public void setMax_income(String max_income) {
                    this.max_income = max_income;
                }

                public String getMin_income() {
                    return min_income;
                }

                public void setMin_income(String min_income) {
                    this.min_income = min_income;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Innermost row: one price_date plus two Strings each for fund, index and rz.
                 * Outside this file it must be written as
                 * NewFundDetailBean.NavTrendDicBean.ListBeanX.TrendDicBean.ListBean, or imported
                 * carefully beside IncomeDicBean.ListBean.
                 */
                public static class ListBean {

                    private String fund_income;
                    private String fund_nav;
                    private String index_data;
                    private String index_income;
                    private String price_date;
                    private String rz_data;
                    private String rz_income;

                    public String getFund_income() {
                        return fund_income;
                    }

                    public void setFund_income(String fund_income) {
                        this.fund_income = fund_income;
                    }

                    public String getFund_nav() {
                        return fund_nav;
                    }

                    public void setFund_nav(String fund_nav) {
                        this.fund_nav = fund_nav;
                    }

                    public String getIndex_data() {
                        return index_data;
                    }

                    public void setIndex_data(String index_data) {
                        this.index_data = index_data;
                    }

                    public String getIndex_income() {
                        return index_income;
                    }

                    public void setIndex_income(String index_income) {
                        this.index_income = index_income;
                    }

                    public String getPrice_date() {
                        return price_date;
                    }

                    public void setPrice_date(String price_date) {
                        this.price_date = price_date;
                    }

                    public String getRz_data() {
                        return rz_data;
                    }

                    public void setRz_data(String rz_data) {
                        this.rz_data = rz_data;
                    }

                    public String getRz_income() {
                        return rz_income;
                    }

                    public void setRz_income(String rz_income) {
                        this.rz_income = rz_income;
                    }
                }
            }
        }
    }

    /**
     * All nine fields are Strings, including the two dates and the two fee rates. Comparing the
     * dates or doing arithmetic on the rates needs parsing by the caller.
     */
    public static class NoticeDicBean {

        private String add_point;
        private String buy_fee_rate;
        private String buy_point;
        private String close_date;
        private String cut_point;
        private String fund_id;
        private String open_date;
        private String ransom_fee_rate;
        private String warn_point;

        public String getAdd_point() {
            return add_point;
        }

        public void setAdd_point(String add_point) {
            this.add_point = add_point;
        }

        public String getBuy_fee_rate() {
            return buy_fee_rate;
        }

        public void setBuy_fee_rate(String buy_fee_rate) {
            this.buy_fee_rate = buy_fee_rate;
        }

        public String getBuy_point() {
            return buy_point;
        }

        public void setBuy_point(String buy_point) {
            this.buy_point = buy_point;
        }

        public String getClose_date() {
            return close_date;
        }

        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public String getCut_point() {
            return cut_point;
        }

        public void setCut_point(String cut_point) {
            this.cut_point = cut_point;
        }

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public String getRansom_fee_rate() {
            return ransom_fee_rate;
        }

        public void setRansom_fee_rate(String ransom_fee_rate) {
            this.ransom_fee_rate = ransom_fee_rate;
        }

        public String getWarn_point() {
            return warn_point;
        }

        public void setWarn_point(String warn_point) {
            this.warn_point = warn_point;
        }
    }

    /**
     * request_status is an int that reads as 0 when never set, while request_id stays null.
     */
    public static class RequestDicBean {

        private String request_id;
        private int request_status;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public int getRequest_status() {
            return request_status;
        }

        public void setRequest_status(int request_status) {
            this.request_status = request_status;
        }
    }

    /**
     * One dated row of three String figures. The field is spelled sharp, and its accessors
     * getSharp and setSharp follow that spelling.
     */
    public static class RiskListBean {

        private String date;
        private String sharp;
        private String sortino;
        private String stddev;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSharp() {
            return sharp;
        }

        public void setSharp(String sharp) {
            this.sharp = sharp;
        }

        public String getSortino() {
            return sortino;
        }

        public void setSortino(String sortino) {
            this.sortino = sortino;
        }

        public String getStddev() {
            return stddev;
        }

        public void setStddev(String stddev) {
            this.stddev = stddev;
        }
    }
}
