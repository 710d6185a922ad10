/*
 * Holds a data object with two lists: mechanism_list of title and content pairs, and profiles_list
 * of plain strings. The two lists are independent; nothing links an entry in one to an entry in
 * the other, and either can be null.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class EquityInvestmentProductRecordBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each MechanismListBean carries only title and content text, in the order the reply lists
         * them.
         */
        private List<MechanismListBean> mechanism_list;
        /**
         * Strings only, used as sent; the getter returns this list itself, not a copy, so edits
         * through it change the bean.
         */
        private List<String> profiles_list;

        public List<MechanismListBean> getMechanism_list() {
            return mechanism_list;
        }

        public void setMechanism_list(List<MechanismListBean> mechanism_list) {
            this.mechanism_list = mechanism_list;
        }

        public List<String> getProfiles_list() {
            return profiles_list;
        }

        public void setProfiles_list(List<String> profiles_list) {
            this.profiles_list = profiles_list;
        }

        public static class MechanismListBean {

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
