/*
 * Models a list of articles. data holds a list of ListBean entries, each a flat row of text
 * fields, two ints and one boolean. A caller reaches an article through getData().getList(),
 * checking for null at each step, then reads the fields directly, since none are derived.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class EquitymentProductAboutNewsListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reply order is kept; this class does no sorting by article_timestamp or any other field.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String article_from;
            private String article_id;
            private String article_image;
            /**
             * An int, capped at 2147483647; a missing timestamp reads 0, which is
             * indistinguishable from a sent zero.
             */
            private int article_timestamp;
            private String article_title;
            /**
             * Stored as sent with no check; this class attaches no meaning to the number.
             */
            private int article_type;
            private String article_url;
            /**
             * The getter follows the JavaBeans is prefix for booleans, giving isArticle_is_open. A
             * missing key reads false, indistinguishable from a sent false.
             */
            private boolean article_is_open;

            public String getArticle_from() {
                return article_from;
            }

            public void setArticle_from(String article_from) {
                this.article_from = article_from;
            }

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getArticle_image() {
                return article_image;
            }

            public void setArticle_image(String article_image) {
                this.article_image = article_image;
            }

            public int getArticle_timestamp() {
                return article_timestamp;
            }

            public void setArticle_timestamp(int article_timestamp) {
                this.article_timestamp = article_timestamp;
            }

            public String getArticle_title() {
                return article_title;
            }

            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }

            public int getArticle_type() {
                return article_type;
            }

            public void setArticle_type(int article_type) {
                this.article_type = article_type;
            }

            public String getArticle_url() {
                return article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
            }

            public boolean isArticle_is_open() {
                return article_is_open;
            }

            public void setArticle_is_open(boolean article_is_open) {
                this.article_is_open = article_is_open;
            }
        }
    }
}
