/*
 * Holds a series of dated points together with max and min income strings; each point carries
 * fund, rz and index income, a fund nav, index and rz data, and a price date. Unlike the response
 * beans, TrendDicBean does not extend BaseResponse, so it carries only these fields. All values,
 * dates and numbers alike, are strings behind plain accessors with no parsing.
 */
package com.cyralor.ppw.bean;

import java.util.List;

public class TrendDicBean {
    /**
     * max_income and min_income are stored separately from the list and are not computed from it,
     * so nothing here keeps them in line with the points.
     */
    private String max_income;
    private String min_income;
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

    public static class ListBean {
        private String fund_income;
        /**
         * A string, so ordering points by date needs parsing by the caller; the list keeps
         * whatever order it was set in.
         */
        private String price_date;
        private String rz_income;
        private String index_income;
        private String fund_nav;
        private String index_data;
        private String rz_data;

        public String getFund_income() {
            return fund_income;
        }

        public void setFund_income(String fund_income) {
            this.fund_income = fund_income;
        }

        public String getPrice_date() {
            return price_date;
        }

        public void setPrice_date(String price_date) {
            this.price_date = price_date;
        }

        public String getRz_income() {
            return rz_income;
        }

        public void setRz_income(String rz_income) {
            this.rz_income = rz_income;
        }

        public String getIndex_income() {
            return index_income;
        }

        public void setIndex_income(String index_income) {
            this.index_income = index_income;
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

        public String getRz_data() {
            return rz_data;
        }

        public void setRz_data(String rz_data) {
            this.rz_data = rz_data;
        }
    }
}
