/*
 * Carries a series of fund value points: getList() returns the NavListBean entries in whatever
 * order they were stored, with no sorting, filtering or parsing done here. Every point field,
 * including the date, is a String, so charting the points or computing returns from them means
 * parsing each value first.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class FundIncomeBean extends BaseResponse {

    /**
     * 数据列表
     */
    private List<NavListBean> list;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean; null if setList was never called.
     */
    public List<NavListBean> getList() {
        return list;
    }

    public void setList(List<NavListBean> list) {
        this.list = list;
    }

    public static class NavListBean {

        /**
         * 累计净值
         */
        private String cumulative_nav;

        /**
         * 日期
         */
        private String date;

        /**
         * 基金id
         */
        private String fund_id;

        /**
         * 净值
         */
        private String nav;

        /**
         * 收益率
         */
        private String rate_change;

        /**
         * Stored as text like the other values and left null when never set.
         */
        private String cumulative_nav_withdrawal;

        public String getCumulative_nav_withdrawal() {
            return cumulative_nav_withdrawal;
        }

        public void setCumulative_nav_withdrawal(String cumulative_nav_withdrawal) {
            this.cumulative_nav_withdrawal = cumulative_nav_withdrawal;
        }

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

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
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
}
