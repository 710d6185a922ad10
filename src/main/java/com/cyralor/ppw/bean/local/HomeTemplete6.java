/*
 * Holds one home news tab: its title and the articles under it. ListBean is one article entry,
 * with a creation time, image, remark, route key, title, view count and an open flag. Nothing is
 * converted or checked; values come back exactly as set.
 */
package com.cyralor.ppw.bean.local;

import java.util.List;

/**
 * Home news template: a tab title and its article list.
 */
public class HomeTemplete6 {

    /**
     * Null until set, not an empty list, so callers must check it before iterating.
     */
    private List<ListBean> list;
    private String tag_title;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTag_title() {
        return tag_title;
    }

    public void setTag_title(String tag_title) {
        this.tag_title = tag_title;
    }

    public static class ListBean {

        /**
         * Held as an int, so no value above 2147483647 fits.
         */
        private int create_timestamp;
        private String image;
        private String remark;
        private String route_key;
        private String title;
        /**
         * The view count is kept as a string and never parsed here.
         */
        private String views_number;
        /**
         * Reads false until set; the getter uses the is prefix usual for boolean bean properties.
         */
        private boolean article_is_open;

        public int getCreate_timestamp() {
            return create_timestamp;
        }

        public void setCreate_timestamp(int create_timestamp) {
            this.create_timestamp = create_timestamp;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRoute_key() {
            return route_key;
        }

        public void setRoute_key(String route_key) {
            this.route_key = route_key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViews_number() {
            return views_number;
        }

        public void setViews_number(String views_number) {
            this.views_number = views_number;
        }

        public boolean isArticle_is_open() {
            return article_is_open;
        }

        public void setArticle_is_open(boolean article_is_open) {
            this.article_is_open = article_is_open;
        }
    }
}
