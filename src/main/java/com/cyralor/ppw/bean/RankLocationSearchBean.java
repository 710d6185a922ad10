/*
 * Models a search reply that can carry result rows in two places, data.list and a top-level list,
 * each row linking a company, a fund and a manager by id and name. The two row classes have the
 * same six string fields but are distinct types, so moving a row from one list to the other needs
 * a field-by-field copy. There is no page, rows or total in this reply.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RankLocationSearchBean extends BaseResponse {

    /**
     * data is null when the reply has no data object; the top-level list is filled on its own, so
     * a reply may set one, both or neither.
     */
    private DataBean data;
    private List<ListEntity> list;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * All six fields are strings, ids included, so each reads null when absent and ids
             * must be compared with equals, not ==.
             */
            private String company_id;
            private String company_name;
            /**
             * A row may hold only some of the three id and name pairs; nothing here requires
             * company, fund and manager to all be set.
             */
            private String fund_id;
            private String fund_name;
            private String manager_id;
            private String manager_name;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getFund_id() {
                return fund_id;
            }

            public void setFund_id(String fund_id) {
                this.fund_id = fund_id;
            }

            public String getFund_name() {
                return fund_name;
            }

            public void setFund_name(String fund_name) {
                this.fund_name = fund_name;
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
        }
    }

    public static class ListEntity {

        /**
         * Same keys as DataBean.ListBean; adding or renaming a field in one class does not carry
         * over to the other.
         */
        private String company_id;
        private String company_name;
        private String fund_id;
        private String fund_name;
        private String manager_id;
        private String manager_name;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }

        public String getFund_name() {
            return fund_name;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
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
    }
}
