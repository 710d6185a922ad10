/*
 * Holds risk figures as data with a drawdown block and a list of dated entries. The drawdown block
 * keeps extreme values and an end date as Strings, plus two lists. Each entry keeps a date and
 * three figures as Strings. Accessors only store and return values; no parsing happens here.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class RiskParamsAndDynamicBackBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * drawdown_dic and risk_data_list are set independently, so one can be present while the other
     * is null.
     */
    public static class DataBean {
        private DrawdownDicBean drawdown_dic;
        private List<RiskDataListBean> risk_data_list;

        public DrawdownDicBean getDrawdown_dic() {
            return drawdown_dic;
        }

        public void setDrawdown_dic(DrawdownDicBean drawdown_dic) {
            this.drawdown_dic = drawdown_dic;
        }

        public List<RiskDataListBean> getRisk_data_list() {
            return risk_data_list;
        }

        public void setRisk_data_list(List<RiskDataListBean> risk_data_list) {
            this.risk_data_list = risk_data_list;
        }

        /**
         * All four values are Strings, so sharp, sortino and stddev need parsing by the caller
         * before any arithmetic.
         */
        public static class RiskDataListBean {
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

            public String getSortino() {
                return sortino;
            }

            public void setSortino(String sortino) {
                this.sortino = sortino;
            }

            public String getSharp() {
                return sharp;
            }

            public void setSharp(String sharp) {
                this.sharp = sharp;
            }

            public String getStddev() {
                return stddev;
            }

            public void setStddev(String stddev) {
                this.stddev = stddev;
            }
        }

        public static class DrawdownDicBean {

            private String max_drawdown;
            private String min_drawdown;

            private String end_date;
            /**
             * date_arr and drawdown_arr are stored as separate lists; nothing here compares their
             * lengths or pairs their elements.
             */
            private List<String> date_arr;
            /**
             * Elements are boxed Float, so any one may be null; unboxing a null element into a
             * float throws NullPointerException.
             */
            private List<Float> drawdown_arr;

            public String getMin_drawdown() {
                return min_drawdown;
            }

            public void setMin_drawdown(String min_drawdown) {
                this.min_drawdown = min_drawdown;
            }

            public String getMax_drawdown() {
                return max_drawdown;
            }

            public void setMax_drawdown(String max_drawdown) {
                this.max_drawdown = max_drawdown;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public List<String> getDate_arr() {
                return date_arr;
            }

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
    }
}
