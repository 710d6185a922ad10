/*
 * Holds a reply whose data object carries a list of news entries. Each entry has a title, a type
 * title, an int article_timestamp, and a route key and port. Its shape matches
 * SearchRecommendNewsBean, but the nested classes are distinct types and can't be swapped.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class SearchHotNewsBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the data object lacks a list key, so callers check both data and list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * article_timestamp is an int, so a sent value must fit in 32 bits; an absent one
             * reads 0.
             */
            private int article_timestamp;
            private String article_type_title;
            private String route_key;
            /**
             * route_port is an int here, unlike SplashADBean, where it is a String.
             */
            private int route_port;
            private String title;

            public int getArticle_timestamp() {
                return article_timestamp;
            }

            public void setArticle_timestamp(int article_timestamp) {
                this.article_timestamp = article_timestamp;
            }

            public String getArticle_type_title() {
                return article_type_title;
            }

            public void setArticle_type_title(String article_type_title) {
                this.article_type_title = article_type_title;
            }

            public String getRoute_key() {
                return route_key;
            }

            public void setRoute_key(String route_key) {
                this.route_key = route_key;
            }

            public int getRoute_port() {
                return route_port;
            }

            public void setRoute_port(int route_port) {
                this.route_port = route_port;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
