/*
 * Holds a list of roadshow rooms under data, as an int total beside a List of room entries, with
 * plain get/set accessors and no logic. The total is stored independently of the list size, and
 * references stay null until set.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class CompanyDetailMoreRoadshowBean extends BaseResponse {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is CompanyDetailMoreRoadshowBean.DataBean, a different type from
     * CompanyDetailBean.DataBean despite the shared simple name.
     */
    public static class DataBean {

        /**
         * Not derived from list; a total of 0 with a non-empty list, or the reverse, is a state
         * these setters allow.
         */
        private int total;

        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Room entry with the same fields as the related-roadshow entry in CompanyDetailBean
         * except room_big_image; converting between the two means copying field by field.
         */
        public static class ListBean {


            private String room_id;

            private String room_image;

            private String room_title;

            private int room_status;

            private String begin_time;

            private String room_host_title;

            /**
             * An int view count that defaults to 0 and holds at most 2147483647.
             */
            private int views_number;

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

            public String getRoom_title() {
                return room_title;
            }

            public void setRoom_title(String room_title) {
                this.room_title = room_title;
            }

            public int getRoom_status() {
                return room_status;
            }

            public void setRoom_status(int room_status) {
                this.room_status = room_status;
            }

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

            public int getViews_number() {
                return views_number;
            }

            public void setViews_number(int views_number) {
                this.views_number = views_number;
            }
        }
    }
}
