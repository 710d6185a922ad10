/*
 * Holds one fund's notice record in a field called notice rather than data as in the sibling
 * beans, so it is read with getNotice(). NoticeBean keeps every value, dates, points and fee rates
 * alike, as an unparsed String, and nothing here relates open_date to close_date or checks that
 * one comes before the other.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class FundNoticeBean extends BaseResponse {

    /**
     * Null until setNotice runs, so callers must check it before reading any NoticeBean field.
     */
    private NoticeBean notice;

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public static class NoticeBean {

        private String open_date;
        private String close_date;
        /**
         * The four point fields are independent strings; nothing here orders them or requires any
         * of them to be set, so each may be null.
         */
        private String cut_point;
        private String buy_point;
        private String warn_point;
        private String add_point;
        /**
         * Both fee rates are text, so a caller doing arithmetic on them must parse them first and
         * handle null or a non-numeric value.
         */
        private String buy_fee_rate;
        private String ransom_fee_rate;
        private String fund_id;

        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public String getClose_date() {
            return close_date;
        }

        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public String getCut_point() {
            return cut_point;
        }

        public void setCut_point(String cut_point) {
            this.cut_point = cut_point;
        }

        public String getBuy_point() {
            return buy_point;
        }

        public void setBuy_point(String buy_point) {
            this.buy_point = buy_point;
        }

        public String getWarn_point() {
            return warn_point;
        }

        public void setWarn_point(String warn_point) {
            this.warn_point = warn_point;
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

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }
    }
}
