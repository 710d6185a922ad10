/*
 * Carries the server's account reply: the common status and msg, plus a data object with three
 * nested groups, namely account contact fields, a cipher switch and a personal asset status. Each
 * class only stores what fastjson fills in, with no checks or derived values.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class AccountClientBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each group is null when its key is missing from the reply, so a reader must check the
         * group before reading its fields.
         */
        private AccountDicBean account_dic;
        private CipherDicBean cipher_dic;
        private PersonalDicBean personal_dic;

        public AccountDicBean getAccount_dic() {
            return account_dic;
        }

        public void setAccount_dic(AccountDicBean account_dic) {
            this.account_dic = account_dic;
        }

        public CipherDicBean getCipher_dic() {
            return cipher_dic;
        }

        public void setCipher_dic(CipherDicBean cipher_dic) {
            this.cipher_dic = cipher_dic;
        }

        public PersonalDicBean getPersonal_dic() {
            return personal_dic;
        }

        public void setPersonal_dic(PersonalDicBean personal_dic) {
            this.personal_dic = personal_dic;
        }

        /**
         * The fields hold whatever text the reply sends; nothing here checks the email or phone
         * format.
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

        public static class CipherDicBean {

            /**
             * A missing key and an explicit false both read as false.
             */
            private boolean is_open;

            /**
             * Named isIs_open because the boolean field itself starts with is_; renaming it to
             * isOpen would change the property it maps to.
             */
            public boolean isIs_open() {
                return is_open;
            }

            public void setIs_open(boolean is_open) {
                this.is_open = is_open;
            }
        }

        public static class PersonalDicBean {

            /**
             * An absent asset_status and one sent as 0 both read as 0, so 0 cannot tell the two
             * apart.
             */
            private int asset_status;

            public int getAsset_status() {
                return asset_status;
            }

            public void setAsset_status(int asset_status) {
                this.asset_status = asset_status;
            }
        }
    }
}
