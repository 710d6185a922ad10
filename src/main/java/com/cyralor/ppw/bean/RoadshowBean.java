/*
 * Models a room-listing reply in two shapes at once: a top-level list, room_list and theme_list,
 * and a data object holding finished rooms, unfinished rooms and themes. Nothing here requires
 * either shape to be filled, so readers should null-check each branch before use. Several nested
 * types reuse the names ListBean and ThemeListBean with different fields, and inside DataBean
 * those simple names resolve to DataBean's own nested types, not the top-level ones.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadshowBean extends BaseResponse {

    /**
     * Holds top-level RoadshowBean.ListBean items, whose host field is room_host and which lack
     * views_number, unlike the room entries under data.
     */
    private List<ListBean> list;
    private DataBean data;
    /**
     * Entries here use RoomListBean, the one room shape in this class whose begin_time is a long
     * rather than a String.
     */
    private List<RoomListBean> room_list;
    /**
     * Uses the top-level ThemeListBean with theme_id, not the theme_image variant that
     * data.theme_list holds.
     */
    private List<ThemeListBean> theme_list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RoomListBean> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<RoomListBean> room_list) {
        this.room_list = room_list;
    }

    public List<ThemeListBean> getTheme_list() {
        return theme_list;
    }

    public void setTheme_list(List<ThemeListBean> theme_list) {
        this.theme_list = theme_list;
    }

    /**
     * Groups rooms by state, but unevenly: finished_dic wraps its rooms one level deeper in a list
     * field, while unfinish_list is a direct list, so a finished room is reached by
     * getFinished_dic().getList().get(i).
     */
    public static class DataBean {

        private FinishedDicBean finished_dic;
        /**
         * Resolves to DataBean.ThemeListBean (theme_image, theme_name), because DataBean's member
         * type shadows the top-level ThemeListBean of the same name.
         */
        private List<ThemeListBean> theme_list;
        /**
         * Elements are UnfinishListBean in a flat list with no wrapper object, unlike
         * finished_dic.
         */
        private List<UnfinishListBean> unfinish_list;

        public FinishedDicBean getFinished_dic() {
            return finished_dic;
        }

        public void setFinished_dic(FinishedDicBean finished_dic) {
            this.finished_dic = finished_dic;
        }

        public List<ThemeListBean> getTheme_list() {
            return theme_list;
        }

        public void setTheme_list(List<ThemeListBean> theme_list) {
            this.theme_list = theme_list;
        }

        public List<UnfinishListBean> getUnfinish_list() {
            return unfinish_list;
        }

        public void setUnfinish_list(List<UnfinishListBean> unfinish_list) {
            this.unfinish_list = unfinish_list;
        }

        public static class FinishedDicBean {

            /**
             * ListBean here resolves to FinishedDicBean.ListBean, not RoadshowBean.ListBean, and
             * code outside this class must qualify the name to pick the right one.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Carries the same seven fields as UnfinishListBean, but the two are unrelated types,
             * so a view that shows both kinds of room needs either two binding paths or a copy
             * into a common shape.
             */
            public static class ListBean {

                /**
                 * Kept as a String, so any ordering or time arithmetic needs the reader to parse
                 * it first; an absent key leaves null.
                 */
                private String begin_time;
                private String room_host_title;
                private String room_id;
                private String room_image;
                /**
                 * An int, so a missing key reads 0 and cannot be told apart from a 0 that the
                 * reply actually sent.
                 */
                private int room_status;
                private String room_title;
                /**
                 * Defaults to 0 when the reply omits it, like room_status.
                 */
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
        }

        public static class ThemeListBean {

            private String theme_image;
            private String theme_name;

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
        }

        /**
         * Mirrors FinishedDicBean.ListBean field for field; a field added to one class is not seen
         * in the other.
         */
        public static class UnfinishListBean {

            private String begin_time;
            private String room_host_title;
            private String room_id;
            private String room_image;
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
    }

    /**
     * Differs from the data-side room entries: the host is read from room_host rather than
     * room_host_title, and there is no views_number, so a value copied between these shapes needs
     * its key renamed.
     */
    public static class ListBean {

        private String begin_time;
        private String room_host;
        private String room_id;
        private String room_image;
        private int room_status;
        private String room_title;

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getRoom_host() {
            return room_host;
        }

        public void setRoom_host(String room_host) {
            this.room_host = room_host;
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
    }

    /**
     * Keeps only the id, image, status and start time. Because begin_time is a long, an absent
     * value reads 0 rather than the null that the String-typed begin_time of the other room shapes
     * gives.
     */
    public static class RoomListBean {

        private long begin_time;
        private String room_id;
        private String room_image;
        private int room_status;

        public long getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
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
    }

    /**
     * Identifies a theme by theme_id, which DataBean.ThemeListBean lacks; the data-side themes
     * carry theme_image instead.
     */
    public static class ThemeListBean {

        private String theme_id;
        private String theme_name;

        public String getTheme_id() {
            return theme_id;
        }

        public void setTheme_id(String theme_id) {
            this.theme_id = theme_id;
        }

        public String getTheme_name() {
            return theme_name;
        }

        public void setTheme_name(String theme_name) {
            this.theme_name = theme_name;
        }
    }
}
