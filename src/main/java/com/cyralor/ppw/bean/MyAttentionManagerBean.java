/*
 * Holds the list of followed fund managers. It is a BaseResponse with a top-level list, not
 * wrapped in data, holding one ListBean per manager. Each entry gives id, name, validity,
 * experience, fund count, avatar, income figures and the follow record. Callers iterate getList(),
 * which is null when never set. Most values are display strings; only valid_status and
 * collect_type are ints.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class MyAttentionManagerBean extends BaseResponse {
    /**
     * "list":[{
     * "manager_id":1,            // 基金经理id
     * "manager_name":"张三",        // 基金经理名称
     * "valid_status":12345,    // 有效状态（11111：全部机构有效）
     * "working_life":"10",        // 从业年限
     * "fund_count":"100",            // 管理基金数量
     * "img_src":"http://",    // 头像链接
     * "cumulative_income":"20",        // 累计收益
     * "year_income":"10.12",    // 当年收益
     * "collect_id":"111-111-111",        // 关注id
     * "collect_type":1,            // 关注类型（1：基金经理，2：私募产品，3：证券公司，）
     * }]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One followed manager; every reference field is null until set, and the two ints read as 0.
     */
    public static class ListBean {
        private String manager_id;
        private String manager_name;
        /**
         * An int status code; the comment above names 11111 as valid at all institutions, and an
         * unset value reads as 0.
         */
        private int valid_status;
        /**
         * working_life and fund_count are strings such as "10" and "100", so they display as sent.
         * Comparing them numerically needs Integer.parseInt first.
         */
        private String working_life;
        private String fund_count;
        private String img_src;
        /**
         * Income figures are text such as "10.12", kept exactly as sent.
         */
        private String cumulative_income;
        private String year_income;
        /**
         * Codes 1, 2 and 3 are listed in the comment above; an unset value reads as 0, which
         * matches none of them.
         */
        private int collect_type;
        /**
         * Separate from manager_id: manager_id names the manager and collect_id names the follow
         * record, so the two are not interchangeable.
         */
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
