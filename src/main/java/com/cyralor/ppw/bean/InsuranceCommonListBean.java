/*
 * Models a reply whose data object holds a type string and a list of product cards. Each card has
 * display text, a price string, image and product URLs, a remark both as one string and as a list
 * of strings, and a route made of a string key plus an int port. Callers reach the cards through
 * getData().getList() and must check both for null.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class InsuranceCommonListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * type sits beside the list, so one value covers every card in it.
         */
        private String type;
        private List<ListBean> list;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String hot_tag;
            private String image_url;
            /**
             * price is text and is not parsed here, so it can hold any formatting the reply uses.
             */
            private String price;
            private String product_url;
            private String remark;
            /**
             * remark and remark_list are filled separately from their own keys; neither is built
             * from the other.
             */
            private List<String> remark_list;
            private String route_key;
            /**
             * route_port is an int, so a missing key reads 0 and cannot be told apart from a real
             * 0. route_key is a String, so its missing key reads null instead.
             */
            private int route_port;
            private String title;

            public String getHot_tag() {
                return hot_tag;
            }

            public void setHot_tag(String hot_tag) {
                this.hot_tag = hot_tag;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getProduct_url() {
                return product_url;
            }

            public void setProduct_url(String product_url) {
                this.product_url = product_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<String> getRemark_list() {
                return remark_list;
            }

            public void setRemark_list(List<String> remark_list) {
                this.remark_list = remark_list;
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
