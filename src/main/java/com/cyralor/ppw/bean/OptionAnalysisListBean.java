/*
 * Holds a parsed reply about combinations: fund_count and list appear both at the top level and
 * inside data, each pair mapped to its own fields. Top-level list entries keep only
 * combination_id, while entries under data also carry a name and a cumulative income string.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class OptionAnalysisListBean extends BaseResponse {

    private DataBean data;
    /**
     * This top-level fund_count and DataBean's fund_count are separate fields filled from separate
     * keys; nothing here keeps them equal.
     */
    private int fund_count;
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getFund_count() {
        return fund_count;
    }

    public void setFund_count(int fund_count) {
        this.fund_count = fund_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class DataBean {

        private int fund_count;
        /**
         * Inside DataBean, ListBean means DataBean.ListBean with three fields, not the outer
         * ListBean that has only combination_id.
         */
        private List<ListBean> list;

        public int getFund_count() {
            return fund_count;
        }

        public void setFund_count(int fund_count) {
            this.fund_count = fund_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String combination_id;
            private String combination_name;
            private String cumulative_income;

            public String getCombination_id() {
                return combination_id;
            }

            public void setCombination_id(String combination_id) {
                this.combination_id = combination_id;
            }

            public String getCombination_name() {
                return combination_name;
            }

            public void setCombination_name(String combination_name) {
                this.combination_name = combination_name;
            }

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
            }
        }
    }

    /**
     * Both this class and DataBean.ListBean hold combination_id as a String, so an id from either
     * list can be matched against the other with String.equals.
     */
    public static class ListBean {

        private String combination_id;

        public String getCombination_id() {
            return combination_id;
        }

        public void setCombination_id(String combination_id) {
            this.combination_id = combination_id;
        }
    }
}
