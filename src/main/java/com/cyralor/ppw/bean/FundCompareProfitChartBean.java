/*
 * Holds a chart reply as a list of blocks, each pairing a list of id-and-name entries with a list
 * of dated points that also carry an id. Every value is a String, so callers parse numbers and
 * dates themselves. Nothing here ties a point to its entry except the shared fund_id text.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class FundCompareProfitChartBean extends BaseResponse {

    /**
     * Null when the key is absent. The getter hands out this same list object, so edits made
     * through it change the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private List<FundListBean> fund_list;
        /**
         * Points stay in the order the list holds them; nothing here sorts them by price_date.
         */
        private List<TrendListBean> trend_list;

        public List<FundListBean> getFund_list() {
            return fund_list;
        }

        public void setFund_list(List<FundListBean> fund_list) {
            this.fund_list = fund_list;
        }

        public List<TrendListBean> getTrend_list() {
            return trend_list;
        }

        public void setTrend_list(List<TrendListBean> trend_list) {
            this.trend_list = trend_list;
        }

        public static class FundListBean {

            private String fund_id;
            private String fund_name;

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
        }

        public static class TrendListBean {

            private String fund_id;
            /**
             * Kept as text, so a caller doing arithmetic must parse it and handle null or empty
             * values.
             */
            private String nav_income;
            private String price_date;

            public String getFund_id() {
                return fund_id;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public String getNav_income() {
                return nav_income;
            }

            public void setNav_income(String nav_income) {
                this.nav_income = nav_income;
            }

            public String getPrice_date() {
                return price_date;
            }

            public void setPrice_date(String price_date) {
                this.price_date = price_date;
            }
        }
    }
}
