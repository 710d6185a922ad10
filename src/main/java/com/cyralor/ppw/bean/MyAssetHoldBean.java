/*
 * Holds the holdings reply. It is a BaseResponse whose data object gives portfolio totals as
 * display strings, a fund count, and one PositionListBean per held fund. Callers read getData(),
 * then the totals or getPosition_list(), and for each position its cost, income, asset and latest
 * NAV. Amounts such as "142,000.20" carry thousands separators, so the commas must be removed
 * before any arithmetic. fund_count and the list are set independently, so nothing here ties
 * fund_count to the list's size.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class MyAssetHoldBean extends BaseResponse {

    /**
     * {
     * "data":
     * {
     * "total_asset":                        // 总持仓
     * "total_income":                    // 持仓盈亏
     * "total_cost":                        // 持仓成本
     * "fund_count":                        // 基金数量
     * "position_list":[{                        // 持仓列表
     * "fund_id":"CXP377",            // 基金代码
     * "fund_name":"私募基金产品",        // 基金名称
     * "cost":"100,000.00",        // 成本
     * "income":"2,000.00",        // 收益
     * "asset":"142,000.20",        // 持仓
     * },{
     * "fund_id":"CXP377",
     * "fund_name":"私募基金产品",
     * "cost":"100,000.00",
     * "income":"2,000.00",
     * "asset":"142,000.20",
     * }]
     * }
     * }
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the totals and the position list; each field is null or 0 until set.
     */
    public static class DataBean {

        /**
         * Totals are strings, so they render exactly as sent. An unset value is null rather than
         * "0.00", and these are different states.
         */
        private String total_asset;
        private String total_income;
        private String total_cost;
        private int fund_count;
        /**
         * Null when unset; each element maps one entry of position_list in the reply.
         */
        private List<PositionListBean> position_list;

        public String getTotal_asset() {
            return total_asset;
        }

        public void setTotal_asset(String total_asset) {
            this.total_asset = total_asset;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public int getFund_count() {
            return fund_count;
        }

        public void setFund_count(int fund_count) {
            this.fund_count = fund_count;
        }

        public List<PositionListBean> getPosition_list() {
            return position_list;
        }

        public void setPosition_list(List<PositionListBean> position_list) {
            this.position_list = position_list;
        }

        /**
         * One held fund. The amounts are display strings, while nav_sign and last_nav_timestamp
         * are numeric.
         */
        public static class PositionListBean {
            /**
             * "fund_name":"私募基金产品",        // 基金名称
             * "cost":"100,000.00",        // 成本
             * "income":"2,000.00",        // 收益
             * "asset":"142,000.20",        // 持仓
             * "last_nav":"1.234"            // 净值
             * "dividend_distribution":1        // 当天历史分红   0:持仓中，1:全部赎回分红，2:分红 1（或以上，值无意义，可拓展）
             * "nav_sign":1                // 净值更新状态；1:更新，2以上：拓展保留
             * "customer_id":"12341234-1234-1234-asdf-1234a3ced34",                // 投资人参数
             */

            private String fund_id;
            private String fund_name;
            private String cost;
            private String income;
            private String asset;
            private String last_nav;
            /**
             * Stored as a String, so code tests it with equals against text such as "0", "1" or
             * "2"; == would only compare references.
             */
            private String dividend_distribution;
            /**
             * An int, so an unset value reads as 0. That is neither the 1 for updated nor one of
             * the reserved values of 2 and above from the comment above.
             */
            private int nav_sign;
            /**
             * Kept as opaque text and passed through unchanged; nothing here parses it.
             */
            private String customer_id;
            /**
             * A long with no entry in the sample above. It reads as 0 when never set, so 0 cannot
             * be told apart from a missing value.
             */
            private long last_nav_timestamp;

            public long getLast_nav_timestamp() {
                return last_nav_timestamp;
            }

            public void setLast_nav_timestamp(long last_nav_timestamp) {
                this.last_nav_timestamp = last_nav_timestamp;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getAsset() {
                return asset;
            }

            public void setAsset(String asset) {
                this.asset = asset;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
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

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }


            public String getDividend_distribution() {
                return dividend_distribution;
            }

            public void setDividend_distribution(String dividend_distribution) {
                this.dividend_distribution = dividend_distribution;
            }


            /**
             * Text such as "1.234", so it shows with whatever decimals the reply used. new
             * BigDecimal("1.234") keeps those digits exactly if it is ever compared or computed.
             */
            public String getLast_nav() {
                return last_nav;
            }

            public void setLast_nav(String last_nav) {
                this.last_nav = last_nav;
            }

            public int getNav_sign() {
                return nav_sign;
            }

            public void setNav_sign(int nav_sign) {
                this.nav_sign = nav_sign;
            }

        }
    }
}
