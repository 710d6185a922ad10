/*
 * Holds a parsed reply whose top-level list array becomes ListBean entries, each describing one
 * column with an id, title, content, image, time, route code and total.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class MsgOneListBean extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String column_content;
        /**
         * column_id is an int, so a column whose id really is 0 looks the same as an entry that
         * came without an id.
         */
        private int column_id;
        private String column_image;
        /**
         * column_route is an int code whose values are not defined in this class; code switching
         * on it gets 0 for an absent key.
         */
        private int column_route;
        /**
         * column_time is kept as text, not a number, so sorting entries by it compares strings
         * character by character unless it is parsed first.
         */
        private String column_time;
        private String column_title;
        /**
         * column_total is this entry's own count and is not tied to the size of the list the entry
         * sits in.
         */
        private int column_total;

        public String getColumn_content() {
            return column_content;
        }

        public void setColumn_content(String column_content) {
            this.column_content = column_content;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public String getColumn_image() {
            return column_image;
        }

        public void setColumn_image(String column_image) {
            this.column_image = column_image;
        }

        public int getColumn_route() {
            return column_route;
        }

        public void setColumn_route(int column_route) {
            this.column_route = column_route;
        }

        public String getColumn_time() {
            return column_time;
        }

        public void setColumn_time(String column_time) {
            this.column_time = column_time;
        }

        public String getColumn_title() {
            return column_title;
        }

        public void setColumn_title(String column_title) {
            this.column_title = column_title;
        }

        public int getColumn_total() {
            return column_total;
        }

        public void setColumn_total(int column_total) {
            this.column_total = column_total;
        }
    }
}
