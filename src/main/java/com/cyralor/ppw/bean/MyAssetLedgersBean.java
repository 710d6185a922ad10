/*
 * Holds the ledger reply. It is a BaseResponse whose data object carries portfolio totals as
 * display strings, a fund count, and one BookListBean per recorded product. Callers read
 * getData(), then the totals or getBook_list(). Each entry gives cost, share, asset, income and
 * latest NAV as strings, plus a book_id parameter. Nothing here computes or checks values: a
 * missing string stays null, a missing fund_count reads as 0, and the list is null rather than
 * empty when unset.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class MyAssetLedgersBean extends BaseResponse {

    /**
     * {
     * "data":
     * {
     * "total_asset":还是string，用来显示
     * "total_income":同上
     * "total_cost":同上
     * "fund_count":                    // 关注产品数量
     * "book_list":[{                    // 产品列表
     * "fund_id":1,                // 产品id
     * "fund_name":1,                // 产品名称
     * "total_cost":1,                // 买入成本
     * "now_share":1,                // 现有份额
     * "now_asset":1,                // 现有净值
     * "now_income":1,                // 累计收益率
     * "last_nav":1                // 最新净值
     * "asset_per":1                // 仓位占比（99:<1%,100:100%）
     * },{
     * "fund_id":2,
     * "fund_name":1,                // 产品名称
     * "total_cost":1,                // 买入成本
     * "now_share":1,                // 现有份额
     * "now_asset":1,                // 现有净值
     * "now_income":1,                // 累计收益率
     * "last_nav":1                // 最新净值
     * "asset_per":1                // 仓位占比（99:<1%,100:100%）
     * }]
     * }
     * }
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Totals are kept as the strings sent, so null means unset while text such as "0.00" is a
     * reported zero.
     */
    public static class DataBean {
        private String total_asset;
        private String total_cost;
        private String total_income;
        /**
         * Set independently of book_list, so fund_count 3 with a two-item list is stored as given.
         * Use getBook_list().size() when the count must match the items shown.
         */
        private int fund_count;
        /**
         * Null when never set; each element maps one entry of book_list.
         */
        private List<BookListBean> book_list;

        public String getTotal_asset() {
            return total_asset;
        }

        public void setTotal_asset(String total_asset) {
            this.total_asset = total_asset;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public int getFund_count() {
            return fund_count;
        }

        public void setFund_count(int fund_count) {
            this.fund_count = fund_count;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        public void setBook_list(List<BookListBean> book_list) {
            this.book_list = book_list;
        }

        /**
         * Every field is a String except last_nav_timestamp, so ids and numbers come through as
         * text, for example fund_id "1" rather than 1.
         */
        public static class BookListBean {
            /**
             * "fund_id":1,                // 产品id
             * "fund_name":1,                // 产品名称
             * "total_cost":1,                // 买入成本
             * "now_share":1,                // 现有份额
             * "now_asset":1,                // 现有净值
             * "now_income":1,                // 累计收益率
             * "last_nav":1                // 最新净值
             * "book_id":1,                // 记账本参数
             * "asset_per":30                // 仓位占比
             */
            private String fund_id;
            private String fund_name;
            private String total_cost;
            /**
             * now_share and now_asset are kept as sent. This class never relates them to last_nav,
             * so share times NAV is not checked against now_asset here.
             */
            private String now_share;
            private String now_asset;
            /**
             * A cumulative rate per the comment above, stored as text and shown as sent. Any
             * percent sign or minus sign is whatever the reply included.
             */
            private String now_income;
            private String last_nav;
            /**
             * A long with no entry in the sample; it reads as 0 when never set.
             */
            private long last_nav_timestamp;
            /**
             * Opaque string, never parsed here; it is the value the comment above names as the
             * ledger parameter.
             */
            private String book_id;
            /**
             * A String that encodes a share of the whole, with 99 standing for under 1% and 100
             * for 100% per the class comment. "99" must therefore not be shown as 99%.
             */
            private String asset_per;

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

            public String getTotal_cost() {
                return total_cost;
            }

            public void setTotal_cost(String total_cost) {
                this.total_cost = total_cost;
            }

            public String getNow_share() {
                return now_share;
            }

            public void setNow_share(String now_share) {
                this.now_share = now_share;
            }

            public String getNow_asset() {
                return now_asset;
            }

            public void setNow_asset(String now_asset) {
                this.now_asset = now_asset;
            }

            public String getNow_income() {
                return now_income;
            }

            public void setNow_income(String now_income) {
                this.now_income = now_income;
            }

            public String getLast_nav() {
                return last_nav;
            }

            public void setLast_nav(String last_nav) {
                this.last_nav = last_nav;
            }

            public long getLast_nav_timestamp() {
                return last_nav_timestamp;
            }

            public void setLast_nav_timestamp(long last_nav_timestamp) {
                this.last_nav_timestamp = last_nav_timestamp;
            }

            public String getBook_id() {
                return book_id;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public String getAsset_per() {
                return asset_per;
            }

            public void setAsset_per(String asset_per) {
                this.asset_per = asset_per;
            }
        }
    }
}
