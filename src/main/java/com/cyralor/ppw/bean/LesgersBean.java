/*
 * Holds a summary of totals with a count and a list of per-book rows, reached through getData()
 * and then getBook_list(). The totals and every row value are strings, while fund_count is an int,
 * and nothing here computes the totals from the rows or checks fund_count against the list size.
 * Each getter hands back its field unchanged, including the list reference, and each reference
 * reads null until its setter runs.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class LesgersBean extends BaseResponse {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The totals arrive as text and are not summed from book_list here; checking them against
         * the rows means parsing each row's value and adding them up.
         */
        private String total_asset;
        private String total_cost;
        private String total_income;
        /**
         * Primitive int that reads 0 when unset; it may differ from book_list.size(), since
         * nothing ties the two together.
         */
        private int fund_count;
        /**
         * getBook_list returns the stored list itself, so edits through it change this bean; it is
         * null if setBook_list never ran.
         */
        private List<BookListEntity> book_list;

        public void setTotal_asset(String total_asset) {
            this.total_asset = total_asset;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public void setBook_list(List<BookListEntity> book_list) {
            this.book_list = book_list;
        }

        public String getTotal_asset() {
            return total_asset;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public String getTotal_income() {
            return total_income;
        }

        public int getFund_count() {
            return fund_count;
        }

        public void setFund_count(int fund_count) {
            this.fund_count = fund_count;
        }

        public List<BookListEntity> getBook_list() {
            return book_list;
        }

        public static class BookListEntity {

            /**
             * asset_per is text like the other row values; nothing here derives it from now_asset
             * or from the totals.
             */
            private String asset_per;
            /**
             * A String here, unlike the int book_id in LedgerInfoBean.BaseInfoEntity and
             * LedgerInfoSaveResultBean; for example, matching int 42 means checking that
             * String.valueOf(42) equals "42".
             */
            private String book_id;
            private String now_asset;
            private String total_cost;
            private String now_income;
            private String fund_name;
            private String fund_id;
            private String last_nav_date;
            private String now_share;
            private String last_nav;

            public void setAsset_per(String asset_per) {
                this.asset_per = asset_per;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public void setNow_asset(String now_asset) {
                this.now_asset = now_asset;
            }

            public void setTotal_cost(String total_cost) {
                this.total_cost = total_cost;
            }

            public void setNow_income(String now_income) {
                this.now_income = now_income;
            }

            public void setFund_name(String fund_name) {
                this.fund_name = fund_name;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public void setLast_nav_date(String last_nav_date) {
                this.last_nav_date = last_nav_date;
            }

            public void setNow_share(String now_share) {
                this.now_share = now_share;
            }

            public void setLast_nav(String last_nav) {
                this.last_nav = last_nav;
            }

            public String getAsset_per() {
                return asset_per;
            }

            public String getBook_id() {
                return book_id;
            }

            public String getNow_asset() {
                return now_asset;
            }

            public String getTotal_cost() {
                return total_cost;
            }

            public String getNow_income() {
                return now_income;
            }

            public String getFund_name() {
                return fund_name;
            }

            public String getFund_id() {
                return fund_id;
            }

            public String getLast_nav_date() {
                return last_nav_date;
            }

            public String getNow_share() {
                return now_share;
            }

            public String getLast_nav() {
                return last_nav;
            }
        }
    }
}
