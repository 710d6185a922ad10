/*
 * Holds a nested response: DataBean groups seven sub-objects and a list of strings, and three of
 * those sub-objects pair an int total with a list of entries. Every type here is a plain holder
 * with getters and setters. None of them computes, validates or copies anything, and the list
 * getters hand back the stored reference. Reading a leaf value means walking a chain such as
 * getData().getArticle_dic().getList(). Any link left unset is null, so each step needs a null
 * check.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class EquityInvestmentProductDetailBean extends BaseResponse {

    /**
     * Null until setData is called. Every nested getter below likewise returns null for an object
     * field that was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the eight fields is set on its own. Any subset may be present, and nothing here
     * requires the sections to agree with each other.
     */
    public static class DataBean {

        private InformationDicBean information_dic;
        private RelateRoadshowDicBean relate_roadshow_dic;
        private ArchiveDicBean archive_dic;
        private AnswerQuestionDicBean answer_question_dic;
        private SubjectDicBean subject_dic;
        private OperDicBean oper_dic;
        private ArticleDicBean article_dic;
        /**
         * Plain strings kept in list order; no copy is made on set or get.
         */
        private List<String> case_list;

        /**
         * Returns the stored sub-object directly, so every call yields the same instance, and
         * edits made through it change this bean.
         */
        public InformationDicBean getInformation_dic() {
            return information_dic;
        }

        public void setInformation_dic(InformationDicBean information_dic) {
            this.information_dic = information_dic;
        }

        public RelateRoadshowDicBean getRelate_roadshow_dic() {
            return relate_roadshow_dic;
        }

        public void setRelate_roadshow_dic(RelateRoadshowDicBean relate_roadshow_dic) {
            this.relate_roadshow_dic = relate_roadshow_dic;
        }

        public ArchiveDicBean getArchive_dic() {
            return archive_dic;
        }

        public void setArchive_dic(ArchiveDicBean archive_dic) {
            this.archive_dic = archive_dic;
        }

        public AnswerQuestionDicBean getAnswer_question_dic() {
            return answer_question_dic;
        }

        public void setAnswer_question_dic(AnswerQuestionDicBean answer_question_dic) {
            this.answer_question_dic = answer_question_dic;
        }

        public SubjectDicBean getSubject_dic() {
            return subject_dic;
        }

        public void setSubject_dic(SubjectDicBean subject_dic) {
            this.subject_dic = subject_dic;
        }

        public OperDicBean getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDicBean oper_dic) {
            this.oper_dic = oper_dic;
        }

        public ArticleDicBean getArticle_dic() {
            return article_dic;
        }

        public void setArticle_dic(ArticleDicBean article_dic) {
            this.article_dic = article_dic;
        }

        /**
         * Returns null, not an empty list, when the field was never set. A caller that changes the
         * returned list also changes this bean.
         */
        public List<String> getCase_list() {
            return case_list;
        }

        public void setCase_list(List<String> case_list) {
            this.case_list = case_list;
        }

        /**
         * Amounts and terms are split across fields: purchase_amount and term_value are kept as
         * text, while amount_unit and term_type are ints. Nothing here combines or parses them.
         */
        public static class InformationDicBean {
            /**
             * The currency code and its title are two independent strings; neither is checked
             * against the other.
             */
            private String amount_currency_code;
            private String amount_currency_title;
            private String fund_id;
            private String title;
            private String type_str;
            private String term_value;
            /**
             * term_type and amount_unit read 0 when absent, the same as an explicit 0.
             */
            private int term_type;
            private String purchase_amount;
            private int amount_unit;
            private String remark;

            /**
             * Also a primitive int, so an absent risk_status reads as 0 rather than as unknown.
             */
            private int risk_status;


            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public String getAmount_currency_code() {
                return amount_currency_code;
            }

            public void setAmount_currency_code(String amount_currency_code) {
                this.amount_currency_code = amount_currency_code;
            }

            public String getAmount_currency_title() {
                return amount_currency_title;
            }

            public void setAmount_currency_title(String amount_currency_title) {
                this.amount_currency_title = amount_currency_title;
            }

            public String getFund_id() {
                return fund_id;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_str() {
                return type_str;
            }

            public void setType_str(String type_str) {
                this.type_str = type_str;
            }

            public String getTerm_value() {
                return term_value;
            }

            public void setTerm_value(String term_value) {
                this.term_value = term_value;
            }

            public int getTerm_type() {
                return term_type;
            }

            public void setTerm_type(int term_type) {
                this.term_type = term_type;
            }

            public String getPurchase_amount() {
                return purchase_amount;
            }

            public void setPurchase_amount(String purchase_amount) {
                this.purchase_amount = purchase_amount;
            }

            public int getAmount_unit() {
                return amount_unit;
            }

            public void setAmount_unit(int amount_unit) {
                this.amount_unit = amount_unit;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }


        public static class RelateRoadshowDicBean {

            /**
             * total is stored apart from list, and nothing keeps it equal to list.size(). A total
             * of 5 with a 2-entry list is accepted as is.
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the stored reference, which may be null even when total is above 0.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry per item: room_image and room_big_image are two separate strings, and
             * begin_time is text rather than a parsed time.
             */
            public static class ListBean {

                /**
                 * An int identifier; 0 is also what it reads when never set.
                 */
                private int room_id;
                private String room_image;
                private String room_big_image;
                private String room_host_title;
                private String room_title;
                /**
                 * room_status and views_number are ints that read 0 when not set, and views_number
                 * cannot go past 2147483647.
                 */
                private int room_status;
                private String begin_time;
                private int views_number;

                public int getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(int room_id) {
                    this.room_id = room_id;
                }

                public String getRoom_image() {
                    return room_image;
                }

                public void setRoom_image(String room_image) {
                    this.room_image = room_image;
                }

                public String getRoom_big_image() {
                    return room_big_image;
                }

                public void setRoom_big_image(String room_big_image) {
                    this.room_big_image = room_big_image;
                }

                public String getRoom_title() {
                    return room_title;
                }

                public void setRoom_title(String room_title) {
                    this.room_title = room_title;
                }

                public int getRoom_status() {
                    return room_status;
                }

                public void setRoom_status(int room_status) {
                    this.room_status = room_status;
                }

                public String getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public String getRoom_host_title() {
                    return room_host_title;
                }

                public void setRoom_host_title(String room_host_title) {
                    this.room_host_title = room_host_title;
                }

                public int getViews_number() {
                    return views_number;
                }

                public void setViews_number(int views_number) {
                    this.views_number = views_number;
                }
            }
        }

        /**
         * introduce_url is a single string kept beside two lists whose entries carry a title plus
         * either content or link_url. All three fields are set independently.
         */
        public static class ArchiveDicBean {
            private String introduce_url;
            private List<MechanismListBean> mechanism_list;
            private List<IntroduceListBean> introduce_list;

            public String getIntroduce_url() {
                return introduce_url;
            }

            public void setIntroduce_url(String introduce_url) {
                this.introduce_url = introduce_url;
            }

            /**
             * Returns the stored list reference unchanged, in the order it was set, or null if it
             * was never set.
             */
            public List<MechanismListBean> getMechanism_list() {
                return mechanism_list;
            }

            public void setMechanism_list(List<MechanismListBean> mechanism_list) {
                this.mechanism_list = mechanism_list;
            }

            public List<IntroduceListBean> getIntroduce_list() {
                return introduce_list;
            }

            public void setIntroduce_list(List<IntroduceListBean> introduce_list) {
                this.introduce_list = introduce_list;
            }

            /**
             * Title and content strings only; content is stored as given, with no trimming or
             * escaping here.
             */
            public static class MechanismListBean {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Each entry pairs a title with its own link_url, separate from the outer
             * introduce_url.
             */
            public static class IntroduceListBean {

                private String title;
                private String link_url;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getLink_url() {
                    return link_url;
                }

                public void setLink_url(String link_url) {
                    this.link_url = link_url;
                }
            }
        }

        /**
         * Same count-plus-list layout as RelateRoadshowDicBean, with entries of type ListBeanX;
         * total and list.size() can differ.
         */
        public static class AnswerQuestionDicBean {

            private int total;
            private List<ListBeanX> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Holds one question string and one answer string; nothing enforces that both are set.
             */
            public static class ListBeanX {

                private String answer;
                private String question;

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }
            }
        }

        /**
         * subject_port is the only int here and reads 0 when unset; the three strings are null
         * until set.
         */
        public static class SubjectDicBean {

            private String subject_image;
            private String subject_key;
            private String subject_title;
            private int subject_port;

            public int getSubject_port() {
                return subject_port;
            }

            public void setSubject_port(int subject_port) {
                this.subject_port = subject_port;
            }

            public String getSubject_key() {
                return subject_key;
            }

            public void setSubject_key(String subject_key) {
                this.subject_key = subject_key;
            }

            public String getSubject_title() {
                return subject_title;
            }

            public void setSubject_title(String subject_title) {
                this.subject_title = subject_title;
            }

            public String getSubject_image() {
                return subject_image;
            }

            public void setSubject_image(String subject_image) {
                this.subject_image = subject_image;
            }
        }

        /**
         * Groups two independent sub-objects, either of which may be null.
         */
        public static class OperDicBean {

            private CollectDicBean collect_dic;
            private RequestDicBean request_dic;

            /**
             * Returns the stored CollectDicBean or null. Calling getCollect_status() on an absent
             * one throws NullPointerException.
             */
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
             * collect_status and collect_type are ints that read 0 when unset, while collect_id is
             * text. ListBeanXX also has fields named collect_type and collect_id, but they are
             * separate fields with no link to these.
             */
            public static class CollectDicBean {

                private int collect_status;
                private int collect_type;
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

            /**
             * request_status is an int beside two strings, request_title and request_key, and none
             * of the three is derived from another.
             */
            public static class RequestDicBean {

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
        }

        /**
         * The count-plus-list layout again: total is its own int and is not computed from list.
         */
        public static class ArticleDicBean {

            private int total;
            private List<ListBeanXX> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the list reference as stored; it may be null or empty regardless of total.
             */
            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /**
             * The widest entry type here, mixing ints, strings and one boolean, all with plain
             * accessors that neither check nor convert.
             */
            public static class ListBeanXX {

                private int article_id;
                private String article_title;
                private String article_image;
                private String article_from;
                /**
                 * Each entry carries two separate int timestamps. Nothing here subtracts or
                 * compares them, and each is limited to 2147483647.
                 */
                private int article_timestamp;
                private int now_timestamp;
                private String article_url;
                /**
                 * A boolean, so an absent value reads as false. Its getter follows the JavaBeans
                 * "is" prefix for boolean properties rather than "get".
                 */
                private boolean article_is_open;
                /**
                 * valid_status, collect_type and article_type are ints that read 0 when unset.
                 */
                private int valid_status;
                private int collect_type;
                /**
                 * A string, the same type as collect_id in CollectDicBean, though the two are not
                 * linked.
                 */
                private String collect_id;
                private int article_type;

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

                /**
                 * Returns the raw int with no unit conversion.
                 */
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

                public boolean isArticle_is_open() {
                    return article_is_open;
                }

                public void setArticle_is_open(boolean article_is_open) {
                    this.article_is_open = article_is_open;
                }

                public int getValid_status() {
                    return valid_status;
                }

                public void setValid_status(int valid_status) {
                    this.valid_status = valid_status;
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

                /**
                 * Stores the string as given, with no trimming or null check.
                 */
                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }
            }
        }
    }
}
