/*
 * Holds company detail data as plain mutable fields: request and collect status, a trend series,
 * company information with its core people, grouped profit entries with year labels, and roadshow
 * and news lists. Every nested type is a static class with private fields and paired get/set
 * accessors and no logic, so values are only stored and returned. The class extends BaseResponse,
 * so an instance carries whatever that base declares alongside these fields. No accessor here
 * checks, copies or defaults anything: unset references stay null, and unset primitives stay 0,
 * 0.0f or false.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Fields sit directly on this object with no wrapping data object, so a caller reads, say,
 * getInformation().getCompany_name() straight from the instance; CompanyDetailBean, by contrast,
 * nests everything under getData().
 */
public class CompanyDetailBaseInfoBean extends BaseResponse{

    private RequestInfo request_info;
    private CollectInfoBean collect_info;
    private TrendInfoBean trend_info;
    /**
     * Stays false when never set, so an absent flag reads the same as an explicit false.
     */
    private boolean is_empty;
    private InformationBean information;

    /**
     * The outer list holds groups of ProfitListBean, and nothing here ties its size to
     * profit_year; code that pairs a group with a year label by index must bounds-check both
     * lists, since three groups and two labels leaves index 2 without a label.
     */
    private List<List<ProfitListBean>> profit_list;
    private List<String> profit_year;
    private List<RoadshowListBean> roadshow_list;
    private List<NewsListBean> news_list;

    public RequestInfo getRequest_info() {
        return request_info;
    }

    public void setRequest_info(RequestInfo request_info) {
        this.request_info = request_info;
    }

    public TrendInfoBean getTrend_info() {
        return trend_info;
    }

    public void setTrend_info(TrendInfoBean trend_info) {
        this.trend_info = trend_info;
    }

    public CollectInfoBean getCollect_info() {
        return collect_info;
    }

    public void setCollect_info(CollectInfoBean collect_info) {
        this.collect_info = collect_info;
    }

    /**
     * The read goes through this exact method name, is_empty(), with no get or is prefix, while
     * the write goes through setIs_empty.
     */
    public boolean is_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    public InformationBean getInformation() {
        return information;
    }

    public void setInformation(InformationBean information) {
        this.information = information;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes what
     * this bean holds; every list getter in this class behaves the same way.
     */
    public List<List<ProfitListBean>> getProfit_list() {
        return profit_list;
    }

    /**
     * Stores the caller's reference as given, so later changes to that list show through this
     * bean; null is accepted and is returned by the getter unchanged.
     */
    public void setProfit_list(List<List<ProfitListBean>> profit_list) {
        this.profit_list = profit_list;
    }

    public List<String> getProfit_year() {
        return profit_year;
    }

    public void setProfit_year(List<String> profit_year) {
        this.profit_year = profit_year;
    }

    public List<RoadshowListBean> getRoadshow_list() {
        return roadshow_list;
    }

    public void setRoadshow_list(List<RoadshowListBean> roadshow_list) {
        this.roadshow_list = roadshow_list;
    }

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public void setNews_list(List<NewsListBean> news_list) {
        this.news_list = news_list;
    }

    /**
     * request_status is a primitive int, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0; request_id and request_type stay null until set.
     */
    public static class RequestInfo {

        private String request_id;
        private String request_type;
        private int request_status;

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

        public int getRequest_status() {
            return request_status;
        }

        public void setRequest_status(int request_status) {
            this.request_status = request_status;
        }
    }

    /**
     * Has the same three fields as CompanyDetailBean.DataBean.OperDicBean.CollectDicBean but is a
     * separate type, so values have to be copied field by field to move between the two.
     */
    public static class CollectInfoBean {

        private String collect_id;
        private int collect_status;
        private int collect_type;

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public void setCollect_type(int collect_type) {
            this.collect_type = collect_type;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public int getCollect_type() {
            return collect_type;
        }
    }

    /**
     * Values that look numeric, such as cumulative_income, year_income and fund_count, are held as
     * String; any arithmetic or sorting needs the caller to parse them and to handle null or
     * non-numeric text, because nothing here converts them.
     */
    public static class InformationBean {
        private String company_id;
        private String company_name;
        private String full_name;
        private String create_date;
        private String register_number;
        private String register_assets;
        private String company_profile;
        private String location_city;
        private String img_src;
        private String cumulative_income;
        private String year_income;
        private String fund_count;
        private String philosopy;
        /**
         * Null until set; a null list and an empty list are distinct states, so iterating code
         * must check for null first.
         */
        private List<CorePeopleBean> core_people;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getFull_name() {
            return full_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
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

        public String getFund_count() {
            return fund_count;
        }

        public void setFund_count(String fund_count) {
            this.fund_count = fund_count;
        }

        public List<CorePeopleBean> getCore_people() {
            return core_people;
        }

        public void setCore_people(List<CorePeopleBean> core_people) {
            this.core_people = core_people;
        }

        public String getPhilosopy() {
            return philosopy;
        }

        public void setPhilosopy(String philosopy) {
            this.philosopy = philosopy;
        }

        /**
         * Nested inside InformationBean, so outside code names it
         * CompanyDetailBaseInfoBean.InformationBean.CorePeopleBean.
         */
        public static class CorePeopleBean {

            private String manager_id;
            private String manager_name;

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
        }
    }

    /**
     * profit_count is a String, so comparisons on it are textual unless it is parsed first: "9"
     * sorts after "10" as a String.
     */
    public static class ProfitListBean {

        private String profit_title;
        private String profit_count;

        public String getProfit_title() {
            return profit_title;
        }

        public void setProfit_title(String profit_title) {
            this.profit_title = profit_title;
        }

        public String getProfit_count() {
            return profit_count;
        }

        public void setProfit_count(String profit_count) {
            this.profit_count = profit_count;
        }
    }

    /**
     * room_status is an int that reads 0 when unset, and begin_time is kept as an unparsed String.
     */
    public static class RoadshowListBean {

        private String room_id;
        private String room_image;
        private String begin_time;
        private int room_status;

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

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public int getRoom_status() {
            return room_status;
        }

        public void setRoom_status(int room_status) {
            this.room_status = room_status;
        }
    }

    /**
     * Carries only an id and a title per news item; both are null until set.
     */
    public static class NewsListBean {

        private String news_id;
        private String news_title;

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }
    }
    /**
     * Nothing ties min_trend and max_trend to the values in trend, or the length of date_arr to
     * the length of trend; both bounds are whatever was set, and 0.0f if never set.
     */
    public static class TrendInfoBean {

        private float min_trend;
        private float max_trend;
        private List<String> date_arr;
        /**
         * Boxed Float elements may be null, and unboxing one into a float throws
         * NullPointerException, so each element needs a check before arithmetic.
         */
        private List<Float> trend;

        public void setMin_trend(float min_trend) {
            this.min_trend = min_trend;
        }

        public void setMax_trend(float max_trend) {
            this.max_trend = max_trend;
        }

        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public void setTrend(List<Float> trend) {
            this.trend = trend;
        }

        public float getMin_trend() {
            return min_trend;
        }

        public float getMax_trend() {
            return max_trend;
        }

        public List<String> getDate_arr() {
            return date_arr;
        }

        public List<Float> getTrend() {
            return trend;
        }
    }
}
