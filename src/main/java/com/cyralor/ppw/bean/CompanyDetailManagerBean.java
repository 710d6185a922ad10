/*
 * Maps a reply whose top-level list holds manager entries, each with an id, image source, name,
 * profile text, fund count and working life. Every field is a String, including the count and
 * working life, so any arithmetic or sorting by them needs parsing in the caller, where empty or
 * non-numeric text must be handled.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class CompanyDetailManagerBean extends BaseResponse {

    /**
     * Sits directly on the bean, not under a data object, and is null when the reply leaves the
     * key out.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        private String manager_id;
        /**
         * fund_count and working_life are text, so sorting them as strings puts "10" before "9".
         */
        private String fund_count;
        private String img_src;
        private String manager_name;
        private String manager_profile;
        private String working_life;

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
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

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManager_profile() {
            return manager_profile;
        }

        public void setManager_profile(String manager_profile) {
            this.manager_profile = manager_profile;
        }

        public String getWorking_life() {
            return working_life;
        }

        public void setWorking_life(String working_life) {
            this.working_life = working_life;
        }
    }
}
