/*
 * Holds the home-screen response as a tree of plain objects: the response carries one DataBean,
 * which splits into a fixed_dic block of fixed content and an ordered element_list of modules.
 * Each ElementListBean pairs a typed header (HeaderDicBean) and a module_type string with a body
 * kept as raw String text, so the body is not parsed here and reading it by module_type is left to
 * callers. FixedDicBean groups two counters and three lists of clickable entries, each entry
 * naming a route by a key string and an integer port. Every accessor only stores or returns its
 * field; none validates, copies or derives anything.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 *  Description   :新首页接口
 */
public class NewHomeBean extends BaseResponse {

    /**
     * Stays null until setData is called, so a caller chaining getData().getX() must allow for a
     * response without a data block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level payload holding a login flag, the fixed block and the module list. Fields that are
     * never set keep Java defaults: false for is_login and null for the object and the list.
     */
    public static class DataBean {

        private boolean is_login;
        private FixedDicBean fixed_dic;
        /**
         * The list keeps whatever order it was given in, and setElement_list stores the caller's
         * List reference as-is, so changes made later through getElement_list show up in this
         * bean.
         */
        private List<ElementListBean> element_list;

        public FixedDicBean getFixed_dic() {
            return fixed_dic;
        }

        public void setFixed_dic(FixedDicBean fixed_dic) {
            this.fixed_dic = fixed_dic;
        }

        public boolean isIs_login() {
            return is_login;
        }

        public void setIs_login(boolean is_login) {
            this.is_login = is_login;
        }

        public List<ElementListBean> getElement_list() {
            return element_list;
        }

        public void setElement_list(List<ElementListBean> element_list) {
            this.element_list = element_list;
        }

        /**
         * One module of the home page. header_dic and module_type are typed, but body_data is a
         * plain String whose structure can differ by module, so it has to be interpreted outside
         * this class.
         */
        public static class ElementListBean {

            private String body_data;
            private HeaderDicBean header_dic;
            private String module_type;

            public String getBody_data() {
                return body_data;
            }

            public void setBody_data(String body_data) {
                this.body_data = body_data;
            }

            public HeaderDicBean getHeader_dic() {
                return header_dic;
            }

            public void setHeader_dic(HeaderDicBean header_dic) {
                this.header_dic = header_dic;
            }

            public String getModule_type() {
                return module_type;
            }

            public void setModule_type(String module_type) {
                this.module_type = module_type;
            }

            /**
             * Module header holding a display title and remark plus a route_key/route_port pair.
             * route_port is a primitive int, so an absent value reads as 0 rather than null, and
             * callers cannot tell a missing port from an explicit 0.
             */
            public static class HeaderDicBean {

                private String remark;
                private String route_key;
                private int route_port;
                private String title;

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

        /**
         * Fixed part of the home page with two int counters and three entry lists. Both counters
         * read 0 when unset, and each list stays null rather than empty when it was never set.
         */
        public static class FixedDicBean {

            private int founding_years;
            private int register_count;
            private List<CarouseSubjectListBean> carouse_subject_list;
            private List<HotspotListBean> hotspot_list;
            private List<HeadLineListBean> head_line_list;

            public int getFounding_years() {
                return founding_years;
            }

            public void setFounding_years(int founding_years) {
                this.founding_years = founding_years;
            }

            public int getRegister_count() {
                return register_count;
            }

            public void setRegister_count(int register_count) {
                this.register_count = register_count;
            }

            public List<CarouseSubjectListBean> getCarouse_subject_list() {
                return carouse_subject_list;
            }

            public void setCarouse_subject_list(List<CarouseSubjectListBean> carouse_subject_list) {
                this.carouse_subject_list = carouse_subject_list;
            }

            public List<HeadLineListBean> getHead_line_list() {
                return head_line_list;
            }

            public void setHead_line_list(List<HeadLineListBean> head_line_list) {
                this.head_line_list = head_line_list;
            }

            public List<HotspotListBean> getHotspot_list() {
                return hotspot_list;
            }

            public void setHotspot_list(List<HotspotListBean> hotspot_list) {
                this.hotspot_list = hotspot_list;
            }

            /**
             * Carousel entry holding an image string, a title, and a subject_key/subject_port pair
             * that has the same key-plus-int shape as the routes in the other entries under
             * different names.
             */
            public static class CarouseSubjectListBean {

                private String subject_image;
                private String subject_key;
                private int subject_port;
                private String subject_title;

                public String getSubject_image() {
                    return subject_image;
                }

                public void setSubject_image(String subject_image) {
                    this.subject_image = subject_image;
                }

                public String getSubject_key() {
                    return subject_key;
                }

                public void setSubject_key(String subject_key) {
                    this.subject_key = subject_key;
                }

                public int getSubject_port() {
                    return subject_port;
                }

                public void setSubject_port(int subject_port) {
                    this.subject_port = subject_port;
                }

                public String getSubject_title() {
                    return subject_title;
                }

                public void setSubject_title(String subject_title) {
                    this.subject_title = subject_title;
                }
            }

            /**
             * Headline entry with the same three fields as HeaderDicBean (route_key, route_port,
             * title) but declared as a separate type, so neither can be passed for the other
             * without copying fields across.
             */
            public static class HeadLineListBean {

                private String route_key;
                private int route_port;
                private String title;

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

            /**
             * Hotspot entry whose fields carry a hot_ prefix. hot_is_new is a primitive boolean,
             * so an entry without it reads as false, and the route is again a key string plus an
             * int port that defaults to 0.
             */
            public static class HotspotListBean {

                private String hot_icon;
                private boolean hot_is_new;
                private String hot_route_key;
                private int hot_route_port;
                private String hot_title;

                public String getHot_icon() {
                    return hot_icon;
                }

                public void setHot_icon(String hot_icon) {
                    this.hot_icon = hot_icon;
                }

                public boolean isHot_is_new() {
                    return hot_is_new;
                }

                public void setHot_is_new(boolean hot_is_new) {
                    this.hot_is_new = hot_is_new;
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
