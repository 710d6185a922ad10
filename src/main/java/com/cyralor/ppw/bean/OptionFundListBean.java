/*
 * Models a reply that carries its array at the top level as list, not inside a data object, with
 * one entry per collected fund holding an id, a status, a net value with its date, a rate change
 * and a title. The list is null when the reply has no list key and empty when it sends [], so
 * callers need both checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class OptionFundListBean extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String collect_fund_id;
        /**
         * Primitive int, so a missing collect_status reads 0, the same as a sent 0; the two cannot
         * be told apart here.
         */
        private int collect_status;
        /**
         * Net value, its date and the rate change are kept as text, so code doing arithmetic on
         * them must parse them first and cope with null or non-numeric strings.
         */
        private String collect_nav;
        private String collect_nav_date;
        private String collect_rate_change;
        private String collect_title;

        public String getCollect_fund_id() {
            return collect_fund_id;
        }

        public void setCollect_fund_id(String collect_fund_id) {
            this.collect_fund_id = collect_fund_id;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public String getCollect_nav() {
            return collect_nav;
        }

        public void setCollect_nav(String collect_nav) {
            this.collect_nav = collect_nav;
        }

        public String getCollect_nav_date() {
            return collect_nav_date;
        }

        public void setCollect_nav_date(String collect_nav_date) {
            this.collect_nav_date = collect_nav_date;
        }

        public String getCollect_rate_change() {
            return collect_rate_change;
        }

        public void setCollect_rate_change(String collect_rate_change) {
            this.collect_rate_change = collect_rate_change;
        }

        public String getCollect_title() {
            return collect_title;
        }

        public void setCollect_title(String collect_title) {
            this.collect_title = collect_title;
        }
    }
}
