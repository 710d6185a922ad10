/*
 * Maps one account reply whose data object holds four sub-objects: profile text (email, icon,
 * name, phone), three integer statuses, one integer flag, and company fields. A caller reads
 * getData() and then one of the four getters. Every level is a plain reference with no default, so
 * each step can yield null when the reply leaves that key out. The classes hold no logic and share
 * no state beyond the object tree the parser builds, so the order of setter calls does not matter.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class AccountPrivatePlaceBean extends BaseResponse {

    /**
     * Null unless the reply carried a data object, so callers check it before reaching any of the
     * four nested objects.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The underscore names match the reply's keys. Renaming a setter such as setAccount_dic would
     * leave that key unbound and the field null.
     */
    public static class DataBean {

        /**
         * The four parts are separate objects, so a reply with account_dic but no company_dic is
         * representable, and each must be null-checked on its own.
         */
        private AccountDicBean account_dic;
        private AuthDicBean auth_dic;
        private CipherDicBean cipher_dic;
        private CompanyDicBean company_dic;

        public AccountDicBean getAccount_dic() {
            return account_dic;
        }

        public void setAccount_dic(AccountDicBean account_dic) {
            this.account_dic = account_dic;
        }

        public AuthDicBean getAuth_dic() {
            return auth_dic;
        }

        public void setAuth_dic(AuthDicBean auth_dic) {
            this.auth_dic = auth_dic;
        }

        public CipherDicBean getCipher_dic() {
            return cipher_dic;
        }

        public void setCipher_dic(CipherDicBean cipher_dic) {
            this.cipher_dic = cipher_dic;
        }

        public CompanyDicBean getCompany_dic() {
            return company_dic;
        }

        public void setCompany_dic(CompanyDicBean company_dic) {
            this.company_dic = company_dic;
        }

        /**
         * All four values are kept exactly as sent. Nothing here checks their format, so an empty
         * or malformed phone or email arrives unchanged.
         */
        public static class AccountDicBean {

            private String account_email;
            private String account_icon;
            private String account_name;
            private String account_phone;

            public String getAccount_email() {
                return account_email;
            }

            public void setAccount_email(String account_email) {
                this.account_email = account_email;
            }

            public String getAccount_icon() {
                return account_icon;
            }

            public void setAccount_icon(String account_icon) {
                this.account_icon = account_icon;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public String getAccount_phone() {
                return account_phone;
            }

            public void setAccount_phone(String account_phone) {
                this.account_phone = account_phone;
            }
        }

        public static class AuthDicBean {

            /**
             * The statuses are bare ints with no constants defined here, so their meaning lives in
             * whatever code compares them. A status left out of the reply cannot be told apart
             * from one sent as 0.
             */
            private int identity_status;
            private int investor_status;
            private int risk_status;

            public int getIdentity_status() {
                return identity_status;
            }

            public void setIdentity_status(int identity_status) {
                this.identity_status = identity_status;
            }

            public int getInvestor_status() {
                return investor_status;
            }

            public void setInvestor_status(int investor_status) {
                this.investor_status = investor_status;
            }

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }
        }

        public static class CipherDicBean {

            /**
             * A single int flag read through getIs_open. The bean does not turn it into a boolean,
             * so the caller chooses which values count as open.
             */
            private int is_open;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }
        }

        public static class CompanyDicBean {

            /**
             * company_id is a String, not a number, so compare it with equals rather than ==.
             */
            private String company_id;
            private String company_name;
            private String job;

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

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }
        }
    }
}
