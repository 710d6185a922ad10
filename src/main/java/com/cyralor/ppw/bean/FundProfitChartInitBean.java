/*
 * Carries a chart's initial data: NavTrendDicBean holds an int key and a title for an index and
 * for an interval, two lists of key/title entries, and a TrendDicBean. FundProfitChartQueryBean
 * carries the same TrendDicBean type, so data from either response has the same shape. Nothing
 * here links the keys to the list entries or checks them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class FundProfitChartInitBean extends BaseResponse {

    private NavTrendDicBean data;

    public NavTrendDicBean getData() {
        return data;
    }

    public void setData(NavTrendDicBean data) {
        this.data = data;
    }

    public static class NavTrendDicBean {

        /**
         * An int, so a missing value reads as 0 and can't be told apart from a real key of 0; the
         * same holds for interval_key.
         */
        private int index_key;
        private String index_title;
        private int interval_key;
        private String interval_title;
        private TrendDicBean trend_dic;

        public int getIndex_key() {
            return index_key;
        }

        public void setIndex_key(int index_key) {
            this.index_key = index_key;
        }

        public String getIndex_title() {
            return index_title;
        }

        public void setIndex_title(String index_title) {
            this.index_title = index_title;
        }

        public int getInterval_key() {
            return interval_key;
        }

        public void setInterval_key(int interval_key) {
            this.interval_key = interval_key;
        }

        public String getInterval_title() {
            return interval_title;
        }

        public void setInterval_title(String interval_title) {
            this.interval_title = interval_title;
        }

        public TrendDicBean getTrend_dic() {
            return trend_dic;
        }

        public void setTrend_dic(TrendDicBean trend_dic) {
            this.trend_dic = trend_dic;
        }

        /**
         * Declared after the accessors above, which has no effect on behaviour in Java. Null when
         * never set, and returned by reference rather than copied.
         */
        private List<IndexListBean> index_list;

        public List<IndexListBean> getIndex_list() {
            return index_list;
        }

        public void setIndex_list(List<IndexListBean> index_list) {
            this.index_list = index_list;
        }

        private List<IntervalListBean> interval_list;

        public List<IntervalListBean> getInterval_list() {
            return interval_list;
        }

        public void setInterval_list(List<IntervalListBean> interval_list) {
            this.interval_list = interval_list;
        }

        /**
         * Has the same two fields as IndexListBean but is a separate type, so a list of one can't
         * be assigned to a field expecting the other; converting between them means copying key
         * and title for each entry.
         */
        public static class IntervalListBean {

            private int key;
            private String title;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class IndexListBean {

            private int key;
            private String title;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
