/*
 * Models a list of manager entries. Each entry has an id, a name, an image source, working life
 * and fund count as text, two income figures as text, an integer valid status, and a collect type
 * and id. Values pass in through setters and out through getters unchanged, so unset strings stay
 * null and unset ints read 0.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class AttentionManagerBean extends BaseResponse {


    /**
     * Null until setList runs; getList returns this same reference rather than a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String manager_id;
        private String manager_name;
        private int valid_status;
        /**
         * working_life and fund_count are Strings even though fund_count names a count, so
         * arithmetic on them needs parsing first, with null or empty values handled there.
         */
        private String working_life;
        private String fund_count;
        private String img_src;
        /**
         * The income figures are text, as in the company and fund beans, so sort or compare them
         * only after parsing.
         */
        private String cumulative_income;
        private String year_income;
        /**
         * This is the same collect_type and collect_id pair used by the company and road-show
         * beans.
         */
        private int collect_type;
        private String collect_id;

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public int getValid_status() {
            return valid_status;
        }

        public void setValid_status(int valid_status) {
            this.valid_status = valid_status;
        }

        public String getWorking_life() {
            return working_life;
        }

        public void setWorking_life(String working_life) {
            this.working_life = working_life;
        }

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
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
