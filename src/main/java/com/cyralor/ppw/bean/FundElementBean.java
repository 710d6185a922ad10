/*
 * Holds one fund's descriptive record inside a response that extends BaseResponse: getData()
 * yields one DataBean whose fields are all text, plus one nested ParentFundDicBean holding a
 * second fund entry. Nothing here validates, parses or converts, so every getter returns exactly
 * what the matching setter last stored, and any field never set reads as null. Callers reach a
 * value in two steps, getData() then a field getter, and reach the nested entry in three, so each
 * step needs a null check.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class FundElementBean extends BaseResponse {

    /**
     * Null until setData is called, so every read through getData() must handle that before
     * touching a DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one fund's attributes. Quantities such as scale, duration and the two fees
     * are Strings rather than numbers, so any arithmetic needs the caller to parse them first, and
     * parsing fails on null or non-numeric text; create_date likewise stays unparsed text.
     */
    public static class DataBean {

        /**
         * The identifier is text, so comparing two funds by id needs equals() rather than ==.
         */
        private String fund_id;
        private String fund_name;
        private String register_number;
        private String create_date;
        private String administrant;
        private String custodian;
        private String initial_scale;
        private String investment_adviser;
        private String duration;
        /**
         * Each fee and its note are independent fields: setting performance_fee leaves
         * performance_fee_note untouched, so one can be null while the other is set.
         */
        private String performance_fee;
        private String management_fee;
        private String investment_strategy;
        private String fund_type;
        private String child_strategy;
        private String classify;
        private String umbrella;
        private String performance_fee_note;
        private String management_fee_note;
        /**
         * A separate nested object rather than flat fields, and null when never set, so
         * getParent_fund_dic().getFund_name() needs a null check on the middle step.
         */
        private ParentFundDicBean parent_fund_dic;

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

        public String getRegister_number() {
            return register_number;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getAdministrant() {
            return administrant;
        }

        public void setAdministrant(String administrant) {
            this.administrant = administrant;
        }

        public String getCustodian() {
            return custodian;
        }

        public void setCustodian(String custodian) {
            this.custodian = custodian;
        }

        public String getInitial_scale() {
            return initial_scale;
        }

        public void setInitial_scale(String initial_scale) {
            this.initial_scale = initial_scale;
        }

        public String getInvestment_adviser() {
            return investment_adviser;
        }

        public void setInvestment_adviser(String investment_adviser) {
            this.investment_adviser = investment_adviser;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPerformance_fee() {
            return performance_fee;
        }

        public void setPerformance_fee(String performance_fee) {
            this.performance_fee = performance_fee;
        }

        public String getManagement_fee() {
            return management_fee;
        }

        public void setManagement_fee(String management_fee) {
            this.management_fee = management_fee;
        }

        public String getInvestment_strategy() {
            return investment_strategy;
        }

        public void setInvestment_strategy(String investment_strategy) {
            this.investment_strategy = investment_strategy;
        }

        public String getFund_type() {
            return fund_type;
        }

        public void setFund_type(String fund_type) {
            this.fund_type = fund_type;
        }

        public String getChild_strategy() {
            return child_strategy;
        }

        public void setChild_strategy(String child_strategy) {
            this.child_strategy = child_strategy;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getUmbrella() {
            return umbrella;
        }

        public void setUmbrella(String umbrella) {
            this.umbrella = umbrella;
        }

        public String getPerformance_fee_note() {
            return performance_fee_note;
        }

        public void setPerformance_fee_note(String performance_fee_note) {
            this.performance_fee_note = performance_fee_note;
        }

        public String getManagement_fee_note() {
            return management_fee_note;
        }

        public void setManagement_fee_note(String management_fee_note) {
            this.management_fee_note = management_fee_note;
        }

        public ParentFundDicBean getParent_fund_dic() {
            return parent_fund_dic;
        }

        public void setParent_fund_dic(ParentFundDicBean parent_fund_dic) {
            this.parent_fund_dic = parent_fund_dic;
        }

        /**
         * Its fund_id and fund_name are its own fields, distinct from the outer DataBean fields
         * with the same names, so getData().getFund_id() and
         * getData().getParent_fund_dic().getFund_id() read different storage.
         */
        public static class ParentFundDicBean {

            private String fund_id;
            private String fund_name;
            /**
             * Only this nested entry carries a status field; the outer DataBean has none, and the
             * value is kept as unparsed text.
             */
            private String fund_status;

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

            public String getFund_status() {
                return fund_status;
            }

            public void setFund_status(String fund_status) {
                this.fund_status = fund_status;
            }
        }
    }
}
