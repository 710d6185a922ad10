/*
 * Models a page-top reply whose data object has three independent sections: a carousel list, a
 * column list with a total, and a hotspot list. Each section is its own nested class, and two of
 * them declare their own ListBean, so the bare name means a different type depending on which
 * class encloses it. A section absent from the reply is null, so each must be checked on its own
 * before use.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class InsuranceTopBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three section fields are set independently, so one can be null while the others are
         * filled.
         */
        private CarouselDicBean carousel_dic;
        private ColumnDic column_dic;
        private HotspotDicBean hotspot_dic;

        public CarouselDicBean getCarousel_dic() {
            return carousel_dic;
        }

        public void setCarousel_dic(CarouselDicBean carousel_dic) {
            this.carousel_dic = carousel_dic;
        }

        public ColumnDic getColumn_dic() {
            return column_dic;
        }

        public void setColumn_dic(ColumnDic column_dic) {
            this.column_dic = column_dic;
        }

        public HotspotDicBean getHotspot_dic() {
            return hotspot_dic;
        }

        public void setHotspot_dic(HotspotDicBean hotspot_dic) {
            this.hotspot_dic = hotspot_dic;
        }

        public static class CarouselDicBean {

            /**
             * ProductBannerListBean is neither nested here nor imported, so it resolves to a type
             * in this same package.
             */
            private List<ProductBannerListBean> list;

            public List<ProductBannerListBean> getList() {
                return list;
            }

            public void setList(List<ProductBannerListBean> list) {
                this.list = list;
            }
        }

        public static class ColumnDic {

            /**
             * total comes from the reply and is not counted from list, so it can differ from
             * list.size(). A missing total reads 0.
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * column_key is an int, so code using it to pick a column cannot treat 0 as
                 * meaning the key was missing.
                 */
                private int column_key;
                private String column_title;

                public int getColumn_key() {
                    return column_key;
                }

                public void setColumn_key(int column_key) {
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

        public static class HotspotDicBean {

            /**
             * This ListBean is HotspotDicBean.ListBean, a different class from ColumnDic.ListBean
             * despite having the same simple name.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String hot_icon;
                private String hot_route_key;
                /**
                 * hot_route_port pairs with hot_route_key the way route_port pairs with route_key
                 * in InsuranceCommonListBean. Because it is an int, an absent port looks the same
                 * as a sent 0.
                 */
                private int hot_route_port;
                private String hot_title;

                public String getHot_icon() {
                    return hot_icon;
                }

                public void setHot_icon(String hot_icon) {
                    this.hot_icon = hot_icon;
                }

                public String getHot_route_key() {
                    return hot_route_key;
                }

                public void setHot_route_key(String hot_route_key) {
                    this.hot_route_key = hot_route_key;
                }

                public int getHot_route_port() {
                    return hot_route_port;
                }

                public void setHot_route_port(int hot_route_port) {
                    this.hot_route_port = hot_route_port;
                }

                public String getHot_title() {
                    return hot_title;
                }

                public void setHot_title(String hot_title) {
                    this.hot_title = hot_title;
                }
            }
        }
    }
}
