/*
 * Carries a list of entries on top of the fields inherited from BaseResponse. Each entry is a flat
 * record of five String fields and two int codes. No logic runs here: the list and its entries are
 * stored and returned exactly as set. An absent list therefore reads as null and an empty one as
 * size 0, and callers must handle both.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * 我收藏的基金bean
 */
public class FundCollectionAttionBean extends BaseResponse {

    /**
     * list : [{"collect_fund_id":"RB0000000000001","collect_nav":"1.1234","collect_nav_date":"2017-05-21","collect_rate_change":"+0.12%","collect_status":0,"collect_title":"基金详情shareName","collect_type":1},{"collect_fund_id":"RB0000000000002","collect_nav":"1.1234","collect_nav_date":"2017-05-21","collect_rate_change":"-1.23%","collect_status":1,"collect_title":"基金详情shareName","collect_type":2},{"collect_fund_id":"RB0000000000003","collect_nav":"1.1234","collect_nav_date":"2017-05-21","collect_rate_change":"-1.23%","collect_status":2,"collect_title":"基金详情shareName","collect_type":3},{"collect_fund_id":"RB0000000000004","collect_nav":"1.1234","collect_nav_date":"2017-05-21","collect_rate_change":"-1.23%","collect_status":3,"collect_title":"基金详情shareName","collect_type":4}]
     */
    private List<ListBean> list;

    /**
     * Stores the reference it is given without copying, so later changes made to that list through
     * another holder show up here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * collect_fund_id : RB0000000000001
         * collect_nav : 1.1234
         * collect_nav_date : 2017-05-21
         * collect_rate_change : +0.12%
         * collect_status : 0
         * collect_title : 基金详情shareName
         * collect_type : 1
         */
        private String collect_fund_id;
        /**
         * The sample above shows collect_nav as 1.1234 and collect_rate_change as +0.12% or
         * -1.23%; these stay String, so the sign and the percent sign travel with the value and
         * must be stripped before the text is parsed as a number.
         */
        private String collect_nav;
        private String collect_nav_date;
        private String collect_rate_change;
        /**
         * Both are int codes; the sample shows statuses 0 through 3 and types 1 through 4, and an
         * unset code reads 0, which is the same as the first sample status.
         */
        private int collect_status;
        private String collect_title;
        private int collect_type;

        public String getCollect_nav_date() {
            return collect_nav_date;
        }

        public void setCollect_nav_date(String collect_nav_date) {
            this.collect_nav_date = collect_nav_date;
        }

        public void setCollect_type(int collect_type) {
            this.collect_type = collect_type;
        }

        public void setCollect_fund_id(String collect_fund_id) {
            this.collect_fund_id = collect_fund_id;
        }

        public void setCollect_title(String collect_title) {
            this.collect_title = collect_title;
        }

        public void setCollect_nav(String collect_nav) {
            this.collect_nav = collect_nav;
        }

        public void setCollect_rate_change(String collect_rate_change) {
            this.collect_rate_change = collect_rate_change;
        }

        public int getCollect_type() {
            return collect_type;
        }

        public String getCollect_fund_id() {
            return collect_fund_id;
        }

        public String getCollect_title() {
            return collect_title;
        }

        public String getCollect_nav() {
            return collect_nav;
        }

        public String getCollect_rate_change() {
            return collect_rate_change;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }
    }
}
