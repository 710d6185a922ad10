/*
 * Carries only a calc_info record with eight string fields, the same names
 * LedgerInfoBean.CalcInfoEntity uses but as its own nested type, so an instance of one cannot be
 * assigned to the other. Callers read getCalc_info(), which is null until setCalc_info runs, and
 * then each string getter.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class LedgerInfoCalculateIncomeResultBean extends BaseResponse {

    private CalcInfoEntity calc_info;

    public void setCalc_info(CalcInfoEntity calc_info) {
        this.calc_info = calc_info;
    }

    public CalcInfoEntity getCalc_info() {
        return calc_info;
    }

    /**
     * Separate from LedgerInfoBean.CalcInfoEntity despite identical fields, so adding or changing
     * a field in one leaves the other unchanged.
     */
    public static class CalcInfoEntity {

        private String last_nav_date;
        private String fund_name;
        private String now_share;
        private String last_nav;
        private String fund_id;
        /**
         * now_income, total_cost and now_asset are text, and comparing them as strings orders them
         * lexically, so "9" sorts after "10"; parse before comparing.
         */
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
}
