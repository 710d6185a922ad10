/*
 * Holds a parsed reply whose list array sits at the top level rather than under a data object,
 * each entry becoming a ListBean of fund id, name and two income strings.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class MoreFundBean extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Carries the same four text fields as the fund rows in ManagerDetailMoreFundBean but no
     * fund_status, and the two row classes are unrelated types, so one can't be passed where the
     * other is expected.
     */
    public static class ListBean {

        private String cumulative_income;
        private String fund_id;
        private String fund_name;
        private String year_income;

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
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

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }
    }
}
