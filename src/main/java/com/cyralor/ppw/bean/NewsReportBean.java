/*
 * Holds a news list response whose login flag and entry list sit directly on the response object,
 * not inside a data wrapper as in the neighbouring beans. Each ListEntity carries one article's
 * id, title, image, source, time and date strings, a url, an int type and an open flag. Every
 * accessor is a plain get or set with no checks or conversion.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class NewsReportBean extends BaseResponse {

    private boolean is_login;  //是否登陆
    /**
     * Null until setList runs. The stored List is the caller's own reference, so later changes to
     * it are visible here.
     */
    private List<ListEntity> list;

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private String article_id;
        private boolean article_is_open; //链接是否打开

        public boolean isArticle_is_open() {
            return article_is_open;
        }

        public void setArticle_is_open(boolean article_is_open) {
            this.article_is_open = article_is_open;
        }

        /**
         * These fields are declared after the first accessors, which changes nothing in Java. Each
         * is still set only through its setter and reads null until then.
         */
        private String article_title;
        private String article_image;
        private String article_from;
        private String article_time;
        private String article_date;
        private String article_url;   //路由
        /**
         * Primitive int, so an entry lacking a type reads as 0. This class gives no meaning to
         * particular values.
         */
        private int article_type;

        public void setArticle_type(int article_type) {
            this.article_type = article_type;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public void setArticle_image(String article_image) {
            this.article_image = article_image;
        }

        public void setArticle_from(String article_from) {
            this.article_from = article_from;
        }

        public void setArticle_time(String article_time) {
            this.article_time = article_time;
        }

        public void setArticle_date(String article_date) {
            this.article_date = article_date;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public int getArticle_type() {
            return article_type;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_image() {
            return article_image;
        }

        public String getArticle_from() {
            return article_from;
        }

        public String getArticle_time() {
            return article_time;
        }

        public String getArticle_date() {
            return article_date;
        }

        public String getArticle_url() {
            return article_url;
        }
    }
}
