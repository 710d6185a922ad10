/*
 * Models one page of a fund ranking in the same layout as the company ranking reply: data.list
 * holds the ranked rows with data.total and data.page, and the top level carries its own list,
 * page and rows. Each row describes one fund by id, name, grade, net value and its date, income
 * and cumulative income, download_rate, sharp, stddev, two timestamps, route_key, route_port and
 * sort_no. Unlike the company ranking, the top-level list entries here keep a field, fund_id.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RankFundBean extends BaseResponse {

    private DataBean data;
    /**
     * A separate array from data.list; each element keeps only fund_id, since ListEntity declares
     * no other field.
     */
    private List<ListEntity> list;
    /**
     * page and rows are read from the top level and are independent of data.page.
     */
    private int page;
    private int rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * total is read as sent, not computed from list.size(), so paging code must not assume the
         * two match.
         */
        private int total;
        private int page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public static class ListBean {

            /**
             * create_timestamp and now_timestamp are primitive ints, so a missing one reads 0; any
             * arithmetic on them should widen to long first, since multiplying by 1000 in int
             * overflows for any value above 2147483.
             */
            private int create_timestamp;
            /**
             * Income, rates, net value and the sharp and stddev figures are strings; a caller
             * comparing or sorting them must parse them, since in string order "10" comes before
             * "9".
             */
            private String cumulative_income;
            private String download_rate;
            private String fund_id;
            private String fund_name;
            /**
             * grade is a primitive int, so an absent grade reads 0, the same as a sent 0.
             */
            private int grade;
            private String income;
            private String nav;
            private String nav_date;
            private int now_timestamp;
            private String route_key;
            private int route_port;
            private String sharp;
            /**
             * sort_no arrives with each row; nothing here orders list by it, so list keeps the
             * order of the JSON array.
             */
            private int sort_no;
            private String stddev;

            public int getCreate_timestamp() {
                return create_timestamp;
            }

            public void setCreate_timestamp(int create_timestamp) {
                this.create_timestamp = create_timestamp;
            }

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
            }

            public String getDownload_rate() {
                return download_rate;
            }

            public void setDownload_rate(String download_rate) {
                this.download_rate = download_rate;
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

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getNav() {
                return nav;
            }

            public void setNav(String nav) {
                this.nav = nav;
            }

            public String getNav_date() {
                return nav_date;
            }

            public void setNav_date(String nav_date) {
                this.nav_date = nav_date;
            }

            public int getNow_timestamp() {
                return now_timestamp;
            }

            public void setNow_timestamp(int now_timestamp) {
                this.now_timestamp = now_timestamp;
            }

            public String getRoute_key() {
                return route_key;
            }

            public void setRoute_key(String route_key) {
                this.route_key = route_key;
            }

            public int getRoute_port() {
                return route_port;
            }

            public void setRoute_port(int route_port) {
                this.route_port = route_port;
            }

            public String getSharp() {
                return sharp;
            }

            public void setSharp(String sharp) {
                this.sharp = sharp;
            }

            public int getSort_no() {
                return sort_no;
            }

            public void setSort_no(int sort_no) {
                this.sort_no = sort_no;
            }

            public String getStddev() {
                return stddev;
            }

            public void setStddev(String stddev) {
                this.stddev = stddev;
            }
        }
    }

    public static class ListEntity {

        private String fund_id;

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }
    }
}
