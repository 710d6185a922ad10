/*
 * Models a chart reply nested four levels deep. data holds a title and a list of series, and each
 * series has its own title plus a nested object with the dated points and separate max and min
 * strings. Walking it needs a null check at each level, because any absent key leaves that whole
 * branch null. Values stay as text for the caller to parse.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class FundDetailChartBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String index_title;
        /**
         * The element type is ListBeanX, so it does not clash with the ListBean declared deeper
         * inside TrendDicBean.
         */
        private List<ListBeanX> list;

        public String getIndex_title() {
            return index_title;
        }

        public void setIndex_title(String index_title) {
            this.index_title = index_title;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {

            private String title;
            private TrendDicBean trend_dic;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TrendDicBean getTrend_dic() {
                return trend_dic;
            }

            public void setTrend_dic(TrendDicBean trend_dic) {
                this.trend_dic = trend_dic;
            }

            /**
             * Inside this class the bare name ListBean resolves to the nested
             * TrendDicBean.ListBean below, not to a ListBean declared anywhere else.
             */
            public static class TrendDicBean {

                private List<ListBean> list;
                /**
                 * max_income and min_income arrive as their own strings and are not derived from
                 * list here, so any bounds a chart uses are exactly what the reply sent.
                 */
                private String max_income;
                private String min_income;

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public String getMax_income() {
                    return max_income;
                }

                public void setMax_income(String max_income) {
                    this.max_income = max_income;
                }

                public String getMin_income() {
                    return min_income;
                }

                public void setMin_income(String min_income) {
                    this.min_income = min_income;
                }

                public static class ListBean {

                    /**
                     * Each point pairs fund_income and index_income for one price_date, and either
                     * can be null independently of the other.
                     */
                    private String fund_income;
                    private String index_income;
                    private String price_date;

                    public String getFund_income() {
                        return fund_income;
                    }

                    public void setFund_income(String fund_income) {
                        this.fund_income = fund_income;
                    }

                    public String getIndex_income() {
                        return index_income;
                    }

                    public void setIndex_income(String index_income) {
                        this.index_income = index_income;
                    }

                    public String getPrice_date() {
                        return price_date;
                    }

                    public void setPrice_date(String price_date) {
                        this.price_date = price_date;
                    }
                }
            }
        }
    }
}
