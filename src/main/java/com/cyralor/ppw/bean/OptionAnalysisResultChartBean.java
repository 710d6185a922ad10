/*
 * Holds the data for two charts of an analysed combination: a nav chart in NavInfoBean and a
 * drawdown chart in DrawdownInfoBean, each with a caption string (nav_text, drawdown_text) on
 * DataBean. Point data comes as lists of date strings along one axis and Float values. NavInfoBean
 * holds a list of series rather than a single series. Bounds such as max_nav or min_drawdown are
 * Strings kept beside the lists, not computed from them, and accessors only assign and return
 * references.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class OptionAnalysisResultChartBean extends BaseResponse {

    /**
     * Null until setData is called. Both info blocks inside it may also be null, independently of
     * each other.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nav_text;
        private String drawdown_text;
        private DrawdownInfoBean drawdown_info;
        private NavInfoBean nav_info;

        public String getNav_text() {
            return nav_text;
        }

        public void setNav_text(String nav_text) {
            this.nav_text = nav_text;
        }

        public String getDrawdown_text() {
            return drawdown_text;
        }

        public void setDrawdown_text(String drawdown_text) {
            this.drawdown_text = drawdown_text;
        }

        public DrawdownInfoBean getDrawdown_info() {
            return drawdown_info;
        }

        public void setDrawdown_info(DrawdownInfoBean drawdown_info) {
            this.drawdown_info = drawdown_info;
        }

        public NavInfoBean getNav_info() {
            return nav_info;
        }

        public void setNav_info(NavInfoBean nav_info) {
            this.nav_info = nav_info;
        }

        public static class NavInfoBean {

            /**
             * max_nav and min_nav are supplied strings, not derived from nav_list, so they can
             * disagree with the plotted values. For example, a nav_list maximum of 1.2 with
             * max_nav set to "1.1" is stored as is.
             */
            private String max_nav;
            private String min_nav;
            private List<String> title_arr;
            private List<String> date_arr;
            /**
             * Each inner list is one series of Float values. title_arr, date_arr and nav_list are
             * set separately, and nothing checks that their lengths match. Elements are boxed
             * Floats, so a null element throws NullPointerException when unboxed to float.
             */
            private List<List<Float>> nav_list;

            public void setMax_nav(String max_nav) {
                this.max_nav = max_nav;
            }

            public void setMin_nav(String min_nav) {
                this.min_nav = min_nav;
            }

            public void setTitle_arr(List<String> title_arr) {
                this.title_arr = title_arr;
            }

            public void setDate_arr(List<String> date_arr) {
                this.date_arr = date_arr;
            }

            public void setNav_list(List<List<Float>> nav_list) {
                this.nav_list = nav_list;
            }

            public String getMax_nav() {
                return max_nav;
            }

            public String getMin_nav() {
                return min_nav;
            }

            public List<String> getTitle_arr() {
                return title_arr;
            }

            public List<String> getDate_arr() {
                return date_arr;
            }

            public List<List<Float>> getNav_list() {
                return nav_list;
            }
        }

        public static class DrawdownInfoBean {

            private String min_drawdown;
            private String max_drawdown;
            private String end_date;
            private List<String> date_arr;
            /**
             * A single series, unlike nav_list. Its length is not tied to date_arr by any check,
             * and end_date is a separate string rather than the last date_arr entry.
             */
            private List<Float> drawdown_arr;

            public void setMin_drawdown(String min_drawdown) {
                this.min_drawdown = min_drawdown;
            }

            public void setMax_drawdown(String max_drawdown) {
                this.max_drawdown = max_drawdown;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public void setDate_arr(List<String> date_arr) {
                this.date_arr = date_arr;
            }

            public void setDrawdown_arr(List<Float> drawdown_arr) {
                this.drawdown_arr = drawdown_arr;
            }

            public String getMin_drawdown() {
                return min_drawdown;
            }

            public String getMax_drawdown() {
                return max_drawdown;
            }

            public String getEnd_date() {
                return end_date;
            }

            public List<String> getDate_arr() {
                return date_arr;
            }

            public List<Float> getDrawdown_arr() {
                return drawdown_arr;
            }
        }
    }
}
