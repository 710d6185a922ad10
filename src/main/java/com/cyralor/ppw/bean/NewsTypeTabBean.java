/*
 * Holds the tab list for news categories. The response wraps one DataBean holding a login flag, a
 * search_key string and a list of ListBean entries, each pairing a column_key with a column_title.
 * Accessors only store and return values.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class NewsTypeTabBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean is_login;
        private String search_key;
        /**
         * Kept in received order and returned by reference. It is null, not empty, when never set.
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

        public String getSearch_key() {
            return search_key;
        }

        public void setSearch_key(String search_key) {
            this.search_key = search_key;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One tab, pairing a key string with a title string. The two are set independently, and
         * nothing checks that either is present.
         */
        public static class ListBean {

            private String column_key;
            private String column_title;

            public String getColumn_key() {
                return column_key;
            }

            public void setColumn_key(String column_key) {
                this.column_key = column_key;
            }

            public String getColumn_title() {
                return column_title;
            }

            public void setColumn_title(String column_title) {
                this.column_title = column_title;
            }
        }
    }
}
