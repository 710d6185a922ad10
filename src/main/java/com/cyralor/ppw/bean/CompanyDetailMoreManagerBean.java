/*
 * Maps a manager list placed under data, unlike the top-level list of the shorter manager reply in
 * this package. Each row carries an id, a name, an image source, a fund count, a working life and
 * two income values, all as Strings. A caller walks getData().getList() and parses any numeric
 * text itself.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class CompanyDetailMoreManagerBean extends BaseResponse {

    /**
     * Null when the reply has no data object, in which case getList() cannot be reached.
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
         * May be null or empty independently of data being present.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * cumulative_income and year_income are separate strings; nothing derives one from the
             * other or checks that they agree.
             */
            private String cumulative_income;
            /**
             * Text, not int, so an empty value would make Integer.parseInt throw
             * NumberFormatException.
             */
            private String fund_count;
            private String img_src;
            private String manager_id;
            private String manager_name;
            private String working_life;
            private String year_income;

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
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

            public String getWorking_life() {
                return working_life;
            }

            public void setWorking_life(String working_life) {
                this.working_life = working_life;
            }

            public String getYear_income() {
                return year_income;
            }

            public void setYear_income(String year_income) {
                this.year_income = year_income;
            }
        }
    }
}
