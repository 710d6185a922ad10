/*
 * Holds a reply whose data object carries a list of company entries. Each entry has a title, an
 * image, a product title and value, a creation year, and a route key and port. The shape matches
 * SearchRecommendCompanyBean field for field, yet the two are separate classes. So a ListBean of
 * one can't be put into a list of the other without copying the fields across.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class SearchHotCompanyBean extends BaseResponse {

    /**
     * Null when the reply has no data key, so check it before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * create_year and product_value are Strings, so they stay as the text that was sent
             * and are not parsed to numbers here.
             */
            private String create_year;
            private String img_src;
            private String product_title;
            private String product_value;
            private String route_key;
            /**
             * route_port is an int, so an absent port reads 0, while an absent route_key reads
             * null.
             */
            private int route_port;
            private String title;

            public String getCreate_year() {
                return create_year;
            }

            public void setCreate_year(String create_year) {
                this.create_year = create_year;
            }

            public String getImg_src() {
                return img_src;
            }

            public void setImg_src(String img_src) {
                this.img_src = img_src;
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
