/*
 * Holds a reply whose data object carries six String fields: route_img, route_img_id, route_key,
 * route_port, route_port_key and route_show_second.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class SplashADBean extends BaseResponse {

    /**
     * Null when data is missing, so callers check it before reading any route field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String route_img;
        /**
         * route_port is a String here, while the search list beans declare route_port as an int,
         * so passing the value between them needs a conversion.
         */
        private String route_port;
        private String route_img_id;
        private String route_key;
        private String route_port_key;
        /**
         * route_show_second is a String; a caller that needs a number must parse it and handle
         * null, for example "3" gives 3 with Integer.parseInt.
         */
        private String route_show_second;

        public String getRoute_img() {
            return route_img;
        }

        public void setRoute_img(String route_img) {
            this.route_img = route_img;
        }

        public String getRoute_port() {
            return route_port;
        }

        public void setRoute_port(String route_port) {
            this.route_port = route_port;
        }

        public String getRoute_img_id() {
            return route_img_id;
        }

        public void setRoute_img_id(String route_img_id) {
            this.route_img_id = route_img_id;
        }

        public String getRoute_key() {
            return route_key;
        }

        public void setRoute_key(String route_key) {
            this.route_key = route_key;
        }

        public String getRoute_port_key() {
            return route_port_key;
        }

        public void setRoute_port_key(String route_port_key) {
            this.route_port_key = route_port_key;
        }

        public String getRoute_show_second() {
            return route_show_second;
        }

        public void setRoute_show_second(String route_show_second) {
            this.route_show_second = route_show_second;
        }
    }
}
