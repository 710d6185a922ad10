/*
 * Models a company detail result as one DataBean nested under data, split into basic and extended
 * company fields, owned funds, managers, related roadshows, related articles, and collect and
 * request status. Each group of listings pairs an int total with a List of its own ListBean type,
 * and the total is stored independently of the list's size. All types are plain holders: setters
 * store what they receive and getters return it, with no checks or conversions. Unset references
 * read as null, and unset int and boolean fields read as 0 and false.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Everything beyond what BaseResponse declares is reached through getData(), which is null until
 * setData is called, so callers must check it before chaining into any dic field.
 */
public class CompanyDetailBean extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups eight parts of the detail, and each part is its own object that stays null when not
     * set; getBasic_dic().getCompany_id() throws NullPointerException if basic_dic was never
     * filled.
     */
    public static class DataBean {

        /**
         * A plain String with no format check here.
         */
        private String url;
        private boolean is_empty;
        private BasicDicBean basic_dic;
        private MoreDicBean more_dic;
        private OwnFundDicBean own_fund_dic;
        private OwnManagerDicBean own_manager_dic;
        private RelateRoadshowDicBean relate_roadshow_dic;
        private RelateArticleDicBean relate_article_dic;
        private OperDicBean oper_dic;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Reads the is_empty field through isIs_empty(), which puts the is prefix ahead of the
         * field's own is_ name; the field defaults to false.
         */
        public boolean isIs_empty() {
            return is_empty;
        }

        public void setIs_empty(boolean is_empty) {
            this.is_empty = is_empty;
        }

        public BasicDicBean getBasic_dic() {
            return basic_dic;
        }

        public void setBasic_dic(BasicDicBean basic_dic) {
            this.basic_dic = basic_dic;
        }

        public MoreDicBean getMore_dic() {
            return more_dic;
        }

        public void setMore_dic(MoreDicBean more_dic) {
            this.more_dic = more_dic;
        }

        public OwnFundDicBean getOwn_fund_dic() {
            return own_fund_dic;
        }

        public void setOwn_fund_dic(OwnFundDicBean own_fund_dic) {
            this.own_fund_dic = own_fund_dic;
        }

        public OwnManagerDicBean getOwn_manager_dic() {
            return own_manager_dic;
        }

        public void setOwn_manager_dic(OwnManagerDicBean own_manager_dic) {
            this.own_manager_dic = own_manager_dic;
        }

        public RelateRoadshowDicBean getRelate_roadshow_dic() {
            return relate_roadshow_dic;
        }

        public void setRelate_roadshow_dic(RelateRoadshowDicBean relate_roadshow_dic) {
            this.relate_roadshow_dic = relate_roadshow_dic;
        }

        public RelateArticleDicBean getRelate_article_dic() {
            return relate_article_dic;
        }

        public void setRelate_article_dic(RelateArticleDicBean relate_article_dic) {
            this.relate_article_dic = relate_article_dic;
        }

        public OperDicBean getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDicBean oper_dic) {
            this.oper_dic = oper_dic;
        }

        /**
         * Summary of the company. company_id, company_short_name and company_full_name also appear
         * in MoreDicBean, and nothing here keeps the two copies equal, so a reader should take
         * each value from one source consistently.
         */
        public static class BasicDicBean {

            private String company_id;
            private String company_short_name;
            private String company_full_name;
            private String img_src;
            /**
             * fund_count, cumulative_income and year_income are strings that carry whatever text
             * was set; a caller needing numbers must parse them and handle null or non-numeric
             * text.
             */
            private String fund_count;
            private String cumulative_income;
            private String year_income;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_short_name() {
                return company_short_name;
            }

            public void setCompany_short_name(String company_short_name) {
                this.company_short_name = company_short_name;
            }

            public String getCompany_full_name() {
                return company_full_name;
            }

            public void setCompany_full_name(String company_full_name) {
                this.company_full_name = company_full_name;
            }

            public String getImg_src() {
                return img_src;
            }

            public void setImg_src(String img_src) {
                this.img_src = img_src;
            }

            public String getFund_count() {
                return fund_count;
            }

            public void setFund_count(String fund_count) {
                this.fund_count = fund_count;
            }

            public String getCumulative_income() {
                return cumulative_income;
            }

            public void setCumulative_income(String cumulative_income) {
                this.cumulative_income = cumulative_income;
            }

            public String getYear_income() {
                return year_income;
            }

            public void setYear_income(String year_income) {
                this.year_income = year_income;
            }
        }

        /**
         * Extended company profile: it repeats the three identifying fields of BasicDicBean and
         * adds the creation date, registration data, location and philosopy, all as unparsed
         * strings.
         */
        public static class MoreDicBean {

            private String company_id;
            private String company_short_name;
            private String company_full_name;
            /**
             * A String with no parsing here, so its format is whatever was set.
             */
            private String create_date;
            private String register_number;
            private String register_assets;
            private String company_profile;
            private String location_city;
            private String philosopy;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_short_name() {
                return company_short_name;
            }

            public void setCompany_short_name(String company_short_name) {
                this.company_short_name = company_short_name;
            }

            public String getCompany_full_name() {
                return company_full_name;
            }

            public void setCompany_full_name(String company_full_name) {
                this.company_full_name = company_full_name;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getRegister_number() {
                return register_number;
            }

            public void setRegister_number(String register_number) {
                this.register_number = register_number;
            }

            public String getRegister_assets() {
                return register_assets;
            }

            public void setRegister_assets(String register_assets) {
                this.register_assets = register_assets;
            }

            public String getCompany_profile() {
                return company_profile;
            }

            public void setCompany_profile(String company_profile) {
                this.company_profile = company_profile;
            }

            public String getLocation_city() {
                return location_city;
            }

            public void setLocation_city(String location_city) {
                this.location_city = location_city;
            }

            public String getPhilosopy() {
                return philosopy;
            }

            public void setPhilosopy(String philosopy) {
                this.philosopy = philosopy;
            }
        }

        /**
         * Owned funds as a count plus a list of entries. total and list.size() are separate
         * values, so a total of 12 with a 5-element list is a valid state; code that shows a count
         * should read total, and code that shows items should read the list.
         */
        public static class OwnFundDicBean {

            /**
             * Defaults to 0, so an absent total and a zero total read the same.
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

            /**
             * This is OwnFundDicBean.ListBean. Three other nested classes in this file share the
             * simple name ListBean, so code outside must qualify it by its enclosing class to get
             * the fund entry.
             */
            public static class ListBean {

                private String fund_id;
                private String fund_name;
                private String cumulative_income;
                private String year_income;
                /**
                 * An int with no range check; it also reads 0 when never set.
                 */
                private int fund_status;

                public String getFund_id() {
                    return fund_id;
                }

                public void setFund_id(String fund_id) {
                    this.fund_id = fund_id;
                }

                public String getFund_name() {
                    return fund_name;
                }

                public void setFund_name(String fund_name) {
                    this.fund_name = fund_name;
                }

                public String getCumulative_income() {
                    return cumulative_income;
                }

                public void setCumulative_income(String cumulative_income) {
                    this.cumulative_income = cumulative_income;
                }

                public String getYear_income() {
                    return year_income;
                }

                public void setYear_income(String year_income) {
                    this.year_income = year_income;
                }

                public int getFund_status() {
                    return fund_status;
                }

                public void setFund_status(int fund_status) {
                    this.fund_status = fund_status;
                }
            }
        }

        /**
         * Managers are grouped the same way as funds: an int total next to a list of
         * OwnManagerDicBean.ListBean entries, and nothing here enforces any link between the two.
         */
        public static class OwnManagerDicBean {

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

            /**
             * Manager entry. working_life, fund_count and both income fields are strings, so any
             * numeric use needs a parse by the caller.
             */
            public static class ListBean {

                private String manager_id;
                private String manager_name;
                private String manager_profile;
                private String working_life;
                private String fund_count;
                private String img_src;
                private String cumulative_income;
                private String year_income;

                public String getManager_id() {
                    return manager_id;
                }

                public void setManager_id(String manager_id) {
                    this.manager_id = manager_id;
                }

                public String getManager_name() {
                    return manager_name;
                }

                public void setManager_name(String manager_name) {
                    this.manager_name = manager_name;
                }

                public String getManager_profile() {
                    return manager_profile;
                }

                public void setManager_profile(String manager_profile) {
                    this.manager_profile = manager_profile;
                }

                public String getWorking_life() {
                    return working_life;
                }

                public void setWorking_life(String working_life) {
                    this.working_life = working_life;
                }

                public String getFund_count() {
                    return fund_count;
                }

                public void setFund_count(String fund_count) {
                    this.fund_count = fund_count;
                }

                public String getImg_src() {
                    return img_src;
                }

                public void setImg_src(String img_src) {
                    this.img_src = img_src;
                }

                public String getCumulative_income() {
                    return cumulative_income;
                }

                public void setCumulative_income(String cumulative_income) {
                    this.cumulative_income = cumulative_income;
                }

                public String getYear_income() {
                    return year_income;
                }

                public void setYear_income(String year_income) {
                    this.year_income = year_income;
                }
            }
        }

        /**
         * Related roadshows: a total and a list of room entries, stored independently of each
         * other.
         */
        public static class RelateRoadshowDicBean {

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

            /**
             * Room entry carrying both room_image and room_big_image. The room entry in
             * CompanyDetailMoreRoadshowBean has no room_big_image, so the two types are not
             * interchangeable even though their other fields match.
             */
            public static class ListBean {

                private String room_id;
                private String room_image;
                private String room_big_image;
                private String room_title;
                /**
                 * room_status and views_number are ints that read 0 when unset; views_number holds
                 * at most 2147483647, and nothing here checks its sign.
                 */
                private int room_status;
                private String begin_time;
                private String room_host_title;
                private int views_number;

                public String getRoom_id() {
                    return room_id;
                }

                public void setRoom_id(String room_id) {
                    this.room_id = room_id;
                }

                public String getRoom_image() {
                    return room_image;
                }

                public void setRoom_image(String room_image) {
                    this.room_image = room_image;
                }

                public String getRoom_big_image() {
                    return room_big_image;
                }

                public void setRoom_big_image(String room_big_image) {
                    this.room_big_image = room_big_image;
                }

                public String getRoom_title() {
                    return room_title;
                }

                public void setRoom_title(String room_title) {
                    this.room_title = room_title;
                }

                public int getRoom_status() {
                    return room_status;
                }

                public void setRoom_status(int room_status) {
                    this.room_status = room_status;
                }

                public String getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public String getRoom_host_title() {
                    return room_host_title;
                }

                public void setRoom_host_title(String room_host_title) {
                    this.room_host_title = room_host_title;
                }

                public int getViews_number() {
                    return views_number;
                }

                public void setViews_number(int views_number) {
                    this.views_number = views_number;
                }
            }
        }

        /**
         * Related articles as a total plus a list; as in the other dic groups, the total is not
         * derived from the list.
         */
        public static class RelateArticleDicBean {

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

            /**
             * Article entry. article_type is an int and article_is_open a boolean, so they read 0
             * and false when never set.
             */
            public static class ListBean {

                private String article_id;
                private String article_title;
                private String article_image;
                private String article_from;
                /**
                 * Both timestamps are int, so neither can exceed 2147483647. A caller computing
                 * now_timestamp - article_timestamp does so in int arithmetic unless it widens to
                 * long first; for example, 1000 - 400 gives 600 in whatever unit the values use.
                 */
                private int article_timestamp;
                private int now_timestamp;
                private String article_url;
                private int article_type;
                private boolean article_is_open;

                public int getArticle_type() {
                    return article_type;
                }

                public void setArticle_type(int article_type) {
                    this.article_type = article_type;
                }

                public String getArticle_id() {
                    return article_id;
                }

                public void setArticle_id(String article_id) {
                    this.article_id = article_id;
                }

                public String getArticle_title() {
                    return article_title;
                }

                public void setArticle_title(String article_title) {
                    this.article_title = article_title;
                }

                public String getArticle_image() {
                    return article_image;
                }

                public void setArticle_image(String article_image) {
                    this.article_image = article_image;
                }

                public String getArticle_from() {
                    return article_from;
                }

                public void setArticle_from(String article_from) {
                    this.article_from = article_from;
                }

                public int getArticle_timestamp() {
                    return article_timestamp;
                }

                public void setArticle_timestamp(int article_timestamp) {
                    this.article_timestamp = article_timestamp;
                }

                public int getNow_timestamp() {
                    return now_timestamp;
                }

                public void setNow_timestamp(int now_timestamp) {
                    this.now_timestamp = now_timestamp;
                }

                public String getArticle_url() {
                    return article_url;
                }

                public void setArticle_url(String article_url) {
                    this.article_url = article_url;
                }

                /**
                 * The boolean-style getter for article_is_open; it reads false when the field was
                 * never set.
                 */
                public boolean isArticle_is_open() {
                    return article_is_open;
                }

                public void setArticle_is_open(boolean article_is_open) {
                    this.article_is_open = article_is_open;
                }
            }
        }

        /**
         * Holds collect and request state apart from the descriptive dic groups; both parts are
         * null until set.
         */
        public static class OperDicBean {

            private CollectDicBean collect_dic;
            private RequestDicBean request_dic;

            public CollectDicBean getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectDicBean collect_dic) {
                this.collect_dic = collect_dic;
            }

            public RequestDicBean getRequest_dic() {
                return request_dic;
            }

            public void setRequest_dic(RequestDicBean request_dic) {
                this.request_dic = request_dic;
            }

            /**
             * Has the same fields as CompanyDetailBaseInfoBean.CollectInfoBean but is declared as
             * a separate type.
             */
            public static class CollectDicBean {

                private String collect_id;
                /**
                 * collect_status and collect_type are ints with no fixed range here; an unset
                 * value reads as 0, the same as an explicit 0.
                 */
                private int collect_status;
                private int collect_type;

                public int getCollect_status() {
                    return collect_status;
                }

                public void setCollect_status(int collect_status) {
                    this.collect_status = collect_status;
                }

                public int getCollect_type() {
                    return collect_type;
                }

                public void setCollect_type(int collect_type) {
                    this.collect_type = collect_type;
                }

                public String getCollect_id() {
                    return collect_id;
                }

                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }
            }

            /**
             * Has the same fields as CompanyDetailBaseInfoBean.RequestInfo; request_type is a
             * String, while request_status is an int that reads 0 when unset.
             */
            public static class RequestDicBean {

                private String request_id;
                private String request_type;
                private int request_status;

                public int getRequest_status() {
                    return request_status;
                }

                public void setRequest_status(int request_status) {
                    this.request_status = request_status;
                }

                public String getRequest_id() {
                    return request_id;
                }

                public void setRequest_id(String request_id) {
                    this.request_id = request_id;
                }

                public String getRequest_type() {
                    return request_type;
                }

                public void setRequest_type(String request_type) {
                    this.request_type = request_type;
                }
            }
        }
    }
}
