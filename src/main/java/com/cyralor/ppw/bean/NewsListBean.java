/*
 * Holds a parsed news-list reply with three top-level keys: list, data and carousel_list. Carousel
 * entries become CarouselListBean, each only an image and a title. The data object becomes
 * DataBean, which groups an article list under list_dic, a remark block under remark_dic and
 * key-value pairs under strategy_list. The article rows that carry fields sit in
 * data.list_dic.list, while the top-level list maps to a class with no fields.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class NewsListBean extends BaseResponse {

    /**
     * Entries here use the outer NewsListBean.ListBean, which declares no fields, so each parsed
     * entry carries no values; article data is read through getData().getList_dic().getList()
     * instead.
     */
    private List<ListBean> list;
    private DataBean data;
    /**
     * carousel_list sits beside data rather than inside it, so it can be filled when data is null
     * and the reverse.
     */
    private List<CarouselListBean> carousel_list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<CarouselListBean> getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(List<CarouselListBean> carousel_list) {
        this.carousel_list = carousel_list;
    }

    /**
     * Only the image and title of each carousel item have a field to land in; any other keys in
     * those items are not kept.
     */
    public static class CarouselListBean {

        private String article_image;
        private String article_title;

        public String getArticle_image() {
            return article_image;
        }

        public void setArticle_image(String article_image) {
            this.article_image = article_image;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }
    }

    public static class DataBean {

        private ListDicBean list_dic;
        private RemarkDicBean remark_dic;
        /**
         * Pairs are kept in reply order as a List rather than a map, so duplicate keys survive and
         * finding a value by key means scanning the list and comparing strategy_key.
         */
        private List<StrategyListBean> strategy_list;

        public ListDicBean getList_dic() {
            return list_dic;
        }

        public void setList_dic(ListDicBean list_dic) {
            this.list_dic = list_dic;
        }

        public RemarkDicBean getRemark_dic() {
            return remark_dic;
        }

        public void setRemark_dic(RemarkDicBean remark_dic) {
            this.remark_dic = remark_dic;
        }

        public List<StrategyListBean> getStrategy_list() {
            return strategy_list;
        }

        public void setStrategy_list(List<StrategyListBean> strategy_list) {
            this.strategy_list = strategy_list;
        }

        public static class ListDicBean {

            /**
             * Inside ListDicBean the simple name ListBean resolves to ListDicBean.ListBean, the
             * article row with fields, not the empty top-level ListBean; a List<ListBean> declared
             * outside this class would bind to a different type.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String article_from;
                private String article_id;
                private String article_image;
                private int article_timestamp;
                private String article_title;
                private int article_type;
                private String article_url;
                /**
                 * The view count arrives as text, so sorting rows by it needs parsing first,
                 * otherwise "100" sorts before "20".
                 */
                private String views_number;
                /**
                 * Two independent flags read through isArticle_is_import and isArticle_is_open;
                 * nothing here stops both being true at once.
                 */
                private boolean article_is_import;
                private boolean article_is_open;

                public String getArticle_from() {
                    return article_from;
                }

                public void setArticle_from(String article_from) {
                    this.article_from = article_from;
                }

                public String getArticle_id() {
                    return article_id;
                }

                public void setArticle_id(String article_id) {
                    this.article_id = article_id;
                }

                public String getArticle_image() {
                    return article_image;
                }

                public void setArticle_image(String article_image) {
                    this.article_image = article_image;
                }

                public int getArticle_timestamp() {
                    return article_timestamp;
                }

                public void setArticle_timestamp(int article_timestamp) {
                    this.article_timestamp = article_timestamp;
                }

                public String getArticle_title() {
                    return article_title;
                }

                public void setArticle_title(String article_title) {
                    this.article_title = article_title;
                }

                public int getArticle_type() {
                    return article_type;
                }

                public void setArticle_type(int article_type) {
                    this.article_type = article_type;
                }

                public String getArticle_url() {
                    return article_url;
                }

                public void setArticle_url(String article_url) {
                    this.article_url = article_url;
                }

                public String getViews_number() {
                    return views_number;
                }

                public void setViews_number(String views_number) {
                    this.views_number = views_number;
                }

                public boolean isArticle_is_import() {
                    return article_is_import;
                }

                public void setArticle_is_import(boolean article_is_import) {
                    this.article_is_import = article_is_import;
                }

                public boolean isArticle_is_open() {
                    return article_is_open;
                }

                public void setArticle_is_open(boolean article_is_open) {
                    this.article_is_open = article_is_open;
                }
            }
        }

        /**
         * remark_status is the only int here; the index, its change and its date are kept as text,
         * so arithmetic on remark_index or remark_change needs parsing first.
         */
        public static class RemarkDicBean {

            private String remark_change;
            private String remark_date;
            private String remark_index;
            private int remark_status;
            private String remark_title;

            public String getRemark_change() {
                return remark_change;
            }

            public void setRemark_change(String remark_change) {
                this.remark_change = remark_change;
            }

            public String getRemark_date() {
                return remark_date;
            }

            public void setRemark_date(String remark_date) {
                this.remark_date = remark_date;
            }

            public String getRemark_index() {
                return remark_index;
            }

            public void setRemark_index(String remark_index) {
                this.remark_index = remark_index;
            }

            public int getRemark_status() {
                return remark_status;
            }

            public void setRemark_status(int remark_status) {
                this.remark_status = remark_status;
            }

            public String getRemark_title() {
                return remark_title;
            }

            public void setRemark_title(String remark_title) {
                this.remark_title = remark_title;
            }
        }

        /**
         * One key-value pair; both halves are strings, and either can be null on its own.
         */
        public static class StrategyListBean {

            private String strategy_key;
            private String strategy_value;

            public String getStrategy_key() {
                return strategy_key;
            }

            public void setStrategy_key(String strategy_key) {
                this.strategy_key = strategy_key;
            }

            public String getStrategy_value() {
                return strategy_value;
            }

            public void setStrategy_value(String strategy_value) {
                this.strategy_value = strategy_value;
            }
        }
    }

    /**
     * This is the type the top-level list uses; DataBean.ListDicBean.ListBean is a different class
     * that shares its simple name.
     */
    public static class ListBean {

    }
}
