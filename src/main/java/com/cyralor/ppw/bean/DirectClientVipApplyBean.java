/*
 * Holds one data object with a status int, an operation time int, a remark String, a list of
 * integer subscription codes and a list of UploadYellowVipImgBean items. Each value is stored and
 * returned unchanged through plain accessors on a BaseResponse subclass.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.net.UploadYellowVipImgBean;

import java.util.List;

public class DirectClientVipApplyBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int yellow_vip_status;
        /**
         * A 32-bit int, so values above 2147483647 cannot be stored. An unset value reads as 0.
         */
        private int oper_timestamp;
        private String remark;
        private List<Integer> subscribe_list;
        /**
         * Holds UploadYellowVipImgBean items by reference. The list is null until setPicture_list
         * runs.
         */
        private List<UploadYellowVipImgBean> picture_list;

        public int getYellow_vip_status() {
            return yellow_vip_status;
        }

        public void setYellow_vip_status(int yellow_vip_status) {
            this.yellow_vip_status = yellow_vip_status;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getOper_timestamp() {
            return oper_timestamp;
        }

        public void setOper_timestamp(int oper_timestamp) {
            this.oper_timestamp = oper_timestamp;
        }

        public List<Integer> getSubscribe_list() {
            return subscribe_list;
        }

        public void setSubscribe_list(List<Integer> subscribe_list) {
            this.subscribe_list = subscribe_list;
        }

        public List<UploadYellowVipImgBean> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<UploadYellowVipImgBean> picture_list) {
            this.picture_list = picture_list;
        }


    }
}
