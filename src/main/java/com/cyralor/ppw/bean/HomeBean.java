/*
 * Models one response as a tree: getData() gives a DataBean holding a RealTimeDicBean, a
 * CurrentProductDicBean and six lists of item beans. CurrentProductDicBean and the preferred,
 * equity and regular list items each pair an info_dic of text and int fields with a route_dic of a
 * String route_key and an int route_port; adsense items hold those two fields directly. Each
 * parent defines its own InfoDicBean and RouteDicBean, so equal names do not mean one type.
 * FundRankingEntity, HotSpotEntity, PreferredProductEntity and RoadshowEntity sit beside DataBean
 * and are not reachable from getData(). Values are stored as set, with no parsing, copying or
 * checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class HomeBean extends BaseResponse {

    /**
     * Null until setData runs, so getData().getHotspot_list() and similar chains need a check on
     * this first step.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Holds two single objects and six lists. Any of them left unset is null, not an empty list,
     * so loops over getHotspot_list() and the others need a null guard.
     */
    public static class DataBean {

        private RealTimeDicBean real_time_dic;
        private CurrentProductDicBean current_product_dic;
        /**
         * Every list getter hands back the stored reference, so adding or removing items through
         * it changes this DataBean's own contents.
         */
        private List<CarouseSubjectListBean> carouse_subject_list;
        private List<HotspotListBean> hotspot_list;
        private List<PreferredProductListBean> preferred_product_list;
        private List<EquityInvestmentListBean> equity_investment_list;
        private List<RegularProductListBean> regular_product_list;
        private List<AdsenseListBean> adsense_list;

        public RealTimeDicBean getReal_time_dic() {
            return real_time_dic;
        }

        public void setReal_time_dic(RealTimeDicBean real_time_dic) {
            this.real_time_dic = real_time_dic;
        }

        public void setCurrent_product_dic(CurrentProductDicBean current_product_dic) {
            this.current_product_dic = current_product_dic;
        }

        public void setCarouse_subject_list(List<CarouseSubjectListBean> carouse_subject_list) {
            this.carouse_subject_list = carouse_subject_list;
        }

        public void setHotspot_list(List<HotspotListBean> hotspot_list) {
            this.hotspot_list = hotspot_list;
        }

        public void setPreferred_product_list(List<PreferredProductListBean> preferred_product_list) {
            this.preferred_product_list = preferred_product_list;
        }

        public void setEquity_investment_list(List<EquityInvestmentListBean> equity_investment_list) {
            this.equity_investment_list = equity_investment_list;
        }

        public void setRegular_product_list(List<RegularProductListBean> regular_product_list) {
            this.regular_product_list = regular_product_list;
        }

        public void setAdsense_list(List<AdsenseListBean> adsense_list) {
            this.adsense_list = adsense_list;
        }

        public CurrentProductDicBean getCurrent_product_dic() {
            return current_product_dic;
        }

        public List<CarouseSubjectListBean> getCarouse_subject_list() {
            return carouse_subject_list;
        }

        public List<HotspotListBean> getHotspot_list() {
            return hotspot_list;
        }

        public List<PreferredProductListBean> getPreferred_product_list() {
            return preferred_product_list;
        }

        public List<EquityInvestmentListBean> getEquity_investment_list() {
            return equity_investment_list;
        }

        public List<RegularProductListBean> getRegular_product_list() {
            return regular_product_list;
        }

        public List<AdsenseListBean> getAdsense_list() {
            return adsense_list;
        }

        /**
         * Holds an int type next to one list of ListBean; nothing in this class ties the value of
         * type to which fields of the entries are filled.
         */
        public static class RealTimeDicBean {

            /**
             * This is a primitive, so it reads 0 when never set.
             */
            private int type;
            private List<ListBean> list;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Each entry has both article fields and room fields; any that were not set stay null,
             * so a reader must check the ones it uses.
             */
            public static class ListBean {

                private String article_column;
                private String article_title;
                /**
                 * The room id is kept as text, unlike the int fields elsewhere in this file, so
                 * compare it with equals().
                 */
                private String room_id;
                private String room_title;
                private String room_host_title;

                public String getArticle_column() {
                    return article_column;
                }

                public void setArticle_column(String article_column) {
                    this.article_column = article_column;
                }

                public String getArticle_title() {
                    return article_title;
                }

                public void setArticle_title(String article_title) {
                    this.article_title = article_title;
                }

                public String getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(String room_id) {
                    this.room_id = room_id;
                }

                public String getRoom_title() {
                    return room_title;
                }

                public void setRoom_title(String room_title) {
                    this.room_title = room_title;
                }

                public String getRoom_host_title() {
                    return room_host_title;
                }

                public void setRoom_host_title(String room_host_title) {
                    this.room_host_title = room_host_title;
                }
            }
        }

        /**
         * A single object rather than a list, pairing one InfoDicBean with one RouteDicBean;
         * either may be null when unset, independently of the other.
         */
        public static class CurrentProductDicBean {

            /**
             * Null when never set, so a reader needs getCurrent_product_dic() and then
             * getInfo_dic(), checking each before use.
             */
            private InfoDicBean info_dic;
            private RouteDicBean route_dic;

            public void setInfo_dic(InfoDicBean info_dic) {
                this.info_dic = info_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public InfoDicBean getInfo_dic() {
                return info_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            /**
             * Its value is a String next to an int value_type; no code here converts or checks
             * value against value_type, so any interpretation belongs to the reader.
             */
            public static class InfoDicBean {

                private String title;
                private String value;
                /**
                 * Reads 0 when never set, which can't be told apart from an explicit 0.
                 */
                private int value_type;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }

                public int getValue_type() {
                    return value_type;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setValue_type(int value_type) {
                    this.value_type = value_type;
                }
            }

            /**
             * A distinct type from the RouteDicBean classes nested in the three list item classes,
             * even though all four declare route_key and route_port, so code handling routes needs
             * an overload or a copy for each.
             */
            public static class RouteDicBean {

                private String route_key;
                /**
                 * A primitive int that defaults to 0 when never set, next to a String route_key
                 * that defaults to null.
                 */
                private int route_port;

                public void setRoute_port(int route_port) {
                    this.route_port = route_port;
                }

                public void setRoute_key(String route_key) {
                    this.route_key = route_key;
                }

                public int getRoute_port() {
                    return route_port;
                }

                public String getRoute_key() {
                    return route_key;
                }
            }
        }

        /**
         * Carries its route as flat subject_port and subject_key fields rather than a route_dic,
         * plus a title and an image string.
         */
        public static class CarouseSubjectListBean {

            /**
             * subject_port reads 0 when never set, while subject_key, subject_title and
             * subject_image read null.
             */
            private int subject_port;
            private String subject_key;
            private String subject_title;
            private String subject_image;

            public void setSubject_port(int subject_port) {
                this.subject_port = subject_port;
            }

            public void setSubject_key(String subject_key) {
                this.subject_key = subject_key;
            }

            public void setSubject_title(String subject_title) {
                this.subject_title = subject_title;
            }

            public void setSubject_image(String subject_image) {
                this.subject_image = subject_image;
            }

            public int getSubject_port() {
                return subject_port;
            }

            public String getSubject_key() {
                return subject_key;
            }

            public String getSubject_title() {
                return subject_title;
            }

            public String getSubject_image() {
                return subject_image;
            }
        }

        /**
         * Has the same three fields as the HotSpotEntity class further down but is a different
         * type, so values move between them only by copying field by field.
         */
        public static class HotspotListBean {

            private String hot_icon;
            private String hot_title;
            /**
             * The route is a single int with no key string beside it, unlike the route_dic items,
             * and it reads 0 when never set.
             */
            private int hot_route;

            public void setHot_icon(String hot_icon) {
                this.hot_icon = hot_icon;
            }

            public void setHot_title(String hot_title) {
                this.hot_title = hot_title;
            }

            public void setHot_route(int hot_route) {
                this.hot_route = hot_route;
            }

            public String getHot_icon() {
                return hot_icon;
            }

            public String getHot_title() {
                return hot_title;
            }

            public int getHot_route() {
                return hot_route;
            }
        }

        /**
         * Pairs its own InfoDicBean and RouteDicBean; neither is the type of the same name in
         * CurrentProductDicBean or in the other list items.
         */
        public static class PreferredProductListBean {

            /**
             * Either part may be null on its own, so an item can have a route with no info or the
             * reverse.
             */
            private InfoDicBean info_dic;
            private RouteDicBean route_dic;

            public void setInfo_dic(InfoDicBean info_dic) {
                this.info_dic = info_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public InfoDicBean getInfo_dic() {
                return info_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            /**
             * Has both a single slogan and a slogan_list, stored independently; setting one leaves
             * the other unchanged, and nothing here keeps them in step.
             */
            public static class InfoDicBean {

                private String title;
                /**
                 * An int beside the two label strings; nothing here links its value to which
                 * labels are set.
                 */
                private int label_type;
                private String upper_label;
                private String lower_label;
                private String slogan;
                private String tag_name;
                /**
                 * Stored and returned by reference, so changes made through the returned list
                 * alter this object; null when never set.
                 */
                private List<String> slogan_list;

                public String getTag_name() {
                    return tag_name;
                }

                public void setTag_name(String tag_name) {
                    this.tag_name = tag_name;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setLabel_type(int label_type) {
                    this.label_type = label_type;
                }

                public void setUpper_label(String upper_label) {
                    this.upper_label = upper_label;
                }

                public void setLower_label(String lower_label) {
                    this.lower_label = lower_label;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getTitle() {
                    return title;
                }

                public int getLabel_type() {
                    return label_type;
                }

                public String getUpper_label() {
                    return upper_label;
                }

                public String getLower_label() {
                    return lower_label;
                }

                public String getSlogan() {
                    return slogan;
                }

                public List<String> getSlogan_list() {
                    return slogan_list;
                }

                public void setSlogan_list(List<String> slogan_list) {
                    this.slogan_list = slogan_list;
                }
            }

            /**
             * Has the same fields as the other RouteDicBean classes but is its own type, reachable
             * only as PreferredProductListBean.RouteDicBean.
             */
            public static class RouteDicBean {

                /**
                 * route_key is null and route_port is 0 when neither was set, which is how an
                 * empty route looks on every RouteDicBean in this file.
                 */
                private String route_key;
                private int route_port;

                public void setRoute_port(int route_port) {
                    this.route_port = route_port;
                }

                public void setRoute_key(String route_key) {
                    this.route_key = route_key;
                }

                public int getRoute_port() {
                    return route_port;
                }

                public String getRoute_key() {
                    return route_key;
                }
            }
        }

        /**
         * Pairs its own InfoDicBean and RouteDicBean, so references must be qualified, e.g.
         * EquityInvestmentListBean.InfoDicBean, to pick this variant over the others.
         */
        public static class EquityInvestmentListBean {

            private InfoDicBean info_dic;
            private RouteDicBean route_dic;

            public void setInfo_dic(InfoDicBean info_dic) {
                this.info_dic = info_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public InfoDicBean getInfo_dic() {
                return info_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            /**
             * term_value is text and term_type an int; no conversion or check joins them here, and
             * term_type reads 0 when never set.
             */
            public static class InfoDicBean {

                private String title;
                private String term_value;
                private int term_type;
                private String slogan;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTerm_value(String term_value) {
                    this.term_value = term_value;
                }

                public void setTerm_type(int term_type) {
                    this.term_type = term_type;
                }

                public void setSlogan(String slogan) {
                    this.slogan = slogan;
                }

                public String getTitle() {
                    return title;
                }

                public String getTerm_value() {
                    return term_value;
                }

                public int getTerm_type() {
                    return term_type;
                }

                public String getSlogan() {
                    return slogan;
                }
            }

            /**
             * This is its own type even though it matches the other RouteDicBean classes field for
             * field.
             */
            public static class RouteDicBean {

                private String route_key;
                private int route_port;

                public void setRoute_port(int route_port) {
                    this.route_port = route_port;
                }

                public void setRoute_key(String route_key) {
                    this.route_key = route_key;
                }

                public int getRoute_port() {
                    return route_port;
                }

                public String getRoute_key() {
                    return route_key;
                }
            }
        }

        /**
         * The third list item class with its own InfoDicBean and RouteDicBean pair; its info
         * fields differ from the other two variants, so code cannot read them through a shared
         * type.
         */
        public static class RegularProductListBean {

            private InfoDicBean info_dic;
            private RouteDicBean route_dic;

            public void setInfo_dic(InfoDicBean info_dic) {
                this.info_dic = info_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public InfoDicBean getInfo_dic() {
                return info_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            /**
             * cycle_num is text while cycle_num_unit is an int, so a caller combining them parses
             * cycle_num itself and must handle null or non-numeric text.
             */
            public static class InfoDicBean {

                private String title;
                /**
                 * income_value is a String rather than a number, and income_title is a separate
                 * string set on its own.
                 */
                private String income_value;
                private String income_title;
                private String cycle_num;
                /**
                 * A primitive int, so an unset unit reads 0: a cycle_num of "3" arriving with no
                 * unit gives "3" and 0 here, the same as an explicit 0.
                 */
                private int cycle_num_unit;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIncome_value() {
                    return income_value;
                }

                public void setIncome_value(String income_value) {
                    this.income_value = income_value;
                }

                public String getIncome_title() {
                    return income_title;
                }

                public void setIncome_title(String income_title) {
                    this.income_title = income_title;
                }

                public String getCycle_num() {
                    return cycle_num;
                }

                public void setCycle_num(String cycle_num) {
                    this.cycle_num = cycle_num;
                }

                public int getCycle_num_unit() {
                    return cycle_num_unit;
                }

                public void setCycle_num_unit(int cycle_num_unit) {
                    this.cycle_num_unit = cycle_num_unit;
                }
            }

            /**
             * This is its own type, matching the other RouteDicBean classes field for field.
             */
            public static class RouteDicBean {

                private String route_key;
                private int route_port;

                public void setRoute_port(int route_port) {
                    this.route_port = route_port;
                }

                public void setRoute_key(String route_key) {
                    this.route_key = route_key;
                }

                public int getRoute_port() {
                    return route_port;
                }

                public String getRoute_key() {
                    return route_key;
                }
            }
        }

        /**
         * Holds route_port and route_key directly rather than in a route_dic, so code that handles
         * route_dic items needs a separate path for these; route_port reads 0 and route_key null
         * when unset.
         */
        public static class AdsenseListBean {

            private String ad_image;
            private String ad_title;
            private int route_port;
            private String route_key;

            public void setAd_image(String ad_image) {
                this.ad_image = ad_image;
            }

            public void setAd_title(String ad_title) {
                this.ad_title = ad_title;
            }

            public void setRoute_port(int route_port) {
                this.route_port = route_port;
            }

            public void setRoute_key(String route_key) {
                this.route_key = route_key;
            }

            public String getAd_image() {
                return ad_image;
            }

            public String getAd_title() {
                return ad_title;
            }

            public int getRoute_port() {
                return route_port;
            }

            public String getRoute_key() {
                return route_key;
            }
        }
    }


    /**
     * Nested in HomeBean beside DataBean; getData() never returns one, as no field in this file
     * has this type.
     */
    public static class FundRankingEntity {

        /**
         * An int, so it compares numerically: 2 comes before 10, unlike the strings "2" and "10".
         * It reads 0 when never set, and the class does no sorting of its own.
         */
        private int sort_no;
        private String fund_name;
        /**
         * nav and income are Strings, so ranking or summing by them needs parsing first, which
         * fails on null or non-numeric text; compared as text, "10.5" sorts before "9.0".
         */
        private String nav;
        private String income;
        private String fund_id;

        public int getSort_no() {
            return sort_no;
        }

        public void setSort_no(int sort_no) {
            this.sort_no = sort_no;
        }

        public String getFund_name() {
            return fund_name;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getFund_id() {
            return fund_id;
        }

        public void setFund_id(String fund_id) {
            this.fund_id = fund_id;
        }
    }

    /**
     * Shares its three fields with DataBean.HotspotListBean but is a separate type, and its name
     * differs in case (HotSpot versus Hotspot).
     */
    public static class HotSpotEntity {

        private String hot_icon;
        private String hot_title;
        private int hot_route;

        public String getHot_icon() {
            return hot_icon;
        }

        public void setHot_icon(String hot_icon) {
            this.hot_icon = hot_icon;
        }

        public String getHot_title() {
            return hot_title;
        }

        public void setHot_title(String hot_title) {
            this.hot_title = hot_title;
        }

        public int getHot_route() {
            return hot_route;
        }

        public void setHot_route(int hot_route) {
            this.hot_route = hot_route;
        }
    }

    /**
     * A flat holder of nine String fields, so every one reads null when unset. It does not reuse
     * PreferredProductListBean.InfoDicBean, whose upper_label and lower_label differ in name from
     * upper_banner and lower_banner here.
     */
    public static class PreferredProductEntity {

        private String title;
        private String upper_banner;
        /**
         * The three numbered labels are separate fields rather than a list, so adding a fourth
         * means a new field with its own accessors.
         */
        private String label1;
        private String label2;
        private String label3;
        private String lower_banner;
        private String remark;
        /**
         * product_type is a String, not an int like the type fields elsewhere in this file, so
         * comparisons use equals() against text.
         */
        private String product_type;
        private String key_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpper_banner() {
            return upper_banner;
        }

        public void setUpper_banner(String upper_banner) {
            this.upper_banner = upper_banner;
        }

        public String getLabel1() {
            return label1;
        }

        public void setLabel1(String label1) {
            this.label1 = label1;
        }

        public String getLabel2() {
            return label2;
        }

        public void setLabel2(String label2) {
            this.label2 = label2;
        }

        public String getLabel3() {
            return label3;
        }

        public void setLabel3(String label3) {
            this.label3 = label3;
        }

        public String getLower_banner() {
            return lower_banner;
        }

        public void setLower_banner(String lower_banner) {
            this.lower_banner = lower_banner;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }
    }

    /**
     * Holds one room's data in flat fields; room_status is the only primitive and reads 0 when
     * unset, while the five strings read null.
     */
    public static class RoadshowEntity {

        private int room_status;
        private String room_image;
        private String room_title;
        private String room_host;
        /**
         * begin_time stays text, so ordering or formatting it needs parsing by the caller.
         */
        private String begin_time;
        /**
         * room_id is a String here, as in RealTimeDicBean.ListBean, so the two can be compared
         * with equals().
         */
        private String room_id;

        public int getRoom_status() {
            return room_status;
        }

        public void setRoom_status(int room_status) {
            this.room_status = room_status;
        }

        public String getRoom_image() {
            return room_image;
        }

        public void setRoom_image(String room_image) {
            this.room_image = room_image;
        }

        public String getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public String getRoom_host() {
            return room_host;
        }

        public void setRoom_host(String room_host) {
            this.room_host = room_host;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }
    }
}
