/*
 * Holds one watch-history reply whose data is a single room entry, not a list: room id, status,
 * image and titles, plus a history key and two time values. It is a plain getter and setter tree
 * with no logic, and data stays null until it is set.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class RoadshowHomeWatchHistoryBean extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Single entry. RoadshowWatchHistoryBean's ListBean holds these same fields and adds
     * begin_time, views_number and valid_status, and it widens both times to long.
     */
    public static class DataBean {
        private String room_id;
        private int room_status;
        private String room_image;
        private String room_title;
        private String room_host_title;
        private String history_key;
        /**
         * Both times are int here, so each is capped at 2147483647. This class computes no
         * difference between history_time and now_time.
         */
        private int history_time;
        private int now_time;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public int getRoom_status() {
            return room_status;
        }

        public void setRoom_status(int room_status) {
            this.room_status = room_status;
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

        public String getRoom_host_title() {
            return room_host_title;
        }

        public void setRoom_host_title(String room_host_title) {
            this.room_host_title = room_host_title;
        }

        public String getHistory_key() {
            return history_key;
        }

        public void setHistory_key(String history_key) {
            this.history_key = history_key;
        }

        public int getHistory_time() {
            return history_time;
        }

        public void setHistory_time(int history_time) {
            this.history_time = history_time;
        }

        public int getNow_time() {
            return now_time;
        }

        public void setNow_time(int now_time) {
            this.now_time = now_time;
        }
    }
}
