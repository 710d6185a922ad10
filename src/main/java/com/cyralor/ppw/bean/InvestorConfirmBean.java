/*
 * Wraps one nested object of four int status codes under a data field; callers read getData() and
 * then the individual status getters.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class InvestorConfirmBean extends BaseResponse {

    /**
     * Null until setData runs, so getData() must be checked before any status is read.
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
         * All four statuses are primitive ints, so a status that was never set reads as 0 rather
         * than null, and an unset value cannot be told apart from a real 0.
         */
        private int force_status;
        private int identity_status;
        private int risk_status;
        private int investor_status;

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
}
