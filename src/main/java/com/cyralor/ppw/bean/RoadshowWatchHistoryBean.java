/*
 * Holds a watch-history reply whose data carries a list of room rows. Each row has display fields,
 * a history key, a stored history time, a now_time and a valid_status. The class only has getters
 * and setters, so any comparison of the two times or filtering by valid_status is left to whoever
 * reads it.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class RoadshowWatchHistoryBean extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The list reference is stored and returned as it is; it is null when never set, so loops
         * over getList need a null check.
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
            private int room_status;
            private String room_image;
            private String room_title;
            private String room_host_title;
            private String begin_time;
            private int views_number;
            private String history_key;
            /**
             * now_time is stored on each row rather than once on data, so rows of the same reply
             * can hold different values if they are set that way.
             */
            private long now_time;
            /**
             * valid_status is an int code with no constants here; it reads 0 when unset.
             */
            private int valid_status;
            /**
             * history_time is a long here, while HistoryDicBean and RoadshowHomeWatchHistoryBean
             * use an int for the same name.
             */
            private long history_time;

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

            public String getHistory_key() {
                return history_key;
            }

            public void setHistory_key(String history_key) {
                this.history_key = history_key;
            }

            public long getNow_time() {
                return now_time;
            }

            public void setNow_time(long now_time) {
                this.now_time = now_time;
            }

            public int getValid_status() {
                return valid_status;
            }

            public void setValid_status(int valid_status) {
                this.valid_status = valid_status;
            }

            public long getHistory_time() {
                return history_time;
            }

            public void setHistory_time(long history_time) {
                this.history_time = history_time;
            }
        }
    }
}
