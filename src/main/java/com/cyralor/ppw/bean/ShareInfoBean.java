/*
 * Holds a reply whose data object carries four share strings: share_content, share_image,
 * share_title and share_url.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class ShareInfoBean extends BaseResponse {

    /**
     * Null when the reply has no data key, so getData().getShare_url() would then throw a
     * NullPointerException; callers check data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each share field is a plain String read as sent; one missing key reads null while the
         * others still fill.
         */
        private String share_content;
        private String share_image;
        private String share_title;
        private String share_url;

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
