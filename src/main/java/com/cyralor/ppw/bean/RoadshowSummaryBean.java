/*
 * Holds a roadshow summary reply. Under data sit a theme block, a search key, a total and a list
 * of room rows, and the theme block has its own list of theme entries plus a selected key and
 * value. Everything is plain getters and setters: nothing filters the rows by theme or search key,
 * and nothing checks total against the list.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class RoadshowSummaryBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total and list are set independently, so total can differ from list.size(), and list can be
     * null.
     */
    public static class DataBean {
        private ThemeDicBean theme_dic;
        private String search_key;
        private int total;
        private List<ListBean> list;

        public String getSearch_key() {
            return search_key;
        }

        public void setSearch_key(String search_key) {
            this.search_key = search_key;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ThemeDicBean getTheme_dic() {
            return theme_dic;
        }

        public void setTheme_dic(ThemeDicBean theme_dic) {
            this.theme_dic = theme_dic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Room row. The rows in RoadshowWatchHistoryBean carry these same seven fields plus
         * history fields, but the two types are separate.
         */
        public static class ListBean {
            private String room_id;
            private int room_status;
            private String room_image;
            private String room_title;
            private String room_host_title;
            /**
             * begin_time is stored as text, so turning it into a time needs parsing first.
             */
            private String begin_time;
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

        public static class ThemeDicBean {
            /**
             * Inside ThemeDicBean the simple name ListBean resolves to ThemeDicBean.ListBean, the
             * theme entry declared below, not DataBean.ListBean. So this list holds theme entries,
             * and code outside needs the qualified name to tell the two apart.
             */
            private List<ListBean> list;
            /**
             * select_key and select_value are two independent Strings; nothing checks that
             * select_key matches any theme entry in list.
             */
            private String select_key;
            private String select_value;

            public String getSelect_key() {
                return select_key;
            }

            public void setSelect_key(String select_key) {
                this.select_key = select_key;
            }

            public String getSelect_value() {
                return select_value;
            }

            public void setSelect_value(String select_value) {
                this.select_value = select_value;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Theme entry with a title and a name, both Strings that read null when unset.
             */
            public static class ListBean {
                private String theme_title;
                private String theme_name;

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
            }
        }
    }
}
