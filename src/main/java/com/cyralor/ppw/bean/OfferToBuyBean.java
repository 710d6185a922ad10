/*
 * Holds buy-related terms for a single fund, keyed by fund_id, inside one DataBean on the
 * response. All eleven DataBean fields, including the dates, points and fee rates, are Strings. No
 * parsing, number format or range check happens here, so any arithmetic on them needs an explicit
 * conversion by the caller. Every accessor simply stores or returns its field.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class OfferToBuyBean extends BaseResponse {

    /**
     * Null until setData is called, so every read of the DataBean has to allow for it being
     * absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String fund_id;
        private String close_date;
        private String open_date;
        private String buy_point;
        private String add_point;
        /**
         * Each rate is text paired with a separate *_note string field below. The two are set
         * independently, and nothing keeps them consistent.
         */
        private String buy_fee_rate;
        private String ransom_fee_rate;
        /**
         * warn_point and cut_point are plain strings like the other points. No ordering between
         * them, or against buy_point, is enforced.
         */
        private String warn_point;
        private String cut_point;
        private String buy_fee_rate_note;
        private String ransom_fee_rate_note;

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public String getClose_date() {
            return close_date;
        }

        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public String getBuy_point() {
            return buy_point;
        }

        public void setBuy_point(String buy_point) {
            this.buy_point = buy_point;
        }

        public String getAdd_point() {
            return add_point;
        }

        public void setAdd_point(String add_point) {
            this.add_point = add_point;
        }

        public String getBuy_fee_rate() {
            return buy_fee_rate;
        }

        public void setBuy_fee_rate(String buy_fee_rate) {
            this.buy_fee_rate = buy_fee_rate;
        }

        public String getRansom_fee_rate() {
            return ransom_fee_rate;
        }

        public void setRansom_fee_rate(String ransom_fee_rate) {
            this.ransom_fee_rate = ransom_fee_rate;
        }

        public String getWarn_point() {
            return warn_point;
        }

        public void setWarn_point(String warn_point) {
            this.warn_point = warn_point;
        }

        public String getCut_point() {
            return cut_point;
        }

        public void setCut_point(String cut_point) {
            this.cut_point = cut_point;
        }

        public String getBuy_fee_rate_note() {
            return buy_fee_rate_note;
        }

        public void setBuy_fee_rate_note(String buy_fee_rate_note) {
            this.buy_fee_rate_note = buy_fee_rate_note;
        }

        public String getRansom_fee_rate_note() {
            return ransom_fee_rate_note;
        }

        public void setRansom_fee_rate_note(String ransom_fee_rate_note) {
            this.ransom_fee_rate_note = ransom_fee_rate_note;
        }
    }
}
