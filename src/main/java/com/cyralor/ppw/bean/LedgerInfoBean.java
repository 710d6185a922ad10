/*
 * Pairs two nested records for one entry: base_info with purchase-related fields and an id, and
 * calc_info with fields named for share, asset, cost and income. Callers read getBase_info() and
 * getCalc_info() separately, and either may be null when its setter never ran. The calc record's
 * type is distinct from the same-shaped one in LedgerInfoCalculateIncomeResultBean, so values must
 * be copied field by field to move between them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class LedgerInfoBean extends BaseResponse {

    private BaseInfoEntity base_info;
    private CalcInfoEntity calc_info;

    public void setBase_info(BaseInfoEntity base_info) {
        this.base_info = base_info;
    }

    public void setCalc_info(CalcInfoEntity calc_info) {
        this.calc_info = calc_info;
    }

    public BaseInfoEntity getBase_info() {
        return base_info;
    }

    public CalcInfoEntity getCalc_info() {
        return calc_info;
    }

    public static class CalcInfoEntity {

        /**
         * Every calc field, including numeric-looking ones such as now_share and now_asset, is a
         * String, so a caller doing math must parse it and handle null.
         */
        private String last_nav_date;
        private String fund_name;
        private String now_share;
        private String last_nav;
        private String fund_id;
        private String now_income;
        private String total_cost;
        private String now_asset;

        public void setLast_nav_date(String last_nav_date) {
            this.last_nav_date = last_nav_date;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public void setNow_share(String now_share) {
            this.now_share = now_share;
        }

        public void setLast_nav(String last_nav) {
            this.last_nav = last_nav;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public void setNow_income(String now_income) {
            this.now_income = now_income;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public void setNow_asset(String now_asset) {
            this.now_asset = now_asset;
        }

        public String getLast_nav_date() {
            return last_nav_date;
        }

        public String getFund_name() {
            return fund_name;
        }

        public String getNow_share() {
            return now_share;
        }

        public String getLast_nav() {
            return last_nav;
        }

        public String getFund_id() {
            return fund_id;
        }

        public String getNow_income() {
            return now_income;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public String getNow_asset() {
            return now_asset;
        }
    }

    public static class BaseInfoEntity {

        private String buy_date;
        private String buy_channel;
        /**
         * An int here, while LesgersBean's book list holds book_id as a String, so matching the
         * two needs a conversion such as Integer.parseInt or String.valueOf.
         */
        private int book_id;
        private String fund_id;
        /**
         * Stored as text like the calc values, unlike book_id, end_time and start_time, which are
         * primitives that read 0 when unset.
         */
        private String buy_cost;
        private String buy_remark;
        /**
         * long rather than int, so a value such as 3,000,000,000 fits here although it would
         * overflow an int, whose maximum is 2,147,483,647; unset, each reads 0.
         */
        private long end_time;
        private long start_time;

        public void setBuy_date(String buy_date) {
            this.buy_date = buy_date;
        }

        public void setBuy_channel(String buy_channel) {
            this.buy_channel = buy_channel;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public void setBuy_cost(String buy_cost) {
            this.buy_cost = buy_cost;
        }

        public void setBuy_remark(String buy_remark) {
            this.buy_remark = buy_remark;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getBuy_date() {
            return buy_date;
        }

        public String getBuy_channel() {
            return buy_channel;
        }

        public int getBook_id() {
            return book_id;
        }

        public String getFund_id() {
            return fund_id;
        }

        public String getBuy_cost() {
            return buy_cost;
        }

        public String getBuy_remark() {
            return buy_remark;
        }

        public long getEnd_time() {
            return end_time;
        }

        public long getStart_time() {
            return start_time;
        }
    }
}
