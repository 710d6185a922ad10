/*
 * Holds fund data in three parts: one main fund record, a list of hot-list entries and a list of
 * further fund rows, each kept in its own static nested class with one getter and one setter per
 * field. MainFundBean also owns a MoreArrBean that carries several series: lists of date and title
 * strings plus nested lists of Float values. Figures such as nav, ranking or year_income are
 * stored as Strings, and no setter checks or copies what it is given.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseBean;

import java.util.List;

/**
 * Each of the three parts stays null until its setter is called, and a list may also be set to
 * null or empty, so callers must check before reading or iterating.
 */
public class ManagerFundBean extends BaseBean {

    private MainFundBean main_fund;
    private List<HotListBean> hot_list;
    private List<MoreListBean> more_list;
    /**
     * Getters return the stored references themselves, so changes made to a returned list also
     * change this bean's state.
     */
    public MainFundBean getMain_fund() {
        return main_fund;
    }

    public void setMain_fund(MainFundBean main_fund) {
        this.main_fund = main_fund;
    }

    public List<HotListBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<HotListBean> hot_list) {
        this.hot_list = hot_list;
    }

    public List<MoreListBean> getMore_list() {
        return more_list;
    }

    public void setMore_list(List<MoreListBean> more_list) {
        this.more_list = more_list;
    }

    /**
     * MainFundBean and MoreListBean both carry fund_id, fund_name, year_income and
     * cumulative_income, but they share no common type, so code that handles both has to read each
     * class separately.
     */
    public static class MainFundBean {
        private String cumulative_income;
        private String fund_id;
        private String fund_name;
        private String fund_title;
        private MoreArrBean more_arr;
        /**
         * Kept as a String like the other figures, so any arithmetic or comparison needs a parse
         * first, and text that is not a number fails at that point.
         */
        private String nav;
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

        public String getFund_title() {
            return fund_title;
        }

        public void setFund_title(String fund_title) {
            this.fund_title = fund_title;
        }

        public MoreArrBean getMore_arr() {
            return more_arr;
        }

        public void setMore_arr(MoreArrBean more_arr) {
            this.more_arr = more_arr;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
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

        /**
         * Nothing ties the lengths of more_date, more_title and the two nested Float lists
         * together; code that pairs them by index must check their sizes itself.
         */
        public static class MoreArrBean {
            /**
             * The max and min values are Strings while the series hold Float, so comparing a bound
             * with a series value needs the String side parsed first.
             */
            private String max_income;
            private String max_nav;
            private String min_income;
            private String min_nav;
            private List<String> more_date;
            /**
             * Each element is itself a list of boxed Float; a list can hold null, so unboxing an
             * element to float can throw NullPointerException.
             */
            private List<List<Float>> more_income_list;
            private List<List<Float>> more_nav_list;
            private List<String> more_title;

            public String getMax_income() {
                return max_income;
            }

            public void setMax_income(String max_income) {
                this.max_income = max_income;
            }

            public String getMax_nav() {
                return max_nav;
            }

            public void setMax_nav(String max_nav) {
                this.max_nav = max_nav;
            }

            public String getMin_income() {
                return min_income;
            }

            public void setMin_income(String min_income) {
                this.min_income = min_income;
            }

            public String getMin_nav() {
                return min_nav;
            }

            public void setMin_nav(String min_nav) {
                this.min_nav = min_nav;
            }

            public List<String> getMore_date() {
                return more_date;
            }

            public void setMore_date(List<String> more_date) {
                this.more_date = more_date;
            }

            public List<List<Float>> getMore_income_list() {
                return more_income_list;
            }

            public void setMore_income_list(List<List<Float>> more_income_list) {
                this.more_income_list = more_income_list;
            }

            public List<List<Float>> getMore_nav_list() {
                return more_nav_list;
            }

            public void setMore_nav_list(List<List<Float>> more_nav_list) {
                this.more_nav_list = more_nav_list;
            }

            public List<String> getMore_title() {
                return more_title;
            }

            public void setMore_title(List<String> more_title) {
                this.more_title = more_title;
            }
        }
    }

    /**
     * Three String fields with no link to the fund records; ad_link is stored exactly as given,
     * with no format check.
     */
    public static class HotListBean {
        private String ad_image;
        private String ad_link;
        private String ad_title;

        public String getAd_image() {
            return ad_image;
        }

        public void setAd_image(String ad_image) {
            this.ad_image = ad_image;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }
    }

    /**
     * Carries only a subset of MainFundBean's fields, with no nav, ranking or more_arr series.
     */
    public static class MoreListBean {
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
