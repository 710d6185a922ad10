/*
 * Models one page of a manager ranking in the same layout as the company and fund ranking replies:
 * data.list holds the rows, data.total and data.page describe the paging, and the top level has
 * its own list, page and rows. Each row describes a manager by id, name, img_src, working_life and
 * income, with a fund's name, count, net value, value date and cumulative income, plus route_key,
 * route_port and sort_no.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RankManagerBean extends BaseResponse {

    private DataBean data;
    /**
     * Top-level list elements are ListEntity, which has no fields, so none of their keys are kept
     * and only the element count survives.
     */
    private List<ListEntity> list;
    /**
     * Top-level page and rows are independent of data.page and data.total; nothing here checks
     * them against each other.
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
         * total is not computed from list, so paging logic has to read it rather than count the
         * rows it received.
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
             * fund_count, like the income, net value and working_life fields, is a string, so
             * sorting or summing needs a parse, since as text "12" sorts before "3".
             */
            private String fund_count;
            private String fund_cumulative_income;
            private String fund_name;
            private String fund_nav;
            private String fund_nav_date;
            /**
             * img_src is kept exactly as sent and is null when the row has none.
             */
            private String img_src;
            private String income;
            /**
             * manager_id is a string like the other ids in these replies, so compare it with
             * equals.
             */
            private String manager_id;
            private String manager_name;
            private String route_key;
            /**
             * route_port and sort_no are primitive ints, so absent values read 0, which equals a
             * sent 0.
             */
            private int route_port;
            private int sort_no;
            private String working_life;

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

            public String getImg_src() {
                return img_src;
            }

            public void setImg_src(String img_src) {
                this.img_src = img_src;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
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

            public String getWorking_life() {
                return working_life;
            }

            public void setWorking_life(String working_life) {
                this.working_life = working_life;
            }
        }
    }

    public static class ListEntity {

    }
}
