/*
 * Holds a parsed reply that lists funds together with a block of counts: the reply's data object
 * becomes DataBean, its count_dic object becomes CountDicBean and its list array becomes ListBean
 * entries. Callers reach all of it through getData(), which is null when the reply has no data
 * object, so each level needs a null check before the next getter.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class ManagerDetailMoreFundBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the paged part of the reply; total is a plain int, so a reply that sends zero and a
     * reply that omits the key can't be told apart here.
     */
    public static class DataBean {

        private int total;
        private CountDicBean count_dic;
        /**
         * A reply without this key leaves list null, not empty, so looping over it directly throws
         * NullPointerException.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public CountDicBean getCount_dic() {
            return count_dic;
        }

        public void setCount_dic(CountDicBean count_dic) {
            this.count_dic = count_dic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class CountDicBean {

            /**
             * Unlike the three int counts below, child_count is kept as text, so comparing or
             * adding it to them needs Integer.parseInt, which throws NumberFormatException on null
             * or non-numeric text such as "".
             */
            private String child_count;
            private int over_count;
            private int run_count;
            private int total_count;

            public String getChild_count() {
                return child_count;
            }

            public void setChild_count(String child_count) {
                this.child_count = child_count;
            }

            public int getOver_count() {
                return over_count;
            }

            public void setOver_count(int over_count) {
                this.over_count = over_count;
            }

            public int getRun_count() {
                return run_count;
            }

            public void setRun_count(int run_count) {
                this.run_count = run_count;
            }

            public int getTotal_count() {
                return total_count;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }
        }

        /**
         * One fund row; both income values are held as received, with no number parsing, while
         * fund_status is an int code whose meanings are not defined in this class.
         */
        public static class ListBean {

            private String cumulative_income;
            private String fund_id;
            private String fund_name;
            private int fund_status;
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

            public int getFund_status() {
                return fund_status;
            }

            public void setFund_status(int fund_status) {
                this.fund_status = fund_status;
            }

            public String getYear_income() {
                return year_income;
            }

            public void setYear_income(String year_income) {
                this.year_income = year_income;
            }
        }
    }
}
