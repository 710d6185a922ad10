/*
 * Models a fund detail reply as plain nested objects with get/set pairs and no logic. Two
 * independent trees sit side by side. The first is data, a DataBean with sections such as
 * basic_dic, income_dic, nav_list and relate_dic. The second is a set of fields declared directly
 * on the outer class, from is_empty through request_info. Some nested classes share a simple name
 * across the two trees (NavListBean, ListBean), so the class a declaration means depends on where
 * it is written. Setting one tree never touches the other, so callers must null-check whichever
 * tree they read.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * 基金详情bean
 */
public class FundDetailBean extends BaseResponse {

   /**
    * Entry point of the first tree; it is null until setData runs, so getData() needs a null check
    * before any section is read.
    */
   private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

   /**
    * Static nested, so it can be created without an outer instance; its ten fields are set
    * independently, and any of them may be null, false or empty.
    */
   public static class DataBean{
        /**
         * A separate field from the outer class's is_empty of the same name; isIs_empty reads only
         * this one, which is false until set.
         */
        private boolean is_empty;
        private String url;
        private OperDicBean oper_dic;
        private QuizDicBean quiz_dic;
        private RelateDicBean relate_dic;
        private SubjectDicBean subject_dic;
        /**
         * Inside DataBean the simple name NavListBean means DataBean.NavListBean, the row class
         * that has cumulative_nav_withdrawal, not the outer FundDetailBean.NavListBean of the same
         * name.
         */
        private List<NavListBean> nav_list;
        /**
         * Entries are ChildListBean, while the outer tree's ElementBean keeps similar rows in
         * ChildFundListBean, a different class with the same four field names; moving data between
         * them has to go field by field.
         */
        private List<ChildListBean> child_list;
        private BasicDicBean basic_dic;
        private IncomeDicBean income_dic;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public BasicDicBean getBasic_dic() {
            return basic_dic;
        }

        public void setBasic_dic(BasicDicBean basic_dic) {
            this.basic_dic = basic_dic;
        }

        public IncomeDicBean getIncome_dic() {
            return income_dic;
        }

        public void setIncome_dic(IncomeDicBean income_dic) {
            this.income_dic = income_dic;
        }

        public boolean isIs_empty() {
            return is_empty;
        }

        public void setIs_empty(boolean is_empty) {
            this.is_empty = is_empty;
        }

        public OperDicBean getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDicBean oper_dic) {
            this.oper_dic = oper_dic;
        }

        public QuizDicBean getQuiz_dic() {
            return quiz_dic;
        }

        public void setQuiz_dic(QuizDicBean quiz_dic) {
            this.quiz_dic = quiz_dic;
        }

        public RelateDicBean getRelate_dic() {
            return relate_dic;
        }

        public void setRelate_dic(RelateDicBean relate_dic) {
            this.relate_dic = relate_dic;
        }

        public SubjectDicBean getSubject_dic() {
            return subject_dic;
        }

        public void setSubject_dic(SubjectDicBean subject_dic) {
            this.subject_dic = subject_dic;
        }

        public List<ChildListBean> getChild_list() {
            return child_list;
        }

        public void setChild_list(List<ChildListBean> child_list) {
            this.child_list = child_list;
        }

