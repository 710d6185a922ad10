/*
 * Models a login reply made of a top-level token and a data object. data holds account fields, a
 * second token and several nested groups: account details, identity and status codes, an is_open
 * flag, an identifier with user_sig, and a pp_token. Several values appear twice under different
 * parents, such as the account fields in data and in account_dic, the token at both levels, and
 * force_status as a boolean and as an int. Each copy is a separate field that nothing here keeps
 * in step, so callers must choose deliberately which one they read and write.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class LoginUserInfo extends BaseResponse {

    /**
     * Null when the reply omits data. Every nested getter chain starts here, so check it first.
     */
    private DataBean data;
    /**
     * This top-level token is separate from DataBean.token; setting one leaves the other
     * unchanged.
     */
    private String token;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class DataBean {

        /**
         * The account_* strings here share names with the fields in AccountDicBean but are
         * separate storage, so each can be null independently of its twin.
         */
        private String account_address;
        private String account_email;
        private String account_icon;
        private String account_name;
        private String account_phone;
        /**
         * force_style is a String, while force_status below is a boolean, and the two are
         * independent fields.
         */
        private String force_style;
        /**
         * Null unless the reply carries url_param_dic, so reading pp_token through it needs a null
         * check on this object first.
         */
        private UrlParamDicBean url_param_dic;
        private String account_id;
        /**
         * Same key name as LoginUserInfo.token but a different field, so which one a caller reads
         * decides which value it gets.
         */
        private String token;
        private CipherDicBean cipher_dic;
        /**
         * A primitive boolean, so an absent key reads the same as an explicit false.
         */
        private boolean force_status;
        /**
         * account_dic repeats the six account_* strings of DataBean and adds account_link_type.
         * The bean copies nothing between the two sets.
         */
        private AccountDicBean account_dic;
        private AuthDicBean auth_dic;
        /**
         * signal_dic and the other nested groups stay null when their keys are missing, so each
         * getter chain needs its own check.
         */
        private SignalDicBean signal_dic;

        public String getAccount_address() {
            return account_address;
        }

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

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

        public String getForce_style() {
            return force_style;
        }

        public void setForce_style(String force_style) {
            this.force_style = force_style;
        }

        /**
         * Returns the stored object itself, so changes made to it show through every later call.
         */
        public UrlParamDicBean getUrl_param_dic() {
            return url_param_dic;
        }

        public void setUrl_param_dic(UrlParamDicBean url_param_dic) {
            this.url_param_dic = url_param_dic;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public CipherDicBean getCipher_dic() {
            return cipher_dic;
        }

        public void setCipher_dic(CipherDicBean cipher_dic) {
            this.cipher_dic = cipher_dic;
        }

        /**
         * Named isForce_status because the field is a boolean; the int force_status in
         * StatusDicBean uses getForce_status instead.
         */
        public boolean isForce_status() {
            return force_status;
        }

        public void setForce_status(boolean force_status) {
            this.force_status = force_status;
        }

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

        public SignalDicBean getSignal_dic() {
            return signal_dic;
        }

        public void setSignal_dic(SignalDicBean signal_dic) {
            this.signal_dic = signal_dic;
        }

        public static class AccountDicBean {

            private String account_id;
            private String account_address;
            private String account_email;
            private String account_name;
            private String account_phone;
            private String account_icon;
            /**
             * account_link_type is an int, so an absent key cannot be told apart from a sent 0.
             */
            private int account_link_type;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getAccount_address() {
                return account_address;
            }

            public void setAccount_address(String account_address) {
                this.account_address = account_address;
            }

            public String getAccount_email() {
                return account_email;
            }

            public void setAccount_email(String account_email) {
                this.account_email = account_email;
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

            public String getAccount_icon() {
                return account_icon;
            }

            public void setAccount_icon(String account_icon) {
                this.account_icon = account_icon;
            }

            public int getAccount_link_type() {
                return account_link_type;
            }

            public void setAccount_link_type(int account_link_type) {
                this.account_link_type = account_link_type;
            }
        }

        /**
         * AuthDicBean splits into info_dic and status_dic, and either one can be null if its own
         * key is absent.
         */
        public static class AuthDicBean {

            private InfoDicBean info_dic;
            private StatusDicBean status_dic;

            public InfoDicBean getInfo_dic() {
                return info_dic;
            }

            public void setInfo_dic(InfoDicBean info_dic) {
                this.info_dic = info_dic;
            }

            public StatusDicBean getStatus_dic() {
                return status_dic;
            }

            public void setStatus_dic(StatusDicBean status_dic) {
                this.status_dic = status_dic;
            }

            public static class InfoDicBean {

                /**
                 * These status and type codes are ints, so a missing code reads 0. The meaning of
                 * each number comes from the reply, not from this class.
                 */
                private int card_type;
                private int check_status;
                /**
                 * identity_code and identity_name are plain strings; the bean applies no masking
                 * or checks to them.
                 */
                private String identity_code;
                private String identity_name;
                /**
                 * risk_status here and risk_status in StatusDicBean are two separate ints that can
                 * hold different values.
                 */
                private int risk_status;

                public int getCard_type() {
                    return card_type;
                }

                public void setCard_type(int card_type) {
                    this.card_type = card_type;
                }

                public int getCheck_status() {
                    return check_status;
                }

                public void setCheck_status(int check_status) {
                    this.check_status = check_status;
                }

                public String getIdentity_code() {
                    return identity_code;
                }

                public void setIdentity_code(String identity_code) {
                    this.identity_code = identity_code;
                }

                public String getIdentity_name() {
                    return identity_name;
                }

                public void setIdentity_name(String identity_name) {
                    this.identity_name = identity_name;
                }

                public int getRisk_status() {
                    return risk_status;
                }

                public void setRisk_status(int risk_status) {
                    this.risk_status = risk_status;
                }
            }

            public static class StatusDicBean {

                /**
                 * This force_status is an int, unlike the boolean DataBean.force_status, so
                 * converting between them is left to the caller.
                 */
                private int force_status;
                private int identity_status;
                /**
                 * identity_status and investor_status read 0 when absent, like every int in this
                 * class, so 0 alone does not show that a value was sent.
                 */
                private int investor_status;
                private int risk_status;

                public int getForce_status() {
                    return force_status;
                }

                public void setForce_status(int force_status) {
                    this.force_status = force_status;
                }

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
        }

        public static class CipherDicBean {

            /**
             * is_open is an int, not a boolean, so callers compare it to a number, and a missing
             * key reads 0.
             */
            private int is_open;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }
        }

        public static class SignalDicBean {

            /**
             * identifier and user_sig are kept as one pair under signal_dic, so a null signal_dic
             * means neither is present.
             */
            private String identifier;
            private String user_sig;

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public String getUser_sig() {
                return user_sig;
            }

            public void setUser_sig(String user_sig) {
                this.user_sig = user_sig;
            }
        }

        public static class UrlParamDicBean {

            /**
             * pp_token is a third token field, separate from both token fields above.
             */
            private String pp_token;

            public String getPp_token() {
                return pp_token;
            }

            public void setPp_token(String pp_token) {
                this.pp_token = pp_token;
            }
        }
    }
}
