/*
 * Models one page of a company ranking: the ranked rows arrive in data.list with data.total and
 * data.page beside them, while the top level carries its own list, page and rows. Each data.list
 * row holds company fields (id, name, city, create_year, cumulative income, fund count) and one
 * fund's name, net value, value date and cumulative income, plus route_key, route_port and
 * sort_no. Nested objects are null when absent, so getData().getList() needs null checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RankCompanyBean extends BaseResponse {

    private DataBean data;
    /**
     * Elements of the top-level list are built as ListEntity, which declares no fields, so none of
     * their keys are kept and only the element count survives.
     */
    private List<ListEntity> list;
    /**
     * Top-level page and rows are read from a different JSON level than data.page, and nothing
     * here keeps the two page values equal.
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
         * total is taken as sent and is not computed from the size of list, so the two can differ;
         * for example total 120 with a list of 20 rows for one page.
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

            private String city;
            private String company_id;
            private String company_name;
            private String create_year;
            /**
             * Income, count, net value and date fields are all strings, so any numeric use needs a
             * parse and a null check first.
             */
            private String cumulative_income;
            private String fund_count;
            private String fund_cumulative_income;
            private String fund_name;
            private String fund_nav;
            private String fund_nav_date;
            private String route_key;
            /**
             * route_port and sort_no are primitive ints, so an absent value reads 0 and cannot be
             * told from a sent 0.
             */
            private int route_port;
            private int sort_no;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCreate_year() {
                return create_year;
            }

            public void setCreate_year(String create_year) {
                this.create_year = create_year;
            }

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
            }

            public String getFund_count() {
                return fund_count;
            }

            public void setFund_count(String fund_count) {
                this.fund_count = fund_count;
            }

            public String getFund_cumulative_income() {
                return fund_cumulative_income;
            }

            public void setFund_cumulative_income(String fund_cumulative_income) {
                this.fund_cumulative_income = fund_cumulative_income;
            }

            public String getFund_name() {
                return fund_name;
            }

            public void setFund_name(String fund_name) {
                this.fund_name = fund_name;
            }

            public String getFund_nav() {
                return fund_nav;
            }

            public void setFund_nav(String fund_nav) {
                this.fund_nav = fund_nav;
            }

            public String getFund_nav_date() {
                return fund_nav_date;
            }

            public void setFund_nav_date(String fund_nav_date) {
                this.fund_nav_date = fund_nav_date;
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

            public int getSort_no() {
                return sort_no;
            }

            public void setSort_no(int sort_no) {
                this.sort_no = sort_no;
            }
        }
    }

    public static class ListEntity {

    }
}
