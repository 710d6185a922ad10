/*
 * Models the home-screen reply: data holds nine independent sections, each its own nested type,
 * and any of them reads null when the reply leaves it out. Three recommend sections share one
 * shape of column_id, title and a RoadShowInfoBean list. The carousel, hot and ad items share a
 * pattern of image, route key and route port. Sections whose items have their own shape declare
 * their own ListBean or ListBeanX, so equal simple names refer to different types depending on
 * where they are written, and code outside this class must qualify them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadshowHomeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat container: sections are filled independently and nothing here checks that any is
     * present, so each getter result needs its own null check before rendering.
     */
    public static class DataBean {

        private AdsenseDicBean adsense_dic;
        /**
         * The carousel section is an object with count and list rather than a bare array, so its
         * items sit one level further down.
         */
        private CarouselDicBean carousel_dic;
        private FirstRecommendDicBean first_recommend_dic;
        private HotDicBean hot_dic;
        /**
         * live_preview_dic items have their own shape with status and start fields, distinct from
         * the RoadShowInfoBean items used by the recommend sections.
         */
        private LivePreviewDicBean live_preview_dic;
        private SecondRecommendDicBean second_recommend_dic;
        /**
         * subject_dic wraps the subject entries, with a first_id beside the list.
         */
        private SubjectDicBean subject_dic;
        private ThirdRecommendDicBean third_recommend_dic;
        /**
         * column_dic lists columns by an int column_id, the same type the three recommend sections
         * use for their own column_id.
         */
        private ColumnDicBean column_dic;

        public AdsenseDicBean getAdsense_dic() {
            return adsense_dic;
        }

        public void setAdsense_dic(AdsenseDicBean adsense_dic) {
            this.adsense_dic = adsense_dic;
        }

        public CarouselDicBean getCarousel_dic() {
            return carousel_dic;
        }

        public void setCarousel_dic(CarouselDicBean carousel_dic) {
            this.carousel_dic = carousel_dic;
        }

        public FirstRecommendDicBean getFirst_recommend_dic() {
            return first_recommend_dic;
        }

        public void setFirst_recommend_dic(FirstRecommendDicBean first_recommend_dic) {
            this.first_recommend_dic = first_recommend_dic;
        }

        public HotDicBean getHot_dic() {
            return hot_dic;
        }

        public void setHot_dic(HotDicBean hot_dic) {
            this.hot_dic = hot_dic;
        }

        public LivePreviewDicBean getLive_preview_dic() {
            return live_preview_dic;
        }

        public void setLive_preview_dic(LivePreviewDicBean live_preview_dic) {
            this.live_preview_dic = live_preview_dic;
        }

        public SecondRecommendDicBean getSecond_recommend_dic() {
            return second_recommend_dic;
        }

        public void setSecond_recommend_dic(SecondRecommendDicBean second_recommend_dic) {
            this.second_recommend_dic = second_recommend_dic;
        }

        public SubjectDicBean getSubject_dic() {
            return subject_dic;
        }

        public void setSubject_dic(SubjectDicBean subject_dic) {
            this.subject_dic = subject_dic;
        }

        public ThirdRecommendDicBean getThird_recommend_dic() {
            return third_recommend_dic;
        }

        public void setThird_recommend_dic(ThirdRecommendDicBean third_recommend_dic) {
            this.third_recommend_dic = third_recommend_dic;
        }

        public ColumnDicBean getColumn_dic() {
            return column_dic;
        }

        public void setColumn_dic(ColumnDicBean column_dic) {
            this.column_dic = column_dic;
        }

        /**
         * A single ad, not a list: one image plus a route pair. Here route_port is an int that
         * reads 0 when absent, while route_key reads null.
         */
        public static class AdsenseDicBean {

            private String ad_image;
            private String route_key;
            private int route_port;

            public String getAd_image() {
                return ad_image;
            }

            public void setAd_image(String ad_image) {
                this.ad_image = ad_image;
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
        }

        /**
         * count is a separate value taken from the reply, not derived from list, so it can differ
         * from list.size(); code that indexes list should bound the index by list.size() to stay
         * in range.
         */
        public static class CarouselDicBean {

            private int count;
            private List<ListBean> list;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Uses carousel_-prefixed keys for the same image and route pair that the ad section
             * names without a prefix, so handling shared between sections must map the names per
             * section.
             */
            public static class ListBean {

                private String carousel_image;
                private String carousel_route_key;
                /**
                 * carousel_route_port is an int, so a missing value reads 0 while the key beside
                 * it reads null.
                 */
                private int carousel_route_port;

                public String getCarousel_image() {
                    return carousel_image;
                }

                public void setCarousel_image(String carousel_image) {
                    this.carousel_image = carousel_image;
                }

                public String getCarousel_route_key() {
                    return carousel_route_key;
                }

                public void setCarousel_route_key(String carousel_route_key) {
                    this.carousel_route_key = carousel_route_key;
                }

                public int getCarousel_route_port() {
                    return carousel_route_port;
                }

                public void setCarousel_route_port(int carousel_route_port) {
                    this.carousel_route_port = carousel_route_port;
                }
            }
        }

        /**
         * Holds both count and total as ints from the reply; neither is computed from list here,
         * and either reads 0 when absent.
         */
        public static class ColumnDicBean {

            private int count;
            private List<ListBeanX> list;
            /**
             * Kept as given: a reply with count 5, total 20 and three list items yields exactly
             * those three values, with no check tying them together.
             */
            private int total;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Shares its simple name with the ListBeanX types in the hot, live preview and subject
             * sections, but is a distinct type holding just column_id and column_title.
             */
            public static class ListBeanX {

                private int column_id;
                private String column_title;

                public int getColumn_id() {
                    return column_id;
                }

                public void setColumn_id(int column_id) {
                    this.column_id = column_id;
                }

                public String getColumn_title() {
                    return column_title;
                }

                public void setColumn_title(String column_title) {
                    this.column_title = column_title;
                }
            }
        }

        /**
         * Identical in shape to SecondRecommendDicBean and ThirdRecommendDicBean, yet the three
         * are separate classes, so code that renders any recommend block must either be written
         * per type or read the three fields of each into a common form.
         */
        public static class FirstRecommendDicBean {

            private int column_id;
            /**
             * Elements are RoadShowInfoBean, the same item type that the grid-change reply returns
             * in its data list.
             */
            private List<RoadShowInfoBean> list;
            private String title;

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public List<RoadShowInfoBean> getList() {
                return list;
            }

            public void setList(List<RoadShowInfoBean> list) {
                this.list = list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Nests two more levels: hot companies and hot managers each wrap their items in a list
         * field, so an item is reached by getHot_dic().getHot_company_dic().getList().get(i), and
         * any link of that chain can be null.
         */
        public static class HotDicBean {

            private HotCompanyDicBean hot_company_dic;
            /**
             * Same field types as hot_company_dic, but each getter returns its own class.
             */
            private HotManagerDicBean hot_manager_dic;

            public HotCompanyDicBean getHot_company_dic() {
                return hot_company_dic;
            }

            public void setHot_company_dic(HotCompanyDicBean hot_company_dic) {
                this.hot_company_dic = hot_company_dic;
            }

            public HotManagerDicBean getHot_manager_dic() {
                return hot_manager_dic;
            }

            public void setHot_manager_dic(HotManagerDicBean hot_manager_dic) {
                this.hot_manager_dic = hot_manager_dic;
            }

            /**
             * HotCompanyDicBean and HotManagerDicBean have identical fields but separate ListBeanX
             * types, so the two lists cannot be assigned to one another.
             */
            public static class HotCompanyDicBean {

                private List<ListBeanX> list;

                public List<ListBeanX> getList() {
                    return list;
                }

                public void setList(List<ListBeanX> list) {
                    this.list = list;
                }

                public static class ListBeanX {

                    private String hot_image;
                    private String hot_route_key;
                    /**
                     * An int, so an absent hot_route_port reads 0 while the paired hot_route_key
                     * reads null; the same holds in HotManagerDicBean.
                     */
                    private int hot_route_port;
                    private String hot_title;

                    public String getHot_image() {
                        return hot_image;
                    }

                    public void setHot_image(String hot_image) {
                        this.hot_image = hot_image;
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

            public static class HotManagerDicBean {

                private List<ListBeanX> list;

                public List<ListBeanX> getList() {
                    return list;
                }

                public void setList(List<ListBeanX> list) {
                    this.list = list;
                }

                /**
                 * Field for field a copy of HotCompanyDicBean.ListBeanX; a change made to one is
                 * not seen by the other.
                 */
                public static class ListBeanX {

                    private String hot_image;
                    private String hot_route_key;
                    private int hot_route_port;
                    private String hot_title;

                    public String getHot_image() {
                        return hot_image;
                    }

                    public void setHot_image(String hot_image) {
                        this.hot_image = hot_image;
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

        /**
         * Wraps the live-preview items in a list; unlike the carousel and hot items, these have a
         * route key but no route port field.
         */
        public static class LivePreviewDicBean {

            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public static class ListBeanX {

                private String live_image;
                private String live_route_key;
                /**
                 * Held as a String despite the name, so a reader that needs a time must parse it;
                 * when the key is absent it is null, not 0.
                 */
                private String live_start_timestamp;
                /**
                 * live_status is an int and reads 0 if the key is missing, the same value as an
                 * explicit 0.
                 */
                private int live_status;
                private String live_title;

                public String getLive_image() {
                    return live_image;
                }

                public void setLive_image(String live_image) {
                    this.live_image = live_image;
                }

                public String getLive_route_key() {
                    return live_route_key;
                }

                public void setLive_route_key(String live_route_key) {
                    this.live_route_key = live_route_key;
                }

                public String getLive_start_timestamp() {
                    return live_start_timestamp;
                }

                public void setLive_start_timestamp(String live_start_timestamp) {
                    this.live_start_timestamp = live_start_timestamp;
                }

                public int getLive_status() {
                    return live_status;
                }

                public void setLive_status(int live_status) {
                    this.live_status = live_status;
                }

                public String getLive_title() {
                    return live_title;
                }

                public void setLive_title(String live_title) {
                    this.live_title = live_title;
                }
            }
        }

        /**
         * The second of the three same-shaped recommend blocks; its column_id and title come from
         * the reply, not from its place among the three.
         */
        public static class SecondRecommendDicBean {

            private int column_id;
            private List<RoadShowInfoBean> list;
            private String title;

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public List<RoadShowInfoBean> getList() {
                return list;
            }

            public void setList(List<RoadShowInfoBean> list) {
                this.list = list;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * first_id is a String while each item's subject_id is an int, so any comparison between
         * them needs a conversion on one side; a sent "12" and 12 are not equal as Java values.
         */
        public static class SubjectDicBean {

            private String first_id;
            private List<ListBeanX> list;

            public String getFirst_id() {
                return first_id;
            }

            public void setFirst_id(String first_id) {
                this.first_id = first_id;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Subject entries carry an int id and two strings; subject_remark and subject_title
             * read null when absent.
             */
            public static class ListBeanX {

                private int subject_id;
                private String subject_remark;
                private String subject_title;

                public int getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public String getSubject_remark() {
                    return subject_remark;
                }

                public void setSubject_remark(String subject_remark) {
                    this.subject_remark = subject_remark;
                }

                public String getSubject_title() {
                    return subject_title;
                }

                public void setSubject_title(String subject_title) {
                    this.subject_title = subject_title;
                }
            }
        }

        /**
         * The third same-shaped recommend block. Like the other two, its list reads null when the
         * reply omits it, while an empty JSON array gives an empty list rather than null.
         */
        public static class ThirdRecommendDicBean {

            private int column_id;
            /**
             * Holds the same RoadShowInfoBean type as the first and second blocks, so one adapter
             * can show any of the three lists.
             */
            private List<RoadShowInfoBean> list;
            private String title;

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public List<RoadShowInfoBean> getList() {
                return list;
            }

            public void setList(List<RoadShowInfoBean> list) {
                this.list = list;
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
