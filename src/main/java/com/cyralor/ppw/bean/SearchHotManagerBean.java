/*
 * Holds a hot-manager search reply made of a login flag and a list of manager rows. Each row has
 * name, image, company and working-life text, a product title and value, and a route_port and
 * route_key pair. The class only stores values and does no checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class SearchHotManagerBean extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive boolean, so it reads false both when it is never set and when it is set to
         * false.
         */
        private boolean is_login;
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike the fund rows in the other search beans, manager rows carry no collect fields.
         */
        public static class ListBean {
            private String manager_name;
            private String img_src;
            private String company_name;
            /**
             * working_life and product_value are Strings, so they are kept as given and need
             * parsing before any numeric use.
             */
            private String working_life;
            private String product_title;
            private String product_value;
            /**
             * route_port reads 0 when unset, and nothing here links it to route_key.
             */
            private int route_port;
            private String route_key;

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getImg_src() {
                return img_src;
            }

            public void setImg_src(String img_src) {
                this.img_src = img_src;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getWorking_life() {
                return working_life;
            }

            public void setWorking_life(String working_life) {
                this.working_life = working_life;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getProduct_value() {
                return product_value;
            }

            public void setProduct_value(String product_value) {
                this.product_value = product_value;
            }

            public int getRoute_port() {
                return route_port;
            }

            public void setRoute_port(int route_port) {
                this.route_port = route_port;
            }

            public String getRoute_key() {
                return route_key;
            }

            public void setRoute_key(String route_key) {
                this.route_key = route_key;
            }
        }
    }
}
