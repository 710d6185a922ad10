/*
 * Models a reply whose payload sits at data.list, an array of entries that each carry a title and
 * an Integer key; callers reach an entry through getData().getList(). Each level is null when its
 * JSON part is missing, so every step of that chain needs a null check.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class OptionEditListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

            private String edit_title;
            /**
             * Boxed Integer, so a missing edit_key stays null, and unboxing it straight into an
             * int throws NullPointerException.
             */
            private Integer edit_key;

            public String getEdit_title() {
                return edit_title;
            }

            public void setEdit_title(String edit_title) {
                this.edit_title = edit_title;
            }

            public Integer getEdit_key() {
                return edit_key;
            }

            public void setEdit_key(Integer edit_key) {
                this.edit_key = edit_key;
            }
        }
    }
}
