/*
 * Holds the detail reply for one product as nested plain objects. The outer class extends
 * BaseResponse and adds a single data field. Its DataBean groups four independent sections, each a
 * static nested class with private fields and matching get/set pairs. Nothing here computes or
 * validates: values go in through the setters and come out unchanged through the getters. Checks
 * for null sections, zero ints or empty strings are left to the code that reads the bean.
 * Reference fields stay null and int fields stay 0 until a setter runs.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * 往期定期理财产品详情bean
 */
public class FixedPeriodProductDetailBean extends BaseResponse {
    /**
     * Null until setData runs, and every section is reached through it, so a caller checks
     * getData() before calling getData().getX().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer FixedPeriodProductDetailBean;
     * the four sections below are separate objects, and any one of them may be null while the
     * others are set.
     */
    public static class DataBean {

        /**
         * Each section is read and written only through its own get/set pair; a missing section
         * leaves its field null, and the getter returns that null unchanged.
         */
        private InformationDic information_dic;
        private ArchiveDic archive_dic;
        private QuizDic quiz_dic;
        private OperDic oper_dic;

        public InformationDic getInformation_dic() {
            return information_dic;
        }

        public void setInformation_dic(InformationDic information_dic) {
            this.information_dic = information_dic;
        }

        public ArchiveDic getArchive_dic() {
            return archive_dic;
        }

        public void setArchive_dic(ArchiveDic archive_dic) {
            this.archive_dic = archive_dic;
        }

        public QuizDic getQuiz_dic() {
            return quiz_dic;
        }

        public void setQuiz_dic(QuizDic quiz_dic) {
            this.quiz_dic = quiz_dic;
        }

        public OperDic getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDic oper_dic) {
            this.oper_dic = oper_dic;
        }

        /**
         * Groups two sub-objects, CollectDic and RequestDic, that are set separately; either can
         * be null while the other is filled.
         */
        public static class OperDic {

            private CollectDic collect_dic;
            private RequestDic request_dic;

            public CollectDic getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectDic collect_dic) {
                this.collect_dic = collect_dic;
            }

            public RequestDic getRequest_dic() {
                return request_dic;
            }

            public void setRequest_dic(RequestDic request_dic) {
                this.request_dic = request_dic;
            }

            public static class RequestDic {

                /**
                 * request_status is an int, so a status that was never set reads as 0 and cannot
                 * be told apart from an explicit 0.
                 */
                private int request_status;
                private String request_title;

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
            }

            public static class CollectDic {

                /**
                 * Two int codes and a String id; each code reads 0 when unset, and collect_id must
                 * be compared with equals rather than == because it is a String.
                 */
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
        }

        public static class QuizDic {

            /**
             * Both timestamps are int, so each holds at most 2147483647; the class does not check
             * that deadline_timestamp is later than now_timestamp.
             */
            private int deadline_timestamp;
            private int now_timestamp;
            /**
             * This cycle_num is an int, while InformationDic below has a String field with the
             * same name; the two are separate values and need different handling.
             */
            private int cycle_num;

            public int getDeadline_timestamp() {
                return deadline_timestamp;
            }

            public void setDeadline_timestamp(int deadline_timestamp) {
                this.deadline_timestamp = deadline_timestamp;
            }

            public int getNow_timestamp() {
                return now_timestamp;
            }

            public void setNow_timestamp(int now_timestamp) {
                this.now_timestamp = now_timestamp;
            }

            public int getCycle_num() {
                return cycle_num;
            }

            public void setCycle_num(int cycle_num) {
                this.cycle_num = cycle_num;
            }
        }

        public static class ArchiveDic {

            /**
             * All three are free text with no check; null and an empty string are both possible
             * and stay distinct.
             */
            private String product_name;
            private String product_type;
            private String issuer;

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_type() {
                return product_type;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public String getIssuer() {
                return issuer;
            }

            public void setIssuer(String issuer) {
                this.issuer = issuer;
            }
        }

        public static class InformationDic {

            /**
             * Figures such as income_value, cycle_num and purchase_amount are kept as String, in
             * whatever format the reply used, and must be parsed before any arithmetic. The int
             * codes cycle_num_unit and amount_unit sit in separate fields from the values they
             * qualify and read 0 when absent.
             */
            private String title;
            private String income_title;
            private String income_value;
            private String cycle_num;
            private int cycle_num_unit;
            private String purchase_amount;
            private int amount_unit;
            private String risk_grade;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIncome_title() {
                return income_title;
            }

            public void setIncome_title(String income_title) {
                this.income_title = income_title;
            }

            public String getIncome_value() {
                return income_value;
            }

            public void setIncome_value(String income_value) {
                this.income_value = income_value;
            }

            public String getCycle_num() {
                return cycle_num;
            }

            public void setCycle_num(String cycle_num) {
                this.cycle_num = cycle_num;
            }

            public int getCycle_num_unit() {
                return cycle_num_unit;
            }

            public void setCycle_num_unit(int cycle_num_unit) {
                this.cycle_num_unit = cycle_num_unit;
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

            public String getRisk_grade() {
                return risk_grade;
            }

            public void setRisk_grade(String risk_grade) {
                this.risk_grade = risk_grade;
            }
        }
    }
}
