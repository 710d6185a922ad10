/*
 * Maps chart data under data as two lists of series: seven-day rate series and ten-thousand income
 * series. Each series carries a tag title, max and min bounds, and its own list of dated points,
 * all as Strings. A caller picks a series from either list and walks its point list. The two lists
 * are independent, so their lengths and order need not match.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class CurrencyFundProfitChartBean extends BaseResponse {

    /**
     * Null when the reply has no data object; both series lists sit behind it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two series lists are filled separately, and the code does not require them to have
         * the same length or matching tag titles.
         */
        private List<SevenDaysListBean> seven_days_list;
        private List<TenThousandListBean> ten_thousand_list;

        public List<SevenDaysListBean> getSeven_days_list() {
            return seven_days_list;
        }

        public void setSeven_days_list(List<SevenDaysListBean> seven_days_list) {
            this.seven_days_list = seven_days_list;
        }

        public List<TenThousandListBean> getTen_thousand_list() {
            return ten_thousand_list;
        }

        public void setTen_thousand_list(List<TenThousandListBean> ten_thousand_list) {
            this.ten_thousand_list = ten_thousand_list;
        }

        public static class SevenDaysListBean {

            /**
             * max_rate and min_rate are sent, not derived from rate_list. Code that parses them
             * must handle empty text, which makes Float.parseFloat throw NumberFormatException,
             * and null, which makes it throw NullPointerException.
             */
            private String max_rate;
            private String min_rate;
            /**
             * May be null or empty even when the bounds are present, so plotting code checks it
             * before reading points.
             */
            private List<RateListBean> rate_list;
            private String tag_title;

            public String getMax_rate() {
                return max_rate;
            }

            public void setMax_rate(String max_rate) {
                this.max_rate = max_rate;
            }

            public String getMin_rate() {
                return min_rate;
            }

            public void setMin_rate(String min_rate) {
                this.min_rate = min_rate;
            }

            public List<RateListBean> getRate_list() {
                return rate_list;
            }

            public void setRate_list(List<RateListBean> rate_list) {
                this.rate_list = rate_list;
            }

            public String getTag_title() {
                return tag_title;
            }

            public void setTag_title(String tag_title) {
                this.tag_title = tag_title;
            }

            /**
             * One point of a rate series: a publish date and a rate, both text, so plotting needs
             * each one parsed.
             */
            public static class RateListBean {

                private String publish_date;
                private String publish_income_rate;

                public String getPublish_date() {
                    return publish_date;
                }

                public void setPublish_date(String publish_date) {
                    this.publish_date = publish_date;
                }

                public String getPublish_income_rate() {
                    return publish_income_rate;
                }

                public void setPublish_income_rate(String publish_income_rate) {
                    this.publish_income_rate = publish_income_rate;
                }
            }
        }

        /**
         * Same layout as SevenDaysListBean under income names: income_list, max_income and
         * min_income. The two classes share no supertype, so code handling both series must call
         * the matching getters for each.
         */
        public static class TenThousandListBean {

            private List<IncomeListBean> income_list;
            private String max_income;
            private String min_income;
            /**
             * tag_title is the only field with the same name in both series classes.
             */
            private String tag_title;

            public List<IncomeListBean> getIncome_list() {
                return income_list;
            }

            public void setIncome_list(List<IncomeListBean> income_list) {
                this.income_list = income_list;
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

            public String getTag_title() {
                return tag_title;
            }

            public void setTag_title(String tag_title) {
                this.tag_title = tag_title;
            }

            /**
             * Holds the same two-field shape as RateListBean under different key names,
             * publish_income versus publish_income_rate. A row sent with the other class's key
             * leaves this value null.
             */
            public static class IncomeListBean {

                private String publish_date;
                private String publish_income;

                public String getPublish_date() {
                    return publish_date;
                }

                public void setPublish_date(String publish_date) {
                    this.publish_date = publish_date;
                }

                public String getPublish_income() {
                    return publish_income;
                }

                public void setPublish_income(String publish_income) {
                    this.publish_income = publish_income;
                }
            }
        }
    }
}
