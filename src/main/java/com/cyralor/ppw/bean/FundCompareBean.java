/*
 * Holds a side-by-side comparison reply. data carries four independent parts: company_list,
 * element_list and manager_list as lists of per-fund rows, and income_dic with a shared cycle_list
 * plus one income row per fund. Every row type repeats fund_id or fund_name, which is the only
 * thing that lets a caller line up rows across the lists. Nothing here joins them or checks that
 * the lists match in length or order. Every leaf value is a String, so numbers, dates and rates
 * arrive as text, and any parsing falls to the caller.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class FundCompareBean extends BaseResponse {

    /**
     * Null when the reply has no data key; all four parts hang off this one object.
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
         * Each list is filled on its own from the reply. One can be null or empty while the others
         * hold rows, so code that builds a table from them should guard each list separately.
         */
        private List<CompanyListBean> company_list;
        private List<ElementListBean> element_list;
        private IncomeDicBean income_dic;
        private List<ManagerListBean> manager_list;

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public List<ElementListBean> getElement_list() {
            return element_list;
        }

        public void setElement_list(List<ElementListBean> element_list) {
            this.element_list = element_list;
        }

        public IncomeDicBean getIncome_dic() {
            return income_dic;
        }

        public void setIncome_dic(IncomeDicBean income_dic) {
            this.income_dic = income_dic;
        }

        public List<ManagerListBean> getManager_list() {
            return manager_list;
        }

        public void setManager_list(List<ManagerListBean> manager_list) {
            this.manager_list = manager_list;
        }

        /**
         * A company-side row whose fund_id and fund_name copies are what let a caller match it to
         * rows in the other lists.
         */
        public static class CompanyListBean {

            /**
             * asset_size and fund_count are text, so comparing them as numbers needs parsing.
             * Comparing the strings directly puts "9" after "10", because '9' sorts after '1'.
             */
            private String asset_size;
            private String company_name;
            /**
             * create_date is kept as the raw string; no date format is enforced here.
             */
            private String create_date;
            private String fund_count;
            private String fund_id;
            private String fund_name;
            private String location_city;

            public String getAsset_size() {
                return asset_size;
            }

            public void setAsset_size(String asset_size) {
                this.asset_size = asset_size;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getFund_count() {
                return fund_count;
            }

            public void setFund_count(String fund_count) {
                this.fund_count = fund_count;
            }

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

            public String getLocation_city() {
                return location_city;
            }

            public void setLocation_city(String location_city) {
                this.location_city = location_city;
            }
        }

        /**
         * The widest row type, with thirteen String fields per fund; none is parsed, checked or
         * derived from another.
         */
        public static class ElementListBean {

            private String add_point;
            /**
             * buy_fee_rate and ransom_fee_rate are strings, so any text the reply sends, symbols
             * included, passes through untouched. Turning either one into a number is left to the
             * caller.
             */
            private String buy_fee_rate;
            private String buy_point;
            private String cut_point;
            private String fund_id;
            private String fund_name;
            private String fund_type;
            private String investment_strategy;
            private String managementfee_consult;
            private String open_date;
            private String performance_reward;
            private String ransom_fee_rate;
            private String warn_point;

            public String getAdd_point() {
                return add_point;
            }

            public void setAdd_point(String add_point) {
                this.add_point = add_point;
            }

            public String getBuy_fee_rate() {
                return buy_fee_rate;
            }

            public void setBuy_fee_rate(String buy_fee_rate) {
                this.buy_fee_rate = buy_fee_rate;
            }

            public String getBuy_point() {
                return buy_point;
            }

            public void setBuy_point(String buy_point) {
                this.buy_point = buy_point;
            }

            public String getCut_point() {
                return cut_point;
            }

            public void setCut_point(String cut_point) {
                this.cut_point = cut_point;
            }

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

            public String getFund_type() {
                return fund_type;
            }

            public void setFund_type(String fund_type) {
                this.fund_type = fund_type;
            }

            public String getInvestment_strategy() {
                return investment_strategy;
            }

            public void setInvestment_strategy(String investment_strategy) {
                this.investment_strategy = investment_strategy;
            }

            public String getManagementfee_consult() {
                return managementfee_consult;
            }

            public void setManagementfee_consult(String managementfee_consult) {
                this.managementfee_consult = managementfee_consult;
            }

            public String getOpen_date() {
                return open_date;
            }

            public void setOpen_date(String open_date) {
                this.open_date = open_date;
            }

            public String getPerformance_reward() {
                return performance_reward;
            }

            public void setPerformance_reward(String performance_reward) {
                this.performance_reward = performance_reward;
            }

            public String getRansom_fee_rate() {
                return ransom_fee_rate;
            }

            public void setRansom_fee_rate(String ransom_fee_rate) {
                this.ransom_fee_rate = ransom_fee_rate;
            }

            public String getWarn_point() {
                return warn_point;
            }

            public void setWarn_point(String warn_point) {
                this.warn_point = warn_point;
            }
        }

        /**
         * cycle_list is held once for the whole group, while each row carries its own
         * cycle_income_list. Nothing checks that a row's list matches cycle_list in size. A caller
         * pairing them by index needs a bounds check: a row of 3 values against a cycle_list of 4
         * leaves index 3 without a value.
         */
        public static class IncomeDicBean {

            private List<IncomeListBean> income_list;
            private List<String> cycle_list;

            public List<IncomeListBean> getIncome_list() {
                return income_list;
            }

            public void setIncome_list(List<IncomeListBean> income_list) {
                this.income_list = income_list;
            }

            public List<String> getCycle_list() {
                return cycle_list;
            }

            public void setCycle_list(List<String> cycle_list) {
                this.cycle_list = cycle_list;
            }

            public static class IncomeListBean {

                /**
                 * Values stay strings in reply order; an absent list reads null rather than empty.
                 */
                private List<String> cycle_income_list;
                /**
                 * IncomeListBean carries fund_name but no fund_id, so matching it to rows in the
                 * other lists can only go by name.
                 */
                private String fund_name;

                public List<String> getCycle_income_list() {
                    return cycle_income_list;
                }

                public void setCycle_income_list(List<String> cycle_income_list) {
                    this.cycle_income_list = cycle_income_list;
                }

                public String getFund_name() {
                    return fund_name;
                }

                public void setFund_name(String fund_name) {
                    this.fund_name = fund_name;
                }
            }
        }

        /**
         * A manager row tied to a fund by fund_id and fund_name; career_background and
         * working_life are free text kept exactly as sent.
         */
        public static class ManagerListBean {

            private String career_background;
            private String fund_id;
            private String fund_name;
            private String manager_name;
            private String working_life;

            public String getCareer_background() {
                return career_background;
            }

            public void setCareer_background(String career_background) {
                this.career_background = career_background;
            }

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

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getWorking_life() {
                return working_life;
            }

            public void setWorking_life(String working_life) {
                this.working_life = working_life;
            }
        }
    }
}
