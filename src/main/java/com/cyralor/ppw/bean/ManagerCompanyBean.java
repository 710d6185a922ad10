/*
 * Holds one fund company's page as plain mutable state: company information with its core people,
 * a trend series, and yearly profit rows. Every member is a field with a getter and setter that
 * store and return references as given, with no checks or copies. Unset objects stay null and
 * is_empty stays false. Figures such as registered assets, fund count and incomes are strings that
 * callers must parse. The trend field uses CompanyDetailBaseInfoBean's trend type, not the
 * TrendInfoBean declared at the end of this file, so changing one of these types does not change
 * the other.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseBean;

import java.util.List;

public class ManagerCompanyBean extends BaseBean {

    private InformationBean information;
    /**
     * Typed as CompanyDetailBaseInfoBean.TrendInfoBean. This file's own TrendInfoBean shares the
     * simple name but is a different type and cannot be assigned here.
     */
    private CompanyDetailBaseInfoBean.TrendInfoBean trend_info;
    /**
     * False unless set. It is read through is_empty(), which has no get or is prefix.
     */
    private boolean is_empty;
    /**
     * A list of ProfitListBean lists. Its size is not tied to profit_year here, so pairing the two
     * by index needs a size check.
     */
    private List<List<ProfitListBean>> profit_list;
    private List<String> profit_year;

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public List<List<ProfitListBean>> getProfit_list() {
        return profit_list;
    }

    public void setProfit_list(List<List<ProfitListBean>> profit_list) {
        this.profit_list = profit_list;
    }

    public List<String> getProfit_year() {
        return profit_year;
    }

    public void setProfit_year(List<String> profit_year) {
        this.profit_year = profit_year;
    }

    public CompanyDetailBaseInfoBean.TrendInfoBean getTrend_info() {
        return trend_info;
    }

    public void setTrend_info(CompanyDetailBaseInfoBean.TrendInfoBean trend_info) {
        this.trend_info = trend_info;
    }

    public boolean is_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    /**
     * Company details. Every scalar value is a string, and core_people holds the people listed for
     * the company as name and id pairs.
     */
    public static class InformationBean {

        private String company_id;
        private String company_name;
        private String full_name;
        private String company_profile;
        private String register_assets;
        private String location_city;
        private String create_date;
        private String fund_count;
        private String cumulative_income;
        private String year_income;
        private String register_number;
        private String img_src;
        /**
         * Null until set. The getter hands back this list itself, not a copy.
         */
        private List<CorePeopleBean> core_people;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_profile() {
            return company_profile;
        }

        public void setCompany_profile(String company_profile) {
            this.company_profile = company_profile;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getLocation_city() {
            return location_city;
        }

        public void setLocation_city(String location_city) {
            this.location_city = location_city;
        }

        public String getRegister_assets() {
            return register_assets;
        }

        public void setRegister_assets(String register_assets) {
            this.register_assets = register_assets;
        }

        public String getRegister_number() {
            return register_number;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }

        public List<CorePeopleBean> getCore_people() {
            return core_people;
        }

        public void setCore_people(List<CorePeopleBean> core_people) {
            this.core_people = core_people;
        }

        /**
         * One core person: a manager name and a manager id, both strings.
         */
        public static class CorePeopleBean {

            private String manager_name;
            private String manager_id;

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
        }
    }

    /**
     * Has the same two string fields as ManagerBaseInfoBean.ProfitListBean but is a separate type,
     * so values must be copied field by field to move between the two.
     */
    public static class ProfitListBean {

        private String profit_title;
        private String profit_count;

        public String getProfit_count() {
            return profit_count;
        }

        public void setProfit_count(String profit_count) {
            this.profit_count = profit_count;
        }

        public String getProfit_title() {
            return profit_title;
        }

        public void setProfit_title(String profit_title) {
            this.profit_title = profit_title;
        }
    }

    /**
     * A trend series whose bounds are primitive floats, so unset bounds read 0.0. date_arr and
     * trend are lists that stay null until set.
     */
    public static class TrendInfoBean {

        private float min_trend;
        private float max_trend;
        private List<String> date_arr;
        /**
         * Boxed Floats, so an element may be null, and unboxing it to float would throw. Nothing
         * here keeps its length equal to that of date_arr.
         */
        private List<Float> trend;

        public void setMin_trend(float min_trend) {
            this.min_trend = min_trend;
        }

        public void setMax_trend(float max_trend) {
            this.max_trend = max_trend;
        }

        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public void setTrend(List<Float> trend) {
            this.trend = trend;
        }

        public float getMin_trend() {
            return min_trend;
        }

        public float getMax_trend() {
            return max_trend;
        }

        public List<String> getDate_arr() {
            return date_arr;
        }

        public List<Float> getTrend() {
            return trend;
        }
    }
}
