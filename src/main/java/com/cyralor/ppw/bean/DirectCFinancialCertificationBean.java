/*
 * Holds one certification reply. The top-level object keeps a single DataBean under the data key.
 * That bean carries one int, three text fields, a list of image strings and two single image
 * strings. Callers read getData() first and must handle null, since data stays unset when the
 * reply lacks it.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class DirectCFinancialCertificationBean extends BaseResponse {

    /**
     * Stays null until setData runs or the parser meets a data key, so every nested read has to
     * pass a null check on this field first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing DirectCFinancialCertificationBean
     * instance; it is built on its own and then handed to setData.
     */
    public static class DataBean {

        /**
         * An int, so a missing key and an explicit 0 read the same and callers cannot tell them
         * apart.
         */
        private int blue_vip_status;
        private String company_name;
        private String department_name;
        private String job_name;
        /**
         * getVoucher_image_list returns this same list object, not a copy, so changes a caller
         * makes through it show up in the bean.
         */
        private List<String> voucher_image_list;
        private String card_image;
        private String handheld_card_image;

        public int getBlue_vip_status() {
            return blue_vip_status;
        }

        public void setBlue_vip_status(int blue_vip_status) {
            this.blue_vip_status = blue_vip_status;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public List<String> getVoucher_image_list() {
            return voucher_image_list;
        }

        public void setVoucher_image_list(List<String> voucher_image_list) {
            this.voucher_image_list = voucher_image_list;
        }

        public String getCard_image() {
            return card_image;
        }

        public void setCard_image(String card_image) {
            this.card_image = card_image;
        }

        public String getHandheld_card_image() {
            return handheld_card_image;
        }

        public void setHandheld_card_image(String handheld_card_image) {
            this.handheld_card_image = handheld_card_image;
        }
    }
}
