/*
 * Models a list of company entries. Each entry has an id, short and full names, an image source,
 * two income figures kept as text, an integer valid status, and a collect type and id. The list
 * and its entries are filled through setters and read back through getters without any check, and
 * unset fields stay null or 0.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class AttentionCompanyBean extends BaseResponse {

    /**
     * Null until setList is called; the getter returns this same reference, so edits made through
     * it change the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String company_id;
        private String company_short_name;
        private String company_full_name;
        private int valid_status;
        private String img_src;
        /**
         * Both income fields are Strings, so any numeric sort or comparison must first parse them
         * and handle text that isn't a number.
         */
        private String cumulative_income;
        private String year_income;
        /**
         * collect_type and collect_id have the same names and types as in the manager and
         * road-show entry beans, so code handling any of them can read the pair the same way.
         */
        private int collect_type;
        private String collect_id;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_short_name() {
            return company_short_name;
        }

        public void setCompany_short_name(String company_short_name) {
            this.company_short_name = company_short_name;
        }

        public String getCompany_full_name() {
            return company_full_name;
        }

        public void setCompany_full_name(String company_full_name) {
            this.company_full_name = company_full_name;
        }

        public int getValid_status() {
            return valid_status;
        }

        public void setValid_status(int valid_status) {
            this.valid_status = valid_status;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getCumulative_income() {
            return cumulative_income;
        }

        public void setCumulative_income(String cumulative_income) {
            this.cumulative_income = cumulative_income;
        }

        public String getYear_income() {
            return year_income;
        }

        public void setYear_income(String year_income) {
            this.year_income = year_income;
        }

        public int getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(int collect_type) {
            this.collect_type = collect_type;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }
    }
}
