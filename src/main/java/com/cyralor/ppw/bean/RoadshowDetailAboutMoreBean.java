/*
 * Holds a page of room summaries as data with a total and a list of entries. Each entry has an id,
 * image, title, status, start time as a String, host title and view count. Accessors only store
 * and return fields.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class RoadshowDetailAboutMoreBean extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Set separately from list, so it need not equal list.size(); a page of 5 rooms may report
         * a total of 20.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, or null when it was never set.
         */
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
            private int room_status;
            /**
             * A String here, while RoadShowInfoBean keeps its start as a long begin_timestamp;
             * converting between the two is left to callers.
             */
            private String begin_time;
            private String room_host_title;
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
