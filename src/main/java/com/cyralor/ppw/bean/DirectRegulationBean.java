/*
 * Holds four int status fields under data, with getter/setter pairs and no logic; the data object
 * is null until set.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class DirectRegulationBean extends BaseResponse {
    private DataBean data ;

    public DataBean getData() {
        return data ;
    }

    public void setData( DataBean data ) {
        this.data = data ;
    }

    /**
     * All four statuses are plain ints with no range check. An unset status reads 0 and cannot be
     * told apart from a real 0.
     */
    public static class DataBean {
        private int identity_status ;
        private int investor_status ;
        private int risk_status ;
        /**
         * Named blue_vip_status here, while the home client list uses blue_vip, so the accessor
         * names differ too.
         */
        private int blue_vip_status ;

        public int getIdentity_status() {
            return identity_status ;
        }

        public void setIdentity_status( int identity_status ) {
            this.identity_status = identity_status ;
        }

        public int getInvestor_status() {
            return investor_status ;
        }

        public void setInvestor_status( int investor_status ) {
            this.investor_status = investor_status ;
        }

        public int getRisk_status() {
            return risk_status ;
        }

        public void setRisk_status( int risk_status ) {
            this.risk_status = risk_status ;
        }

        public int getBlue_vip_status() {
            return blue_vip_status ;
        }

        public void setBlue_vip_status( int blue_vip_status ) {
            this.blue_vip_status = blue_vip_status ;
        }
    }
}
