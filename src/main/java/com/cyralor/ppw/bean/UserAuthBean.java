/*
 * Holds a response whose data carries a status object with identity, investor, force and risk
 * statuses, and an info object with card type, identity code and name, risk status and check
 * status. UserAuthBean extends BaseResponse and adds only the DataBean. risk_status appears in
 * both nested objects as separate fields, so the two values are stored independently and may
 * differ. Every accessor reads or writes its field directly, with no checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class UserAuthBean  extends BaseResponse {

    /**
     * Null until setData is called; status_dic and info_dic inside it can each be null as well.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private StatusDicBean status_dic;

        private InfoDicBean info_dic;

        public StatusDicBean getStatus_dic() {
            return status_dic;
        }

        public void setStatus_dic(StatusDicBean status_dic) {
            this.status_dic = status_dic;
        }

        public InfoDicBean getInfo_dic() {
            return info_dic;
        }

        public void setInfo_dic(InfoDicBean info_dic) {
            this.info_dic = info_dic;
        }

        public static class StatusDicBean {
            /**
             * All four statuses are ints, so a missing value reads as 0 and cannot be told apart
             * from an explicit 0.
             */
            private int identity_status;
            private int investor_status;
            private int force_status;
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

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public int getInvestor_status() {
                return investor_status;
            }

            public void setInvestor_status(int investor_status) {
                this.investor_status = investor_status;
            }
        }

        public static class InfoDicBean {
            private int card_type;
            /**
             * Stored as a string exactly as given; no format check or masking happens in this
             * class.
             */
            private String identity_code;
            private String identity_name;
            private int risk_status;
            /**
             * An int that defaults to 0 when unset, like card_type and risk_status above it.
             */
            private int check_status;

            public int getCard_type() {
                return card_type;
            }

            public void setCard_type(int card_type) {
                this.card_type = card_type;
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

            public int getCheck_status() {
                return check_status;
            }

            public void setCheck_status(int check_status) {
                this.check_status = check_status;
            }
        }
    }
}
