/*
 * Holds one fund-detail response as a tree of plain mutable objects. The outer class extends
 * BaseResponse and adds a single data field. Its DataBean groups an information block, a quiz
 * block and an operations block. InformationDicBean carries descriptive and figure fields with a
 * nested RateDicBean for fees, and OperDicBean pairs a collect block with a request block. No
 * method computes anything: each getter returns its stored field and each setter overwrites it. A
 * reader must therefore walk the tree from getData() downward and check each level for null,
 * because nothing here creates the nested objects.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class CurrencyFundInfoBean extends BaseResponse {



    /**
     * Stays null until setData is called. Every nested lookup starts here, so callers must check
     * it before descending.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, not a copy, so changes made through it are
     * visible to every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance needs no enclosing CurrencyFundInfoBean and can be built
     * on its own. Its three references all start as null.
     */
    public static class DataBean {
        private InformationDicBean information_dic;
        /**
         * No nested class named QuizDicBean exists here and the only import is BaseResponse, so
         * this type resolves to a QuizDicBean in the com.cyralor.ppw.bean package.
         */
        private QuizDicBean quiz_dic;
        private OperDicBean oper_dic;

        public InformationDicBean getInformation_dic() {
            return information_dic;
        }

        public void setInformation_dic(InformationDicBean information_dic) {
            this.information_dic = information_dic;
        }

        public QuizDicBean getQuiz_dic() {
            return quiz_dic;
        }

        public void setQuiz_dic(QuizDicBean quiz_dic) {
            this.quiz_dic = quiz_dic;
        }

        public OperDicBean getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDicBean oper_dic) {
            this.oper_dic = oper_dic;
        }

        /**
         * Groups two independent blocks, collect and request. Either one can be null on its own,
         * and setting one never touches the other.
         */
        public static class OperDicBean {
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
             * request_status is an int, so an unset value reads as 0 and cannot be told apart from
             * an explicit 0. The title and key Strings read as null instead.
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

            /**
             * Holds three values that no setter checks against each other. The two ints default to
             * 0 and collect_id defaults to null.
             */
            public static class CollectDicBean {
                private int collect_status;
                /**
                 * Stored as a raw int with no mapping to a label, so any meaning attached to a
                 * given number is decided by the code that reads it.
                 */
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

        /**
         * The largest block. Most fields are Strings, including figures such as
         * seven_days_income_rate, ten_thousand_income and initial_scale, so nothing here parses or
         * validates them and any arithmetic or formatting happens in the caller. risk_status is
         * the only primitive and defaults to 0. rate_dic is the only nested object and defaults to
         * null.
         */
        public static class InformationDicBean {
            private String fund_id;
            private String title;
            private String name;
            private String code;
            private String fund_type;
            private String create_date;
            private String initial_scale;
            private String manager_name;
            /**
             * The field and its accessors are spelled administarnt. Any code calling
             * getAdministarnt or setAdministarnt, or matching by name, must use that exact
             * spelling.
             */
            private String administarnt;
            private String custodian;
            /**
             * Kept as text, so comparing two rates as Strings orders them by character, not by
             * number: "10.1" sorts before "9.9".
             */
            private String seven_days_income_rate;
            private String ten_thousand_income;
            /**
             * Linked to ten_thousand_income only by name. The two setters are independent, so
             * updating one leaves the other unchanged.
             */
            private String ten_thousand_income_date;
            private String redeem_cycle;
            private String investment_scope;
            private String investment_strategy;
            private String dividend_rule;
            /**
             * Null until setRate_dic is called. Fee lookups must check it before calling any
             * RateDicBean getter.
             */
            private RateDicBean rate_dic;
            /**
             * A String like the figures above, so it is stored and returned exactly as set, with
             * no parsing or range check.
             */
            private String purchase_amount_str;
            private String quotas;
            /**
             * The only int in this block, so an unset risk level reads as 0 rather than null.
             */
            private int risk_status;

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public String getQuotas() {
                return quotas;
            }

            public void setQuotas(String quotas) {
                this.quotas = quotas;
            }

            public String getPurchase_amount_str() {
                return purchase_amount_str;
            }

            public void setPurchase_amount_str(String purchase_amount_str) {
                this.purchase_amount_str = purchase_amount_str;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getFund_type() {
                return fund_type;
            }

            public void setFund_type(String fund_type) {
                this.fund_type = fund_type;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getInitial_scale() {
                return initial_scale;
            }

            public void setInitial_scale(String initial_scale) {
                this.initial_scale = initial_scale;
            }

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getAdministarnt() {
                return administarnt;
            }

            public void setAdministarnt(String administarnt) {
                this.administarnt = administarnt;
            }

            public String getCustodian() {
                return custodian;
            }

            public void setCustodian(String custodian) {
                this.custodian = custodian;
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

            public String getTen_thousand_income_date() {
                return ten_thousand_income_date;
            }

            public void setTen_thousand_income_date(String ten_thousand_income_date) {
                this.ten_thousand_income_date = ten_thousand_income_date;
            }

            public String getRedeem_cycle() {
                return redeem_cycle;
            }

            public void setRedeem_cycle(String redeem_cycle) {
                this.redeem_cycle = redeem_cycle;
            }

            public String getInvestment_scope() {
                return investment_scope;
            }

            public void setInvestment_scope(String investment_scope) {
                this.investment_scope = investment_scope;
            }

            public String getInvestment_strategy() {
                return investment_strategy;
            }

            public void setInvestment_strategy(String investment_strategy) {
                this.investment_strategy = investment_strategy;
            }

            public String getDividend_rule() {
                return dividend_rule;
            }

            public void setDividend_rule(String dividend_rule) {
                this.dividend_rule = dividend_rule;
            }

            /**
             * Returns the stored RateDicBean itself, not a copy, so edits through it are seen by
             * every holder of this InformationDicBean.
             */
            public RateDicBean getRate_dic() {
                return rate_dic;
            }

            public void setRate_dic(RateDicBean rate_dic) {
                this.rate_dic = rate_dic;
            }

            /**
             * Six fee fields, all Strings and all null by default. None are combined here, so a
             * total fee must be computed by the caller after parsing each value.
             */
            public static class RateDicBean {
                private String managementfee_trust;
                private String managementfee_bank;
                private String sale_service_fee;
                private String subscription_fee;
                private String apply_fee;
                private String redemption_fee;

                public String getManagementfee_trust() {
                    return managementfee_trust;
                }

                public void setManagementfee_trust(String managementfee_trust) {
                    this.managementfee_trust = managementfee_trust;
                }

                public String getManagementfee_bank() {
                    return managementfee_bank;
                }

                public void setManagementfee_bank(String managementfee_bank) {
                    this.managementfee_bank = managementfee_bank;
                }

                public String getSale_service_fee() {
                    return sale_service_fee;
                }

                public void setSale_service_fee(String sale_service_fee) {
                    this.sale_service_fee = sale_service_fee;
                }

                public String getSubscription_fee() {
                    return subscription_fee;
                }

                public void setSubscription_fee(String subscription_fee) {
                    this.subscription_fee = subscription_fee;
                }

                public String getApply_fee() {
                    return apply_fee;
                }

                public void setApply_fee(String apply_fee) {
                    this.apply_fee = apply_fee;
                }

                public String getRedemption_fee() {
                    return redemption_fee;
                }

                public void setRedemption_fee(String redemption_fee) {
                    this.redemption_fee = redemption_fee;
                }
            }
        }
    }
}
