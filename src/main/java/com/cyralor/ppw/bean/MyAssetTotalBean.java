/*
 * Holds three overall figures, total asset, total cost and total income, under a data object as
 * display strings. Callers read getData() and then each getter, and any field not set stays null.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class MyAssetTotalBean extends BaseResponse {

    /**
     * {
     * "data":
     * {
     * "total_asset":        // 总资产
     * "total_cost":        // 总投资
     * "total_income":        // 总收益
     * }
     * }
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Strings rather than numbers, so "0.00" and null differ: the first is a reported zero, the
     * second an unset value.
     */
    public static class DataBean {
        private String total_asset;
        private String total_cost;
        private String total_income;

        public String getTotal_asset() {
            return total_asset;
        }

        public void setTotal_asset(String total_asset) {
            this.total_asset = total_asset;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }
    }
}
