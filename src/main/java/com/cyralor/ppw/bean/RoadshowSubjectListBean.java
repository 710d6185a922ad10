/*
 * Models a subject detail reply: data holds a list of room entries and a theme_dic describing the
 * theme itself. Both sit under data, so readers go through getData() and null-check it, the list
 * and theme_dic separately, since the reply may omit any of them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadshowSubjectListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Room entries and the theme header arrive together in one object; nothing here links the list
     * length to theme_dic.theme_total.
     */
    public static class DataBean {

        private List<ListBean> list;
        private ThemeDicBean theme_dic;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public ThemeDicBean getTheme_dic() {
            return theme_dic;
        }

        public void setTheme_dic(ThemeDicBean theme_dic) {
            this.theme_dic = theme_dic;
        }

        /**
         * Has the same seven fields as RoadshowBean's FinishedDicBean.ListBean and
         * UnfinishListBean, yet is a separate type, so sharing display code across these replies
         * needs a copy or a binding per type.
         */
        public static class ListBean {

            /**
             * begin_time is a String here, so any time ordering needs the value parsed first; an
             * absent key reads null.
             */
            private String begin_time;
            private String room_host_title;
            private String room_id;
            private String room_image;
            /**
             * room_status and views_number are ints and read 0 when missing.
             */
            private int room_status;
            private String room_title;
            private int views_number;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getRoom_host_title() {
                return room_host_title;
            }

            public void setRoom_host_title(String room_host_title) {
                this.room_host_title = room_host_title;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getRoom_image() {
                return room_image;
            }

            public void setRoom_image(String room_image) {
                this.room_image = room_image;
            }

            public int getRoom_status() {
                return room_status;
            }

            public void setRoom_status(int room_status) {
                this.room_status = room_status;
            }

            public String getRoom_title() {
                return room_title;
            }

            public void setRoom_title(String room_title) {
                this.room_title = room_title;
            }

            public int getViews_number() {
                return views_number;
            }

            public void setViews_number(int views_number) {
                this.views_number = views_number;
            }
        }

        /**
         * Theme header with three strings and a count. theme_total is taken as sent, so a page
         * holding 10 rooms with theme_total 42 keeps 42, not 10.
         */
        public static class ThemeDicBean {

            /**
             * theme_image and theme_name match the fields of RoadshowAllSubjectsBean's theme
             * items, while theme_title and theme_total have no counterpart there.
             */
            private String theme_image;
            private String theme_name;
            private String theme_title;
            private int theme_total;

            public String getTheme_image() {
                return theme_image;
            }

            public void setTheme_image(String theme_image) {
                this.theme_image = theme_image;
            }

            public String getTheme_name() {
                return theme_name;
            }

            public void setTheme_name(String theme_name) {
                this.theme_name = theme_name;
            }

            public String getTheme_title() {
                return theme_title;
            }

            public void setTheme_title(String theme_title) {
                this.theme_title = theme_title;
            }

            public int getTheme_total() {
                return theme_total;
            }

            public void setTheme_total(int theme_total) {
                this.theme_total = theme_total;
            }
        }
    }
}
