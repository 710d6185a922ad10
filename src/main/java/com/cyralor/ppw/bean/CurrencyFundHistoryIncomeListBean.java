/*
 * Maps a history table under data whose rows each hold a date, a seven-day rate and a
 * per-ten-thousand income, all as Strings. A caller reads getData().getList() after checking both
 * for null, then formats or parses the text itself.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class CurrencyFundHistoryIncomeListBean extends BaseResponse {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Rows keep the reply's order, and nothing here sorts them by income_date. Because it
             * is a String, sorting it as text orders correctly only if every date shares one
             * fixed-width format.
             */
            private String income_date;
            private String seven_days_income_rate;
            private String ten_thousand_income;

            public String getIncome_date() {
                return income_date;
            }

            public void setIncome_date(String income_date) {
                this.income_date = income_date;
            }

            public String getSeven_days_income_rate() {
                return seven_days_income_rate;
            }

            public void setSeven_days_income_rate(String seven_days_income_rate) {
                this.seven_days_income_rate = seven_days_income_rate;
            }

            public String getTen_thousand_income() {
                return ten_thousand_income;
            }

            public void setTen_thousand_income(String ten_thousand_income) {
                this.ten_thousand_income = ten_thousand_income;
            }
        }
    }
}
