/*
 * Holds one fund manager's profile page as plain mutable state: personal and company information,
 * collect and request status, evaluation scores, news items and yearly profit rows. Every member
 * is a field with a getter and setter that store and return references as given, with no checks.
 * Unset object fields stay null, while ints, floats and the boolean default to 0 or false. Most
 * figures are strings that callers must parse; the evaluation scores are floats. The nested types
 * are static and separate from like-named types in other beans, even where their fields match.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseBean;

import java.util.List;

public class ManagerBaseInfoBean extends BaseBean {

    /**
     * Null until set, so readers must check it before calling its getters.
     */
    private InformationBean information;
    private CollectInfoBean collect_info;
    private RequestInfo request_info;
    /**
     * Null until set. Once set, each score inside still reads 0.0 unless its own setter was
     * called.
     */
    private EvaluateInfoBean evaluate_info;
    /**
     * False when never set. It is read through is_empty(), not through a getter with a get or is
     * prefix.
     */
    private boolean is_empty;
    /**
     * The getter returns this list itself, so a caller that changes it changes the bean.
     */
    private List<NewsListBean> news_list;
    /**
     * A list of ProfitListBean lists. Nothing here ties its size to profit_year, so code pairing
     * the two by index must check both sizes.
     */
    private List<List<ProfitListBean>> profit_list;
    private List<String> profit_year;
    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }

    public List<List<ProfitListBean>> getProfit_list() {
        return profit_list;
    }

    public void setProfit_list(List<List<ProfitListBean>> profit_list) {
        this.profit_list = profit_list;
    }

    public CollectInfoBean getCollect_info() {
        return collect_info;
    }

    public void setCollect_info(CollectInfoBean collect_info) {
        this.collect_info = collect_info;
    }

    public List<String> getProfit_year() {
        return profit_year;
    }

    public void setProfit_year(List<String> profit_year) {
        this.profit_year = profit_year;
    }

    public RequestInfo getRequest_info() {
        return request_info;
    }

    public void setRequest_info(RequestInfo request_info) {
        this.request_info = request_info;
    }

    public void setEvaluate_info(EvaluateInfoBean evaluate_info) {
        this.evaluate_info = evaluate_info;
    }

    public EvaluateInfoBean getEvaluate_info() {
        return evaluate_info;
    }

    /**
     * This getter is named after the field rather than getIs_empty or isIs_empty. Code that finds
     * accessors by the usual get or is prefix will not pair it with setIs_empty, so callers must
     * use these exact names.
     */
    public boolean is_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    /**
     * Manager details. Every value is a string, counts and incomes included, so fund_count must be
     * parsed before it can be used as a number.
     */
    public static class InformationBean {

        private String manager_id;
        private String manager_name;
        private String img_src;
        private String manager_profile;
        private String company_name;
        private String company_id;
        private String highest_degree;
        private String fund_count;
        private String cumulative_income;
        private String year_income;
        private String working_life;
        private String position;
        private String career_background;
        private String company_full_name;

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

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getManager_profile() {
            return manager_profile;
        }

        public void setManager_profile(String manager_profile) {
            this.manager_profile = manager_profile;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getHighest_degree() {
            return highest_degree;
        }

        public void setHighest_degree(String highest_degree) {
            this.highest_degree = highest_degree;
        }

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
        }

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }

        public String getWorking_life() {
            return working_life;
        }

        public void setWorking_life(String working_life) {
            this.working_life = working_life;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCareer_background() {
            return career_background;
        }

        public void setCareer_background(String career_background) {
            this.career_background = career_background;
        }

        public String getCompany_full_name() {
            return company_full_name;
        }

        public void setCompany_full_name(String company_full_name) {
            this.company_full_name = company_full_name;
        }
    }

    /**
     * One news item, reduced to an id and a title, both strings.
     */
    public static class NewsListBean {

        private String news_id;
        private String news_title;

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }
    }

    /**
     * One profit cell: a title and a count, both strings. This type is distinct from
     * ManagerCompanyBean.ProfitListBean, so a list of one cannot be assigned to a list of the
     * other.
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
     * Collect state. collect_status and collect_type are ints that read 0 when unset, so a stored
     * 0 cannot be told apart from a missing value here.
     */
    public static class CollectInfoBean {

        private String collect_id;
        private int collect_status;
        private int collect_type;

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public void setCollect_type(int collect_type) {
            this.collect_type = collect_type;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public int getCollect_type() {
            return collect_type;
        }
    }

    /**
     * Request state. Unlike CollectInfoBean, its type is a string, while its status is an int that
     * defaults to 0.
     */
    public static class RequestInfo{

        private String request_id;
        private int request_status;
        private String request_type;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getRequest_type() {
            return request_type;
        }

        public void setRequest_type(String request_type) {
            this.request_type = request_type;
        }

        public int getRequest_status() {
            return request_status;
        }

        public void setRequest_status(int request_status) {
            this.request_status = request_status;
        }
    }

    /**
     * Five evaluation scores as primitive floats, each 0.0 until set. Two fields are declared
     * above the setters and three below them; Java allows this, and the order has no effect on
     * behaviour.
     */
    public static class EvaluateInfoBean {

        private float profit_ability;
        private float working_time;

        public void setPerformance_stability(float performance_stability) {
            this.performance_stability = performance_stability;
        }

        public void setProfit_ability(float profit_ability) {
            this.profit_ability = profit_ability;
        }

        public void setRisk_ability(float risk_ability) {
            this.risk_ability = risk_ability;
        }

        public void setStyle_stability(float style_stability) {
            this.style_stability = style_stability;
        }

        public void setWorking_time(float working_time) {
            this.working_time = working_time;
        }

        /**
         * Declared below the setters that write them. Like the two fields above, these start at
         * 0.0.
         */
        private float performance_stability;
        private float risk_ability;
        private float style_stability;

        public float getPerformance_stability() {
            return performance_stability;
        }

        public float getProfit_ability() {
            return profit_ability;
        }

        public float getRisk_ability() {
            return risk_ability;
        }

        public float getStyle_stability() {
            return style_stability;
        }

        public float getWorking_time() {
            return working_time;
        }
    }
}
