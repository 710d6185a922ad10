/*
 * Holds the result of analysing a combination of funds. One DataBean carries the combination's id,
 * names, style and start date, summary figures, and a fund_list of per-fund rows. Every figure,
 * including total_asset, fund_count and the return and risk measures, is a String, so values
 * arrive and leave as text and are neither parsed nor checked here. fund_count and fund_list are
 * separate fields, so nothing ensures the count equals the list size. Accessors only assign and
 * return, with no copying.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class OptionAnalysisResultBean extends BaseResponse {

    /**
     * Null until setData is called, so callers must check it before reading any figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String total_asset;
        /**
         * Text, not a number, so it may hold any string. With fund_list holding, say, three rows,
         * this field can still read "2", because the two are set separately.
         */
        private String fund_count;
        private String start_date;
        private String combination_style;
        private String combination_id;
        /**
         * combination_name and default_name are two separate strings. This class does not decide
         * which one to use when the other is empty.
         */
        private String combination_name;
        private String default_name;
        private String total_text;
        private String year_income;
        private String cumulative_income;
        /**
         * shape, stdev and max_drawdown are stored exactly as given, so their precision and units
         * are whatever the setter received.
         */
        private String shape;
        private String stdev;
        private String max_drawdown;
        /**
         * Returned by reference. It is null, not empty, when never set.
         */
        private List<FundListBean> fund_list;

        public List<FundListBean> getFund_list() {
            return fund_list;
        }

        public void setFund_list(List<FundListBean> fund_list) {
            this.fund_list = fund_list;
        }

        public String getCombination_id() {
            return combination_id;
        }

        public void setCombination_id(String combination_id) {
            this.combination_id = combination_id;
        }

        public String getDefault_name() {
            return default_name;
        }

        public void setDefault_name(String default_name) {
            this.default_name = default_name;
        }

        public String getCombination_name() {
            return combination_name;
        }

        public void setCombination_name(String combination_name) {
            this.combination_name = combination_name;
        }

        public String getTotal_text() {
            return total_text;
        }

        public void setTotal_text(String total_text) {
            this.total_text = total_text;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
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

        public String getShape() {
            return shape;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public String getStdev() {
            return stdev;
        }

        public void setStdev(String stdev) {
            this.stdev = stdev;
        }

        public String getMax_drawdown() {
            return max_drawdown;
        }

        public void setMax_drawdown(String max_drawdown) {
            this.max_drawdown = max_drawdown;
        }

        public String getTotal_asset() {
            return total_asset;
        }

        public void setTotal_asset(String total_asset) {
            this.total_asset = total_asset;
        }

        public String getCombination_style() {
            return combination_style;
        }

        public void setCombination_style(String combination_style) {
            this.combination_style = combination_style;
        }

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
        }

        /**
         * One fund row of the combination holding id, name, strategy text, cost_per and ret_1m,
         * all as strings. Its setters are declared before its getters, which has no effect on
         * behaviour.
         */
        public static class FundListBean {

            private String fund_id;
            private String fund_name;
            private String strategy_info;
            private String cost_per;
            private String ret_1m;

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public void setFund_name(String fund_name) {
                this.fund_name = fund_name;
            }

            public void setStrategy_info(String strategy_info) {
                this.strategy_info = strategy_info;
            }

            public void setCost_per(String cost_per) {
                this.cost_per = cost_per;
            }

            public void setRet_1m(String ret_1m) {
                this.ret_1m = ret_1m;
            }

            public String getFund_id() {
                return fund_id;
            }

            public String getFund_name() {
                return fund_name;
            }

            public String getStrategy_info() {
                return strategy_info;
            }

            public String getCost_per() {
                return cost_per;
            }

            public String getRet_1m() {
                return ret_1m;
            }
        }
    }
}
