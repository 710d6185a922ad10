/*
 * Holds a parsed reply listing chosen funds: data becomes DataBean with a total_count and a list
 * of fund rows carrying a name, an id and three time values. The top-level fund_list and list keys
 * both map to the outer ListBean, which declares no fields, so the rows with values are read
 * through getData().getList().
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class OptionAnalysisCreateFundListBean extends BaseResponse {

    private DataBean data;
    /**
     * The qualified name OptionAnalysisCreateFundListBean.ListBean points to the same outer class
     * as the plain ListBean on the next line, so both top-level lists share one empty element
     * type.
     */
    private List<OptionAnalysisCreateFundListBean.ListBean> fund_list;
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<OptionAnalysisCreateFundListBean.ListBean> getFund_list() {
        return fund_list;
    }

    public void setFund_list(List<OptionAnalysisCreateFundListBean.ListBean> fund_list) {
        this.fund_list = fund_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class DataBean {

        private int total_count;
        /**
         * Here the simple name ListBean resolves to DataBean.ListBean, the row with fields,
         * because the nested class shadows the outer one inside DataBean.
         */
        private List<ListBean> list;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String fund_name;
            private String fund_id;
            /**
             * choose_time is an int capped at 2147483647 while start_time and end_time are long,
             * so only the long pair can hold larger values, and assigning either of them to
             * choose_time needs an explicit cast that drops the high bits.
             */
            private int choose_time;
            private long end_time;
            private long start_time;

            public String getFund_name() {
                return fund_name;
            }

            public void setFund_name(String fund_name) {
                this.fund_name = fund_name;
            }

            public String getFund_id() {
                return fund_id;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public int getChoose_time() {
                return choose_time;
            }

            public void setChoose_time(int choose_time) {
                this.choose_time = choose_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }
        }
    }

    public static class ListBean {

    }
}
