/*
 * Holds a response whose data pairs a login flag with a list of entries, each with a title, host,
 * subject name, play seconds, room status and a route port and key. SearchRecommendRoadshowBean
 * extends BaseResponse and adds only the DataBean. Its ListBean has the same fields as the one in
 * SearchHotRoadshowBean but is a distinct type, so one cannot be assigned to the other. All
 * accessors are direct field reads and writes.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchRecommendRoadshowBean extends BaseResponse {

    /**
     * Null until set; inside it, unset ints read as 0, strings and the list as null, and the flag
     * as false.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean is_login;

        /**
         * The stored list is the caller's own instance, returned as is by getList.
         */
        private List<ListBean> list;

        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String room_host;
            private int play_seconds;
            private String subject_name;
            /**
             * An int with no range check here, so any value the caller passes is kept.
             */
            private int room_status;
            private int route_port;
            private String route_key;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRoom_host() {
                return room_host;
            }

            public void setRoom_host(String room_host) {
                this.room_host = room_host;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public int getPlay_seconds() {
                return play_seconds;
            }

            public void setPlay_seconds(int play_seconds) {
                this.play_seconds = play_seconds;
            }

            public int getRoom_status() {
                return room_status;
            }

            public void setRoom_status(int room_status) {
                this.room_status = room_status;
            }

            public int getRoute_port() {
                return route_port;
            }

            public void setRoute_port(int route_port) {
                this.route_port = route_port;
            }

            public String getRoute_key() {
                return route_key;
            }

            public void setRoute_key(String route_key) {
                this.route_key = route_key;
            }
        }
    }
}
