/*
 * Holds one detail payload reached through getData(), which groups several sections: a set of
 * basic string fields, a section of five string fields under evaluate_dic, an owned-funds section
 * and a related-articles section that each hold a total and a list, an operation section holding
 * collect and request states, plus an emptiness flag and a url. All nested types are static member
 * classes, so they can be created without an enclosing instance. Each section and list reads null
 * until its setter runs, so a caller must null-check every step of a path such as
 * getData().getOper_dic().getCollect_dic().
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class ManagerDetailBean extends BaseResponse {

    /**
     * Null until setData runs, and every read of a section starts here.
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
         * own_fund_dic and relate_article_dic each hold a total plus a list; a null section and a
         * section with an empty list are different states that a caller has to tell apart.
         */
        private OwnFundDicBean own_fund_dic;
        private RelateArticleDic relate_article_dic;
        /**
         * basic_dic and evaluate_dic can each be null independently of the other sections.
         */
        private BasicDicBean basic_dic;
        private EvaluateDicBean evaluate_dic;
        /**
         * Defaults to false; its getter is named is_empty() while the setter is setIs_empty, so
         * calling code must use those exact names.
         */
        private boolean is_empty;

        /**
         * Held alongside the sections as text, with no format check here.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean is_empty() {
            return is_empty;
        }

        public void setIs_empty(boolean is_empty) {
            this.is_empty = is_empty;
        }

        public BasicDicBean getBasic_dic() {
            return basic_dic;
        }

        public void setBasic_dic(BasicDicBean basic_dic) {
            this.basic_dic = basic_dic;
        }

        public EvaluateDicBean getEvaluate_dic() {
            return evaluate_dic;
        }

        public void setEvaluate_dic(EvaluateDicBean evaluate_dic) {
            this.evaluate_dic = evaluate_dic;
        }

        public OwnFundDicBean getOwn_fund_dic() {
            return own_fund_dic;
        }

        public void setOwn_fund_dic(OwnFundDicBean own_fund_dic) {
            this.own_fund_dic = own_fund_dic;
        }

        public RelateArticleDic getRelate_article_dic() {
            return relate_article_dic;
        }

        public void setRelate_article_dic(RelateArticleDic relate_article_dic) {
            this.relate_article_dic = relate_article_dic;
        }

        /**
         * Declared after the other members but part of the same object; it reads null until
         * setOper_dic runs, and its collect and request parts may each be null on their own.
         */
        private OperationInfo oper_dic;

        public OperationInfo getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperationInfo oper_dic) {
            this.oper_dic = oper_dic;
        }

        /**
         * Only groups the two state objects and adds no logic, so reading a state takes two null
         * checks: one on the OperationInfo and one on its part.
         */
        public static class OperationInfo {
            private CollectionBean collect_dic;
            private RequestBean request_dic;

            public CollectionBean getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectionBean collect_dic) {
                this.collect_dic = collect_dic;
            }

            public RequestBean getRequest_dic() {
                return request_dic;
            }

            public void setRequest_dic(RequestBean request_dic) {
                this.request_dic = request_dic;
            }
        }

        public static class CollectionBean {
            /**
             * Both collect fields are ints that read 0 when unset, and nothing here maps their
             * codes to meanings.
             */
            private int collect_status;
            private int collect_type;

            /**
             * Unlike its status and type, the id is a String and reads null when unset.
             */
            private String collect_id;

            public int getCollect_status() {
                return collect_status;
            }

            public void setCollect_status(int collect_status) {
                this.collect_status = collect_status;
            }

            public int getCollect_type() {
                return collect_type;
            }

            public void setCollect_type(int collect_type) {
                this.collect_type = collect_type;
            }

            public String getCollect_id() {
                return collect_id;
            }

            public void setCollect_id(String collect_id) {
                this.collect_id = collect_id;
            }
        }

        public static class RequestBean {
            /**
             * request_id and request_type are strings while request_status is an int, whereas
             * CollectionBean keeps its type as an int, so code moving values between the two must
             * convert them.
             */
            private String request_id;
            private int request_status;
            private String request_type;

            public int getRequest_status() {
                return request_status;
            }

            public void setRequest_status(int request_status) {
                this.request_status = request_status;
            }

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
        }

        /**
         * One related-article row, used as the element type of RelateArticleDic.list.
         */
        public static class NewsListBean {

            /**
             * article_type and article_id are ints that read 0 when unset, so 0 cannot be told
             * apart from a missing value.
             */
            private int article_type;
            private int article_id;
            private String article_title;
            private String article_image;
            private String article_from;
            /**
             * Both timestamps are 32-bit ints, so each holds at most 2,147,483,647, and a
             * difference such as now_timestamp - article_timestamp, e.g. 1000 - 400 = 600, is
             * plain int math that nothing here computes.
             */
            private int article_timestamp;
            private int now_timestamp;
            private String article_url;
            /**
             * A String rather than a boolean, so a caller testing it must compare text and handle
             * null; no parsing happens here.
             */
            private String article_is_open;

            public int getArticle_type() {
                return article_type;
            }

            public void setArticle_type(int article_type) {
                this.article_type = article_type;
            }

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public String getArticle_title() {
                return article_title;
            }

            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }

            public String getArticle_image() {
                return article_image;
            }

            public void setArticle_image(String article_image) {
                this.article_image = article_image;
            }

            public String getArticle_from() {
                return article_from;
            }

            public void setArticle_from(String article_from) {
                this.article_from = article_from;
            }

            public int getArticle_timestamp() {
                return article_timestamp;
            }

            public void setArticle_timestamp(int article_timestamp) {
                this.article_timestamp = article_timestamp;
            }

            public int getNow_timestamp() {
                return now_timestamp;
            }

            public void setNow_timestamp(int now_timestamp) {
                this.now_timestamp = now_timestamp;
            }

            public String getArticle_url() {
                return article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
            }

            public String getArticle_is_open() {
                return article_is_open;
            }

            public void setArticle_is_open(String article_is_open) {
                this.article_is_open = article_is_open;
            }
        }

        public static class RelateArticleDic {

            /**
             * The count is stored separately from the list, and nothing here keeps total equal to
             * list.size().
             */
            private int total;
            /**
             * getList returns this list by reference, so changes made through it change the bean;
             * it reads null if setList never ran.
             */
            private List<NewsListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<NewsListBean> getList() {
                return list;
            }

            public void setList(List<NewsListBean> list) {
                this.list = list;
            }
        }

        /**
         * One owned-fund row, used as the element type of OwnFundDicBean.list; its income values
         * are text, and fund_status is an int that reads 0 when unset.
         */
        public static class FundListBean {

            private String fund_id;
            private String fund_name;
            /**
             * cumulative_income and year_income are strings, so sorting rows by them as text gives
             * lexical order, e.g. "12.5" before "9.1"; parse them first to get numeric order.
             */
            private String cumulative_income;
            private String year_income;
            private int fund_status;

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

            public int getFund_status() {
                return fund_status;
            }

            public void setFund_status(int fund_status) {
                this.fund_status = fund_status;
            }
        }

        public static class OwnFundDicBean {

            /**
             * Same shape as RelateArticleDic but with FundListBean rows; total and list are
             * independent, so total may not match list.size().
             */
            private int total;
            private List<FundListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<FundListBean> getList() {
                return list;
            }

            public void setList(List<FundListBean> list) {
                this.list = list;
            }
        }

        /**
         * Groups five string fields; none is parsed or range-checked here, so each reaches callers
         * exactly as stored, or null if unset.
         */
        public static class EvaluateDicBean {

            private String working_time;
            private String profit_ability;
            private String style_stability;
            private String performance_stability;
            private String risk_ability;

            public String getWorking_time() {
                return working_time;
            }

            public void setWorking_time(String working_time) {
                this.working_time = working_time;
            }

            public String getProfit_ability() {
                return profit_ability;
            }

            public void setProfit_ability(String profit_ability) {
                this.profit_ability = profit_ability;
            }

            public String getStyle_stability() {
                return style_stability;
            }

            public void setStyle_stability(String style_stability) {
                this.style_stability = style_stability;
            }

            public String getPerformance_stability() {
                return performance_stability;
            }

            public void setPerformance_stability(String performance_stability) {
                this.performance_stability = performance_stability;
            }

            public String getRisk_ability() {
                return risk_ability;
            }

            public void setRisk_ability(String risk_ability) {
                this.risk_ability = risk_ability;
            }
        }

        /**
         * The widest section, with thirteen string fields; even counts and incomes such as
         * fund_count and cumulative_income are text here, unlike the int fund_count in
         * LesgersBean.DataEntity.
         */
        public static class BasicDicBean {

            /**
             * Spelled with a capital C while its accessors are getCompany_id and setCompany_id;
             * the setter's parameter has the same name as the field, which is why the assignment
             * needs this.
             */
            private String Company_id;
            private String manager_name;
            private String cumulative_income;
            /**
             * img_src is stored as given, with no check that it holds a usable address.
             */
            private String img_src;
            /**
             * fund_count is a String here, so adding to it, or comparing it with
             * OwnFundDicBean.total, needs a parse first; for example, Integer.parseInt("3") gives
             * 3.
             */
            private String fund_count;
            private String manager_id;
            private String company_short_name;
            private String working_life;
            private String company_full_name;
            /**
             * manager_profile and career_background are free text held as given, with no length
             * limit applied here.
             */
            private String manager_profile;
            private String career_background;
            private String position;
            private String year_income;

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

            public String getCompany_id() {
                return Company_id;
            }

            public void setCompany_id(String Company_id) {
                this.Company_id = Company_id;
            }

            public String getCompany_short_name() {
                return company_short_name;
            }

            public void setCompany_short_name(String company_short_name) {
                this.company_short_name = company_short_name;
            }

            public String getCompany_full_name() {
                return company_full_name;
            }

            public void setCompany_full_name(String company_full_name) {
                this.company_full_name = company_full_name;
            }

            public String getManager_profile() {
                return manager_profile;
            }

            public void setManager_profile(String manager_profile) {
                this.manager_profile = manager_profile;
            }

            public String getWorking_life() {
                return working_life;
            }

            public void setWorking_life(String working_life) {
                this.working_life = working_life;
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
        }
    }
}
