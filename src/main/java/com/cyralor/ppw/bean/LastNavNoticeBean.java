/*
 * Holds a two-part payload: a column descriptor with an id and title, and a list section with a
 * total count and a list of fund rows. A row is reached through getData(), then getList_dic(),
 * then getList(), and each step can return null when its setter never ran. Row values such as the
 * date, the last value and the rate change are kept as strings, so any arithmetic or sorting by
 * them needs parsing by the caller.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class LastNavNoticeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either part can be set or left null on its own; nothing here requires both to be
         * present.
         */
        private ColumnDicBean column_dic;
        private ListDicBean list_dic;

        public ColumnDicBean getColumn_dic() {
            return column_dic;
        }

        public void setColumn_dic(ColumnDicBean column_dic) {
            this.column_dic = column_dic;
        }

        public ListDicBean getList_dic() {
            return list_dic;
        }

        public void setList_dic(ListDicBean list_dic) {
            this.list_dic = list_dic;
        }

        public static class ColumnDicBean {

            /**
             * Primitive int, so an unset column id reads as 0.
             */
            private int column_id;
            private String column_title;

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public String getColumn_title() {
                return column_title;
            }

            public void setColumn_title(String column_title) {
                this.column_title = column_title;
            }
        }

        public static class ListDicBean {

            /**
             * The total is stored apart from the list, and nothing here keeps it equal to
             * list.size(), so the two may differ.
             */
            private int total;
            /**
             * Returned by reference from getList, so adding or removing rows through the returned
             * list changes this bean.
             */
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String fund_id;
                private String fund_name;
                private String last_date;
                private String last_nav;
                /**
                 * Kept as text and passed through unchanged, so a caller that compares by this
                 * value must parse it first and must cope with null.
                 */
                private String rate_change;
                /**
                 * The only numeric field in a row; it reads 0 when unset, while every string field
                 * in the row reads null.
                 */
                private int is_market;

                /**
                 * send_time and send_timestamp are both strings; no code here derives one from the
                 * other or checks that they agree.
                 */
                private String send_time;
                private String send_timestamp;

                public String getSend_time() {
                    return send_time;
                }

                public void setSend_time(String send_time) {
                    this.send_time = send_time;
                }

                public String getSend_timestamp() {
                    return send_timestamp;
                }

                public void setSend_timestamp(String send_timestamp) {
                    this.send_timestamp = send_timestamp;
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

                public String getLast_date() {
                    return last_date;
                }

                public void setLast_date(String last_date) {
                    this.last_date = last_date;
                }

                public String getLast_nav() {
                    return last_nav;
                }

                public void setLast_nav(String last_nav) {
                    this.last_nav = last_nav;
                }

                public String getRate_change() {
                    return rate_change;
                }

                public void setRate_change(String rate_change) {
                    this.rate_change = rate_change;
                }

                public int getIs_market() {
                    return is_market;
                }

                public void setIs_market(int is_market) {
                    this.is_market = is_market;
                }
            }
        }
    }
}
