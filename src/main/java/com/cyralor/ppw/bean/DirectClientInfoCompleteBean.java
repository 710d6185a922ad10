/*
 * Holds one data object with an int income_range, an int fixed_investment_status and two lists of
 * integer preference codes. Each value is stored and returned as given through setters and getters
 * on a BaseResponse subclass.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DirectClientInfoCompleteBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int here, so it reads 0 when not set, unlike the String field of the same name in
         * DirectClientDetailBean, which reads null.
         */
        private int income_range;
        private int fixed_investment_status;
        /**
         * The list reference is kept exactly as passed. A null element throws NullPointerException
         * when unboxed into an int.
         */
        private List<Integer> strategic_preference_list;
        private List<Integer> financial_preference_list;

        public int getIncome_range() {
            return income_range;
        }

        public void setIncome_range(int income_range) {
            this.income_range = income_range;
        }

        public int getFixed_investment_status() {
            return fixed_investment_status;
        }

        public void setFixed_investment_status(int fixed_investment_status) {
            this.fixed_investment_status = fixed_investment_status;
        }

        public List<Integer> getStrategic_preference_list() {
            return strategic_preference_list;
        }

        public void setStrategic_preference_list(List<Integer> strategic_preference_list) {
            this.strategic_preference_list = strategic_preference_list;
        }

        public List<Integer> getFinancial_preference_list() {
            return financial_preference_list;
        }

        public void setFinancial_preference_list(List<Integer> financial_preference_list) {
            this.financial_preference_list = financial_preference_list;
        }
    }
}
