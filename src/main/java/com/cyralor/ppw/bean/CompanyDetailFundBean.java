/*
 * Holds one company's fund data as plain mutable state: a main fund with its chart data, a hot
 * list of subjects, and a list of further funds. Every member is a field with a getter and setter
 * that store and return references as given, with no checks or copying. Unset objects stay null
 * and the one int stays 0. Figures such as incomes, net values and ranking are kept as strings, so
 * a caller doing arithmetic must parse them and handle text that is not a number. The nested types
 * are static, so each can be built on its own without an outer instance.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseBean;

import java.util.List;

public class CompanyDetailFundBean extends BaseBean {

    /**
     * Main fund record. It is null until setMain_fund is called, so readers must check it before
     * reaching into its fields.
     */
    private MainFundBean main_fund;
    /**
     * The getter returns this list itself, not a copy, so changes made through it alter the bean.
     */
    private List<HotListBean> hot_list;
    /**
     * Null until set, like hot_list; the getter likewise hands back the stored list.
     */
    private List<MoreListBean> more_list;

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
     * Headline figures of one fund, plus more_arr for its chart. Every scalar value here is a
     * string, ranking included.
     */
    public static class MainFundBean {

        private String fund_id;
        private String fund_name;
        private String fund_title;
        private String year_income;
        private String cumulative_income;
        private String nav;
        private String ranking;
        /**
         * Null until setMore_arr is called, so chart code must check it before reading bounds or
         * series.
         */
        private MoreArrBean more_arr;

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

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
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

        public MoreArrBean getMore_arr() {
            return more_arr;
        }

        public void setMore_arr(MoreArrBean more_arr) {
            this.more_arr = more_arr;
        }

        /**
         * Chart data for the main fund. The bounds are strings while the series are lists of float
         * lists, so a bound must be parsed before it can be compared with a series value.
         */
        public static class MoreArrBean {

            private String max_nav;
            private String min_nav;
            private String max_income;
            private String min_income;
            /**
             * Nothing here ties the lengths of more_title, more_date and the float lists together.
             * Any pairing by index is up to the reader, who must guard against sizes that do not
             * match.
             */
            private List<String> more_title;
            private List<String> more_date;
            /**
             * Each element is itself a list of boxed Floats, so an element may be null, and
             * unboxing it into a float would throw.
             */
            private List<List<Float>> more_income_list;
            private List<List<Float>> more_nav_list;

            public String getMax_nav() {
                return max_nav;
            }

            public void setMax_nav(String max_nav) {
                this.max_nav = max_nav;
            }

            public String getMin_nav() {
                return min_nav;
            }

            public void setMin_nav(String min_nav) {
                this.min_nav = min_nav;
            }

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

            public List<String> getMore_title() {
                return more_title;
            }

            public void setMore_title(List<String> more_title) {
                this.more_title = more_title;
            }

            public List<String> getMore_date() {
                return more_date;
            }

            public void setMore_date(List<String> more_date) {
                this.more_date = more_date;
            }

            public List<List<Float>> getMore_nav_list() {
                return more_nav_list;
            }

            public void setMore_nav_list(List<List<Float>> more_nav_list) {
                this.more_nav_list = more_nav_list;
            }

            public List<List<Float>> getMore_income_list() {
                return more_income_list;
            }

            public void setMore_income_list(List<List<Float>> more_income_list) {
                this.more_income_list = more_income_list;
            }
        }
    }

    /**
     * One hot-list entry. subject_id is a primitive int, so an absent id reads as 0 rather than
     * null, unlike the string fields beside it.
     */
    public static class HotListBean {

        private int subject_id;
        private String subject_image;
        private String subject_title;
        private String subject_type;

        public String getSubject_image() {
            return subject_image;
        }

        public void setSubject_image(String subject_image) {
            this.subject_image = subject_image;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public String getSubject_title() {
            return subject_title;
        }

        public void setSubject_title(String subject_title) {
            this.subject_title = subject_title;
        }

        public String getSubject_type() {
            return subject_type;
        }

        public void setSubject_type(String subject_type) {
            this.subject_type = subject_type;
        }
    }

    /**
     * A lighter fund row than MainFundBean: it has the same id, name and income fields but no
     * title, net value, ranking or chart data.
     */
    public static class MoreListBean {

        private String fund_id;
        private String fund_name;
        private String cumulative_income;
        private String year_income;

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

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }
    }
}
