/*
 * Holds the detail reply for one held fund. It is a BaseResponse whose data object gives the
 * fund's id, name, asset, income, share, NAV and update date as strings. It also holds a status
 * code, three unit ints, and a list of PositionListBean entries, one per transaction. Callers read
 * getData() and then each field or getPosition_list(). Nothing here converts units or formats
 * values; missing strings stay null, missing ints read as 0, and the list is null when unset.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class MyHoldDetailBean extends BaseResponse {
    /**
     * "data":
     * {
     * "fund_id":"",                    // 基金代码
     * "fund_name":"",                // 基金名称
     * "asset":"",                    // 总资产
     * "income":"",                    // 总收益
     * "share":"",                    // 份额
     * "last_nav":"",                // 单位净值
     * "last_date":"",                //  更新日期
     * "dividend_distribution":""    // 当天分红状态，0:持仓中，1:全部赎回分红，2:分红 1（或以上，值无意义，可拓展）
     * "valid_status":                 // 产品状态： 0，净值审核中；1， 正式净值；2，金牌基金；3，私募精选；4，预发行；5，未成立；6，清算
     * //(未认证投资者：0，展示演示净值；1，未加锁；2，加密状态)
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Includes customer_name, the unit fields and position_list, which the sample above does not
     * list; they map the same way by name.
     */
    public static class DataBean {
        private String fund_id;
        private String fund_name;
        private String asset;
        private String share;
        private String last_nav;
        private String income;
        /**
         * Text date exactly as sent, never parsed here, so its format is whatever the reply used.
         */
        private String last_date;
        /**
         * A String even though its codes are 0, 1 and 2, so test it with equals("1"), not ==.
         */
        private String dividend_distribution;
        private String customer_name;
        /**
         * An int whose values 0 to 6 are listed in the class comment. 0 is also what an unset
         * field holds, so a missing status looks like code 0.
         */
        private int valid_status;
        /**
         * share_unit, asset_unit and income_unit are ints stored next to the matching amounts.
         * This class only stores them and never applies them to share, asset or income.
         */
        private int share_unit;
        private int asset_unit;
        private int income_unit;
        /**
         * Null when never set; each element is one row with a type code, date and cost.
         */
        private List<PositionListBean> position_list;

        public int getShare_unit() {
            return share_unit;
        }

        public void setShare_unit(int share_unit) {
            this.share_unit = share_unit;
        }

        public int getAsset_unit() {
            return asset_unit;
        }

        public void setAsset_unit(int asset_unit) {
            this.asset_unit = asset_unit;
        }

        public int getIncome_unit() {
            return income_unit;
        }

        public void setIncome_unit(int income_unit) {
            this.income_unit = income_unit;
        }

        public String getAsset() {
            return asset;
        }

        public void setAsset(String asset) {
            this.asset = asset;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getDividend_distribution() {
            return dividend_distribution;
        }

        public void setDividend_distribution(String dividend_distribution) {
            this.dividend_distribution = dividend_distribution;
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

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getLast_date() {
            return last_date;
        }

        public void setLast_date(String last_date) {
            this.last_date = last_date;
        }

        public String getLast_nav() {
            return last_nav;
        }

        public void setLast_nav(String last_nav) {
            this.last_nav = last_nav;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public int getValid_status() {
            return valid_status;
        }

        public void setValid_status(int valid_status) {
            this.valid_status = valid_status;
        }

        public List<PositionListBean> getPosition_list() {
            return position_list;
        }

        public void setPosition_list(List<PositionListBean> position_list) {
            this.position_list = position_list;
        }

        /**
         * One transaction row. price_type_info is its own field, not derived from price_type, so
         * the two are set independently and can disagree if the reply sends them so.
         */
        public static class PositionListBean {
            /**
             * "price_type":1，     交易类型：1，认购；2，申购；3，增购；4，分红；5，转入；6，转出；7，赎回；8，清盘；9，份额折算；10，预约;
             * "price_date":"",   操作日期
             * "price_cost":"",   净值
             */
            private int price_type;
            private String price_type_info;
            private String price_date;
            private String price_cost;
            /**
             * Has no entry in the comment above and is stored as plain text.
             */
            private String price_status_info;

            public String getPrice_status_info() {
                return price_status_info;
            }

            public void setPrice_status_info(String price_status_info) {
                this.price_status_info = price_status_info;
            }



            public String getPrice_type_info() {
                return price_type_info;
            }

            public void setPrice_type_info(String price_type_info) {
                this.price_type_info = price_type_info;
            }


            public String getPrice_cost() {
                return price_cost;
            }

            public void setPrice_cost(String price_cost) {
                this.price_cost = price_cost;
            }

            public String getPrice_date() {
                return price_date;
            }

            public void setPrice_date(String price_date) {
                this.price_date = price_date;
            }

            public int getPrice_type() {
                return price_type;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

        }
    }
}