        public List<NavListBean> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<NavListBean> nav_list) {
            this.nav_list = nav_list;
        }

        /**
         * One subject reference made of three String fields and the int subject_port.
         */
        public static class SubjectDicBean {
            /**
             * subject_image : http://
             * subject_key : 0
             * subject_title : 专题标题
             */
            private String subject_image;
            /**
             * The sample above shows subject_key as 0 although the field is a String, and it lists
             * no subject_port; an unset subject_port reads 0, so a missing port and an explicit 0
             * look the same.
             */
            private String subject_key;
            private int subject_port;

            private String subject_title;

            public String getSubject_image() {
                return subject_image;
            }

            public void setSubject_image(String subject_image) {
                this.subject_image = subject_image;
            }

            public String getSubject_key() {
                return subject_key;
            }

            public void setSubject_key(String subject_key) {
                this.subject_key = subject_key;
            }

            public int getSubject_port() {
                return subject_port;
            }

            public void setSubject_port(int subject_port) {
                this.subject_port = subject_port;
            }

            public String getSubject_title() {
                return subject_title;
            }

            public void setSubject_title(String subject_title) {
                this.subject_title = subject_title;
            }
        }

        /**
         * Mixes four boolean flags, the int subject_id and four references (rank_dic,
         * roadshow_dic, company_dic, manager_list); each flag is false and each reference null
         * until its setter runs, so a false flag cannot be told apart from a missing one.
         */
        public static class RelateDicBean {
            /**
             * rank_dic : {"this_year_rank_no":"8","this_year_rank_rate":"6.00","this_year_rank_total":"10"}
             * is_element : false
             * company_dic : {"company_full_name":"","company_id":"","company_short_name":""}
             * is_drawdown_risk : true
             * subject_id : 0
             * is_article : false
             * is_notice : false
             */
            private RankDicBean rank_dic;
            private boolean is_element;
            /**
             * roadshow_dic and manager_list do not appear in the sample above, so code that reads
             * them must expect null.
             */
            private RoadshowDicBean roadshow_dic;
            private CompanyDicBean company_dic;
            private boolean is_drawdown_risk;
            /**
             * Reads 0 when unset, the same value the sample shows, so an absent subject_id and a
             * sent 0 cannot be told apart.
             */
            private int subject_id;
            private boolean is_article;
            private boolean is_notice;
            private List<ManagerListBean> manager_list;

            public CompanyDicBean getCompany_dic() {
                return company_dic;
            }

            public void setCompany_dic(CompanyDicBean company_dic) {
                this.company_dic = company_dic;
            }

            /**
             * Boolean accessors keep the field's is_ prefix after the getter's is, giving
             * isIs_article and setIs_article; renaming a field means renaming its accessors as
             * well.
             */
            public boolean isIs_article() {
                return is_article;
            }

            public void setIs_article(boolean is_article) {
                this.is_article = is_article;
            }

            public boolean isIs_drawdown_risk() {
                return is_drawdown_risk;
            }

            public void setIs_drawdown_risk(boolean is_drawdown_risk) {
                this.is_drawdown_risk = is_drawdown_risk;
            }

            public boolean isIs_element() {
                return is_element;
            }

            public void setIs_element(boolean is_element) {
                this.is_element = is_element;
            }

            public boolean isIs_notice() {
                return is_notice;
            }

            public void setIs_notice(boolean is_notice) {
                this.is_notice = is_notice;
            }

            public RankDicBean getRank_dic() {
                return rank_dic;
            }

            public void setRank_dic(RankDicBean rank_dic) {
                this.rank_dic = rank_dic;
            }

            public RoadshowDicBean getRoadshow_dic() {
                return roadshow_dic;
            }

            public void setRoadshow_dic(RoadshowDicBean roadshow_dic) {
                this.roadshow_dic = roadshow_dic;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public List<ManagerListBean> getManager_list() {
                return manager_list;
            }

            public void setManager_list(List<ManagerListBean> manager_list) {
                this.manager_list = manager_list;
            }

            /**
             * Two String fields; the sample lists only room_id, shown as 3333, and because it is
             * held as text any leading zeros or non-digit characters survive unchanged.
             */
            public static class RoadshowDicBean {
                /**
                 * room_id : 3333
                 */
                private String room_host;
                private String room_id;

                public String getRoom_host() {
                    return room_host;
                }

                public void setRoom_host(String room_host) {
                    this.room_host = room_host;
                }

                public String getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(String room_id) {
                    this.room_id = room_id;
                }
            }

            /**
             * Rank values arrive as text, for example no 8, rate 6.00 and total 10 in the sample;
             * comparing or ordering them needs parsing first, since as Strings "10" sorts before
             * "8".
             */
            public static class RankDicBean {
                /**
                 * this_year_rank_no : 8
                 * this_year_rank_rate : 6.00
                 * this_year_rank_total : 10
                 */
                private String this_year_rank_no;
                private String this_year_rank_rate;
                private String this_year_rank_total;

                public String getThis_year_rank_no() {
                    return this_year_rank_no;
                }

                public void setThis_year_rank_no(String this_year_rank_no) {
                    this.this_year_rank_no = this_year_rank_no;
                }

                public String getThis_year_rank_rate() {
                    return this_year_rank_rate;
                }

                public void setThis_year_rank_rate(String this_year_rank_rate) {
                    this.this_year_rank_rate = this_year_rank_rate;
                }

                public String getThis_year_rank_total() {
                    return this_year_rank_total;
                }

                public void setThis_year_rank_total(String this_year_rank_total) {
                    this.this_year_rank_total = this_year_rank_total;
                }
            }

            /**
             * The sample shows all three company fields as empty; an empty string is distinct from
             * null, so a caller that tests only for null would show blank text.
             */
            public static class CompanyDicBean {
                /**
                 * company_full_name :
                 * company_id :
                 * company_short_name :
                 */
                private String company_full_name;
                private String company_id;
                private String company_short_name;

                public String getCompany_full_name() {
                    return company_full_name;
                }

                public void setCompany_full_name(String company_full_name) {
                    this.company_full_name = company_full_name;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getCompany_short_name() {
                    return company_short_name;
                }

                public void setCompany_short_name(String company_short_name) {
                    this.company_short_name = company_short_name;
                }
            }

            /**
             * In the sample, cumulative_income 22.36% and year_income 12.15% keep their percent
             * sign as text, and fund_count 4 is text too; the sign must be handled before these
             * values are parsed as numbers.
             */
            public static class ManagerListBean {
                /**
                 * manager_id : M0000001
                 * fund_count : 4
                 * cumulative_income : 22.36%
                 * year_income : 12.15%
                 */
                private String manager_id;
                /**
                 * manager_name, working_life and img_src are not in the sample above and may be
                 * null.
                 */
                private String manager_name;
                private String working_life;
                private String fund_count;
                private String img_src;
                private String cumulative_income;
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

        /**
         * Carries one more_link String and a list of RuleListBean rows; rule_list may be null or
         * empty, and the class puts no limit on its size.
         */
        public static class QuizDicBean {
            /**
             * rule_list : [{"link_url":"第二个","title":"第一个"}]
             */

            private String more_link;
            private List<RuleListBean> rule_list;

            public String getMore_link() {
                return more_link;
            }

            public void setMore_link(String more_link) {
                this.more_link = more_link;
            }

            public List<RuleListBean> getRule_list() {
                return rule_list;
            }

            public void setRule_list(List<RuleListBean> rule_list) {
                this.rule_list = rule_list;
            }

            /**
             * Each row pairs link_url with title; both are free text, and nothing here checks that
             * link_url holds a usable link.
             */
            public static class RuleListBean {
                /**
                 * link_url : 第二个
                 * title : 第一个
                 */
                private String link_url;
                private String title;

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * Pairs a collect section with a request section, the same two-part shape as OperDic in
         * FixedPeriodProductDetailBean; either part may be null on its own.
         */
        public static class OperDicBean {
            /**
             * collect_dic : {"collect_status":0,"collect_type":0,"collect_id":"collect_id"}
             * request_dic : {"request_status":0,"request_title":"进行购买","request_key":"promotionH5-fund"}
             */

            private CollectDicBean collect_dic;
            private RequestDicBean request_dic;

            public CollectDicBean getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectDicBean collect_dic) {
                this.collect_dic = collect_dic;
            }

            public RequestDicBean getRequest_dic() {
                return request_dic;
            }

            public void setRequest_dic(RequestDicBean request_dic) {
                this.request_dic = request_dic;
            }

            /**
             * Unlike RequestDic in the fixed-period bean, this class also holds request_key as a
             * String; request_status reads 0 both when the reply sends 0 and when it is absent.
             */
            public static class RequestDicBean {
                /**
                 * request_status : 0
                 * request_title : 进行购买
                 * request_key : promotionH5-fund
                 */

                private int request_status;
                private String request_title;
                private String request_key;

                public int getRequest_status() {
                    return request_status;
                }

                public void setRequest_status(int request_status) {
                    this.request_status = request_status;
                }

                public String getRequest_title() {
                    return request_title;
                }

                public void setRequest_title(String request_title) {
                    this.request_title = request_title;
                }

                public String getRequest_key() {
                    return request_key;
                }

                public void setRequest_key(String request_key) {
                    this.request_key = request_key;
                }
            }

            /**
             * collect_id is text and the two codes are ints; the sample shows both codes as 0,
             * which is also what they read when never set.
             */
            public static class CollectDicBean {
                /**
                 * collect_status : 0
                 * collect_type : 0
                 * collect_id : collect_id
                 */

                private String collect_id;
                private int collect_status;
                private int collect_type;

                public String getCollect_id() {
                    return collect_id;
                }

                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }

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
            }
        }

        /**
         * Four String fields; the sample gives cumulative_income and year_income as 1.21 and 2.12
         * with no percent sign, while the ManagerListBean sample values carry one, so formatting
         * code cannot treat the two alike.
         */
        public static class ChildListBean {
            /**
             * fund_id : PD0000000000800
             * fund_name : 子基金名字
             * cumulative_income : 1.21
             * year_income : 2.12
             */
            private String fund_id;
            private String fund_name;
            private String cumulative_income;
            private String year_income;

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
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

            public String getYear_income() {
                return year_income;
            }

            public void setYear_income(String year_income) {
                this.year_income = year_income;
            }
        }

        /**
         * This row has cumulative_nav_withdrawal, which the outer FundDetailBean.NavListBean
         * lacks; the two share a simple name, so a reference written outside DataBean may resolve
         * to the other one.
         */
        public static class NavListBean {
            /**
             * cumulative_nav : 1.0122
             * nav : 1.0232
             * cumulative_nav_withdrawal : 1.0232
             * date : 2017-3-31
             * rate_change : 0
             */
            private String cumulative_nav;
            /**
             * All five values stay String; date keeps the reply's text, and the sample's month has
             * a single digit, so a date parser needs a pattern that accepts one or two digits.
             */
            private String cumulative_nav_withdrawal;
            private String nav;
            private String date;
            private String rate_change;

            public String getCumulative_nav() {
                return cumulative_nav;
            }

            public void setCumulative_nav(String cumulative_nav) {
                this.cumulative_nav = cumulative_nav;
            }
            public String getCumulative_nav_withdrawal() {
                return cumulative_nav_withdrawal;
            }

            public void setCumulative_nav_withdrawal(String cumulative_nav_withdrawal) {
                this.cumulative_nav_withdrawal = cumulative_nav_withdrawal;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getNav() {
                return nav;
            }

            public void setNav(String nav) {
                this.nav = nav;
            }

            public String getRate_change() {
                return rate_change;
            }

            public void setRate_change(String rate_change) {
                this.rate_change = rate_change;
            }
        }

        /**
         * Mixes free text, numbers kept as text (nav and the income figures) and one int,
         * risk_status; fund_status here is a String, while ParentFundInfoBean.fund_status further
         * down is an int.
         */
        public static class BasicDicBean {
            /**
             * fund_remark :0.3%
             * nav : 1.0232
             * fund_status : 运作期
             * last_year_income : 1.31%
             * nav_timestamp : 2017-6-10
             * cumulative_income : 1.10%
             * risk_status : 2
             * fund_id : PB0000000010716
             */
            private String fund_short_name;
            /**
             * The sample shows fund_remark and the income figures with a percent sign, and
             * nav_timestamp as date-like text rather than a number; fund_short_name and
             * fund_full_name do not appear in the sample.
             */
            private String fund_remark;
            private String nav;
            private String fund_status;
            private String last_year_income;
            private String fund_full_name;
            private String nav_timestamp;
            private String cumulative_income;
            private String fund_id;
            /**
             * An int code, 2 in the sample; an unset value reads 0.
             */
            private int risk_status;

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
            }

            public String getFund_full_name() {
                return fund_full_name;
            }

            public void setFund_full_name(String fund_full_name) {
                this.fund_full_name = fund_full_name;
            }

            public String getFund_id() {
                return fund_id;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public String getFund_remark() {
                return fund_remark;
            }

            public void setFund_remark(String fund_remark) {
                this.fund_remark = fund_remark;
            }

            public String getFund_short_name() {
                return fund_short_name;
            }

            public void setFund_short_name(String fund_short_name) {
                this.fund_short_name = fund_short_name;
            }

            public String getFund_status() {
                return fund_status;
            }

            public void setFund_status(String fund_status) {
                this.fund_status = fund_status;
            }

            public String getLast_year_income() {
                return last_year_income;
            }

            public void setLast_year_income(String last_year_income) {
                this.last_year_income = last_year_income;
            }

            public String getNav() {
                return nav;
            }

            public void setNav(String nav) {
                this.nav = nav;
            }

            public String getNav_timestamp() {
                return nav_timestamp;
            }

            public void setNav_timestamp(String nav_timestamp) {
                this.nav_timestamp = nav_timestamp;
            }
        }

        /**
         * Pairs a title with rows that each hold a date and three income figures.
         */
        public static class IncomeDicBean {
            /**
             * list : [{"date":"2014-06-06","market_income":0.124,"self_income":1.711,"similar_income":0.521},{"date":"2014-06-05","market_income":0.124,"self_income":2.14,"similar_income":0.31},{"date":"2014-06-04","market_income":0.124,"self_income":2.14,"similar_income":0.31},{"date":"2014-06-03","market_income":0.124,"self_income":2.14,"similar_income":0.31},{"date":"2014-06-02","market_income":0.124,"self_income":2.14,"similar_income":0.31},{"date":"2014-06-01","market_income":0.124,"self_income":2.14,"similar_income":0.31}]
             * title : 与标准市场涨跌幅对比
             */

            private String title;
            /**
             * Here ListBean resolves to IncomeDicBean.ListBean, not IncomeArrBean.ListBean in the
             * outer tree; both declare the same four fields, yet a list of one type cannot be
             * assigned to a list of the other.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * The sample rows run from the newest date to the oldest; the list keeps the order the
             * reply gives, and nothing here sorts it.
             */
            public static class ListBean {
                /**
                 * date : 2014-06-06
                 * market_income : 0.124
                 * self_income : 1.711
                 * similar_income : 0.521
                 */

                private String date;
                /**
                 * The sample shows these figures as bare numbers such as 0.124 and 1.711, but the
                 * fields are String; code that charts them must parse each one and handle null or
                 * non-numeric entries.
                 */
                private String market_income;
                private String self_income;
                private String similar_income;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getMarket_income() {
                    return market_income;
                }

                public void setMarket_income(String market_income) {
                    this.market_income = market_income;
                }

                public String getSelf_income() {
                    return self_income;
                }

                public void setSelf_income(String self_income) {
                    this.self_income = self_income;
                }

                public String getSimilar_income() {
                    return similar_income;
                }

                public void setSimilar_income(String similar_income) {
                    this.similar_income = similar_income;
                }
            }
        }
    }

    /*
     * Fields of the older reply shape, still read by some screens.
     */
    private boolean is_empty;
    /**
     * These fields form the second tree and are independent of data; each starts as null (is_empty
     * as false), and only its own setter changes it.
     */
    private ElementBean element;
    private InformationBean information;
    private NoticeBean notice;
    /**
     * Written as FundDetailBean.IncomeArrBean, the outer tree's income type, which is distinct
     * from DataBean.IncomeDicBean even though both have a title and a list of rows.
     */
    private FundDetailBean.IncomeArrBean income_arr;
    /**
     * At this level NavListBean means FundDetailBean.NavListBean, the four-field row without
     * cumulative_nav_withdrawal.
     */
    private List<NavListBean> nav_list;
    private DrawdownInfoBean drawdown_info;
    private CollectInfoBean collect_info;
    private RequestInfo request_info;

    /**
     * Reads only the outer is_empty; the flag inside data is reached through
     * getData().isIs_empty() and is a separate value.
     */
    public boolean getIs_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    public ElementBean getElement() {
        return element;
    }

    public void setElement(ElementBean element) {
        this.element = element;
    }

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public FundDetailBean.IncomeArrBean getIncome_arr() {
        return income_arr;
    }

    public void setIncome_arr(FundDetailBean.IncomeArrBean income_arr) {
        this.income_arr = income_arr;
    }

    public List<NavListBean> getNav_list() {
        return nav_list;
    }

    public void setNav_list(List<NavListBean> nav_list) {
        this.nav_list = nav_list;
    }

    public DrawdownInfoBean getDrawdown_info() {
        return drawdown_info;
    }

    public void setDrawdown_info(DrawdownInfoBean drawdown_info) {
        this.drawdown_info = drawdown_info;
    }

    public CollectInfoBean getCollect_info() {
        return collect_info;
    }

    public void setCollect_info(CollectInfoBean collect_info) {
        this.collect_info = collect_info;
    }

    public RequestInfo getRequest_info() {
        return request_info;
    }

    public void setRequest_info(RequestInfo request_info) {
        this.request_info = request_info;
    }

    /**
     * Declares no fields, so an instance holds no data, and getCollect_info can only show whether
     * an object was set.
     */
    public static class CollectInfoBean {

    }

    public static class DrawdownInfoBean {

        /**
         * max_drawdown and min_drawdown are text stored apart from drawdown_arr; they are not
         * computed from the list here, so nothing keeps them in step with its actual extremes.
         */
        private String max_drawdown;
        private String min_drawdown;
        /**
         * date_arr and drawdown_arr are separate lists with no length check between them; code
         * that pairs them by index must bound its loop by the shorter size.
         */
        private List<String> date_arr;
        /**
         * Elements are boxed Float, so the list can contain null entries, and unboxing one into a
         * float throws NullPointerException.
         */
        private List<Float> drawdown_arr;
        private String end_date;

        public String getMax_drawdown() {
            return max_drawdown;
        }

        public void setMax_drawdown(String max_drawdown) {
            this.max_drawdown = max_drawdown;
        }

        public String getMin_drawdown() {
            return min_drawdown;
        }

        public void setMin_drawdown(String min_drawdown) {
            this.min_drawdown = min_drawdown;
        }

        public List<String> getDate_arr() {
            return date_arr;
        }

        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public List<Float> getDrawdown_arr() {
            return drawdown_arr;
        }

        public void setDrawdown_arr(List<Float> drawdown_arr) {
            this.drawdown_arr = drawdown_arr;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }

    /**
     * Mixes String facts, the int fund_model, a list of child funds and one parent fund object.
     */
    public static class ElementBean {

        private String register_number;
        /**
         * create_date is plain text; no date type or format is enforced.
         */
        private String create_date;
        private String investment_adviser;
        private String fund_name;
        private String administrant;
        private String performance_reward;
        /**
         * An int code that reads 0 when unset; this class does not define its values.
         */
        private int fund_model;
        /**
         * child_fund_list and parent_fund_info are set independently, so both, one or neither may
         * be present.
         */
        private List<ChildFundListBean> child_fund_list;
        private ParentFundInfoBean parent_fund_info;

        public String getRegister_number() {
            return register_number;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getInvestment_adviser() {
            return investment_adviser;
        }

        public void setInvestment_adviser(String investment_adviser) {
            this.investment_adviser = investment_adviser;
        }

        public String getFund_name() {
            return fund_name;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public String getAdministrant() {
            return administrant;
        }

        public void setAdministrant(String administrant) {
            this.administrant = administrant;
        }

        public String getPerformance_reward() {
            return performance_reward;
        }

        public void setPerformance_reward(String performance_reward) {
            this.performance_reward = performance_reward;
        }

        public int getFund_model() {
            return fund_model;
        }

        public void setFund_model(int fund_model) {
            this.fund_model = fund_model;
        }

        public List<ChildFundListBean> getChild_fund_list() {
            return child_fund_list;
        }

        public void setChild_fund_list(List<ChildFundListBean> child_fund_list) {
            this.child_fund_list = child_fund_list;
        }

        public ParentFundInfoBean getParent_fund_info() {
            return parent_fund_info;
        }

        public void setParent_fund_info(ParentFundInfoBean parent_fund_info) {
            this.parent_fund_info = parent_fund_info;
        }

        /**
         * Has the same four String fields as DataBean.ChildListBean, in a different order, but the
         * two are unrelated types.
         */
        public static class ChildFundListBean {

            private String fund_name;
            private String cumulative_income;
            private String year_income;
            private String fund_id;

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

            public String getFund_id() {
                return fund_id;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }
        }

        /**
         * fund_status here is an int, whereas BasicDicBean and InformationBean keep their
         * fund_status as a String; comparing across them needs a conversion.
         */
        public static class ParentFundInfoBean {

            private String fund_id;
            private String fund_name;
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

            public int getFund_status() {
                return fund_status;
            }

            public void setFund_status(int fund_status) {
                this.fund_status = fund_status;
            }
        }
    }

    /**
     * Has the same shape as IncomeDicBean: a title plus rows of a date and three income figures,
     * all text.
     */
    public static class IncomeArrBean {

        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * This ListBean shares its simple name with IncomeDicBean.ListBean, so references written
         * outside IncomeArrBean should qualify it.
         */
        public static class ListBean {

            private String date;
            private String self_income;
            private String similar_income;
            private String market_income;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getSelf_income() {
                return self_income;
            }

            public void setSelf_income(String self_income) {
                this.self_income = self_income;
            }

            public String getSimilar_income() {
                return similar_income;
            }

            public void setSimilar_income(String similar_income) {
                this.similar_income = similar_income;
            }

            public String getMarket_income() {
                return market_income;
            }

            public void setMarket_income(String market_income) {
                this.market_income = market_income;
            }
        }
    }

    /**
     * Holds summary figures as text, plus more_arr, a set of series with their dates and extremes.
     */
    public static class InformationBean {

        private String cumulative_income;
        private String year_income;
        private String nav;
        private String nav_timestamp;
        /**
         * ranking is a single String, whereas RankDicBean splits a rank into number, rate and
         * total.
         */
        private String ranking;
        private String fund_status;
        private String fund_name;
        /**
         * Written with the full path FundDetailBean.InformationBean.MoreArrBean, which inside this
         * class is the same type as a plain MoreArrBean.
         */
        private FundDetailBean.InformationBean.MoreArrBean more_arr;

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

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getNav_timestamp() {
            return nav_timestamp;
        }

        public void setNav_timestamp(String nav_timestamp) {
            this.nav_timestamp = nav_timestamp;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getFund_status() {
            return fund_status;
        }

        public void setFund_status(String fund_status) {
            this.fund_status = fund_status;
        }

        public String getFund_name() {
            return fund_name;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public FundDetailBean.InformationBean.MoreArrBean getMore_arr() {
            return more_arr;
        }

        public void setMore_arr(FundDetailBean.InformationBean.MoreArrBean more_arr) {
            this.more_arr = more_arr;
        }

        /**
         * Carries titles, dates, one Float list per inner entry and the extremes as text.
         */
        public static class MoreArrBean {

            private List<String> more_title;
            private List<String> more_date;
            /**
             * An outer list of inner Float lists; nothing here makes its sizes agree with
             * more_title or more_date, so code that reads get(i).get(j) against those lists must
             * check every size first. Inner entries can also be null Floats.
             */
            private List<List<Float>> more_income_list;
            /**
             * Both extremes are text stored apart from more_income_list, and neither is computed
             * from it here.
             */
            private String max_income;
            private String min_income;

            public List<String> getMore_title() {
                return more_title;
            }

            public void setMore_title(List<String> more_title) {
                this.more_title = more_title;
            }

            public List<String> getMore_date() {
                return more_date;
            }

            public void setMore_date(List<String> more_date) {
                this.more_date = more_date;
            }

            public List<List<Float>> getMore_income_list() {
                return more_income_list;
            }

            public void setMore_income_list(List<List<Float>> more_income_list) {
                this.more_income_list = more_income_list;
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
        }
    }

    /**
     * The outer tree's nav row, holding date, nav, cumulative_nav and rate_change, all as text,
     * without DataBean.NavListBean's cumulative_nav_withdrawal.
     */
    public static class NavListBean {

        private String date;
        private String nav;
        private String cumulative_nav;
        private String rate_change;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getCumulative_nav() {
            return cumulative_nav;
        }

        public void setCumulative_nav(String cumulative_nav) {
            this.cumulative_nav = cumulative_nav;
        }

        public String getRate_change() {
            return rate_change;
        }

        public void setRate_change(String rate_change) {
            this.rate_change = rate_change;
        }
    }

    /**
     * Eight text fields; points, dates and fee rates stay String, so any threshold comparison or
     * fee calculation must parse them first and handle null or empty values.
     */
    public static class NoticeBean {

        private String buy_point;
        private String add_point;
        private String close_date;
        private String open_date;
        private String buy_fee_rate;
        private String ransom_fee_rate;
        private String warn_point;
        private String cut_point;

        public String getBuy_point() {
            return buy_point;
        }

        public void setBuy_point(String buy_point) {
            this.buy_point = buy_point;
        }

        public String getAdd_point() {
            return add_point;
        }

        public void setAdd_point(String add_point) {
            this.add_point = add_point;
        }

        public String getClose_date() {
            return close_date;
        }

        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public String getOpen_date() {
            return open_date;
        }

        public void setOpen_date(String open_date) {
            this.open_date = open_date;
        }

        public String getBuy_fee_rate() {
            return buy_fee_rate;
        }

        public void setBuy_fee_rate(String buy_fee_rate) {
            this.buy_fee_rate = buy_fee_rate;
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

        public String getCut_point() {
            return cut_point;
        }

        public void setCut_point(String cut_point) {
            this.cut_point = cut_point;
        }
    }

    /**
     * Declares no fields, like CollectInfoBean, so getRequest_info can only show whether an
     * instance was set.
     */
    public static class RequestInfo {

    }
}
