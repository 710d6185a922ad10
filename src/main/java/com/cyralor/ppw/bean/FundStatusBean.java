/*
 * Wraps one text status in DataBean, with a toString on both classes for readable output.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class FundStatusBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation calls DataBean.toString, so a status of "x" prints
        // FundStatusBean{data=DataBean{valid_status='x'}}; unset data prints data=null.
        return "FundStatusBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * A String, so it is null when unset, and toString then shows valid_status='null'.
         */
        private String valid_status;

        public String getValid_status() {
            return valid_status;
        }

        public void setValid_status(String valid_status) {
            this.valid_status = valid_status;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "valid_status='" + valid_status + '\'' +
                    '}';
        }
    }
}
