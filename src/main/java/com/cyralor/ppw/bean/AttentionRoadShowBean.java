/*
 * Models a list of room entries. Each entry has an id, image, title, host title and begin time as
 * text; integer room status, view count, valid status and collect type; and a collect id. Setters
 * store the values and getters return them untouched, and nothing checks them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class AttentionRoadShowBean extends BaseResponse {

    /**
     * Null until setList is called; the getter hands back this same list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String room_id;
        private String room_image;
        private String room_title;
        /**
         * room_status, valid_status and collect_type are separate ints, and 0 is both their unset
         * value and a possible real value.
         */
        private int room_status;
        /**
         * begin_time is a String, so ordering rooms by start time needs parsing; plain string
         * comparison only works if the format sorts in time order.
         */
        private String begin_time;
        private String room_host_title;
        /**
         * views_number is an int, unlike the text income figures in the other list beans, so it
         * can be compared or summed directly, though a large sum can overflow int.
         */
        private int views_number;
        private int valid_status;
        private int collect_type;
        private String collect_id;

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

        public int getValid_status() {
            return valid_status;
        }

        public void setValid_status(int valid_status) {
            this.valid_status = valid_status;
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
