/*
 * Holds one roadshow detail reply as a tree of mutable objects that only have getters and setters,
 * with no logic. The current shape sits under data and has five blocks: basic room facts, video
 * access fields with a nested signing block, watch history, a related-room list with its own
 * count, and the caller's request and collect state. Four more top-level fields hold a second
 * shape with similar facts and fewer members. Nothing copies or checks values between the two
 * shapes, so each field stays null until it is set on its own.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Adds a data payload and four top-level fields to whatever BaseResponse carries. No constructor
 * is declared, so the implicit no-argument one builds an instance with every reference null, every
 * number 0 and every boolean false.
 */
public class RoadshowDetailBean extends BaseResponse{

    /**
     * Root of the current shape. It is null until setData is called, so readers of getData need a
     * null check before they reach any nested block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the five blocks of the current shape plus the is_empty flag. Each block is a separate
     * object, so any of them can be null while the others are set.
     */
    public static class DataBean {
        /**
         * The five block references start as null and are never filled in by this class, so each
         * getter below can return null even when others return objects.
         */
        private BasicDicBean basic_dic;
        private VideoDicBean video_dic;
        private HistoryDicBean history_dic;
        private RelateRoadshowDicBean relate_roadshow_dic;
        private OperDicBean oper_dic;
        /**
         * A primitive boolean, so it reads false when it is never set; a false here can't tell an
         * explicit false apart from a value that was never given.
         */
        private boolean is_empty;

        /**
         * The is prefix joined to the field name is_empty gives the doubled name isIs_empty; the
         * matching setter is setIs_empty.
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

        public VideoDicBean getVideo_dic() {
            return video_dic;
        }

        public void setVideo_dic(VideoDicBean video_dic) {
            this.video_dic = video_dic;
        }

        public HistoryDicBean getHistory_dic() {
            return history_dic;
        }

        public void setHistory_dic(HistoryDicBean history_dic) {
            this.history_dic = history_dic;
        }

        public RelateRoadshowDicBean getRelate_roadshow_dic() {
            return relate_roadshow_dic;
        }

        public void setRelate_roadshow_dic(RelateRoadshowDicBean relate_roadshow_dic) {
            this.relate_roadshow_dic = relate_roadshow_dic;
        }

        public OperDicBean getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDicBean oper_dic) {
            this.oper_dic = oper_dic;
        }

        /**
         * Room facts for the current shape. Strings stay null and numbers stay 0 when they are not
         * set, and no method here checks or derives any of them.
         */
        public static class BasicDicBean {
            private String subject_name;
            /**
             * Ids are Strings rather than numbers, so compare them with equals, not ==, and expect
             * null when an id was never set.
             */
            private String room_id;
            private String company_id;
            private String room_image;
            /**
             * Begin and end are long, so they hold values above the int limit of 2147483647. The
             * related-list and summary rows carry begin_time as a String instead, so the two forms
             * must be converted before they can be compared.
             */
            private long begin_timestamp;
            /**
             * Nothing here checks that end_timestamp is not before begin_timestamp; both read 0
             * when unset.
             */
            private long end_timestamp;
            private String room_title;
            /**
             * room_status is a bare int code. This class defines no constants for it, and an unset
             * status reads 0, the same as a real code of 0.
             */
            private int room_status;
            private String room_profile;
            private String room_host_profile;
            private String room_host_title;
            private String room_host;
            private String room_company;
            /**
             * Both counts are int and read 0 when never set, which looks the same as a real zero.
             */
            private int views_number;
            private int share_number;


            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getRoom_image() {
                return room_image;
            }

            public void setRoom_image(String room_image) {
                this.room_image = room_image;
            }

            public long getBegin_timestamp() {
                return begin_timestamp;
            }

            public void setBegin_timestamp(long begin_timestamp) {
                this.begin_timestamp = begin_timestamp;
            }

            public long getEnd_timestamp() {
                return end_timestamp;
            }

            public void setEnd_timestamp(long end_timestamp) {
                this.end_timestamp = end_timestamp;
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

            public String getRoom_profile() {
                return room_profile;
            }

            public void setRoom_profile(String room_profile) {
                this.room_profile = room_profile;
            }

            public String getRoom_host_profile() {
                return room_host_profile;
            }

            public void setRoom_host_profile(String room_host_profile) {
                this.room_host_profile = room_host_profile;
            }

            public String getRoom_host_title() {
                return room_host_title;
            }

            public void setRoom_host_title(String room_host_title) {
                this.room_host_title = room_host_title;
            }

            public String getRoom_host() {
                return room_host;
            }

            public void setRoom_host(String room_host) {
                this.room_host = room_host;
            }

            public String getRoom_company() {
                return room_company;
            }

            public void setRoom_company(String room_company) {
                this.room_company = room_company;
            }

            public int getViews_number() {
                return views_number;
            }

            public void setViews_number(int views_number) {
                this.views_number = views_number;
            }

            public int getShare_number() {
                return share_number;
            }

            public void setShare_number(int share_number) {
                this.share_number = share_number;
            }
        }

        /**
         * Video access fields for the current shape. It holds the same seven String fields as
         * RoomVideoInfoEntity and adds video_platform and the nested burglar_chain_dic.
         */
        public static class VideoDicBean {
            private String live_name;
            private String live_id;
            private String vod_id;
            /**
             * video_flag is a String, not a boolean or int, so any test on it has to be a string
             * comparison.
             */
            private String video_flag;
            private String watch_password;
            private String login_name;
            private String login_password;
            /**
             * video_platform is an int code with no constants here; it reads 0 when unset, which
             * can't be told apart from a real 0.
             */
            private int video_platform;
            /**
             * Nested block that stays null unless it is set, so check it before calling its
             * getters.
             */
            private BurglarChainDicBean burglar_chain_dic;

            public String getLive_name() {
                return live_name;
            }

            public void setLive_name(String live_name) {
                this.live_name = live_name;
            }

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getVod_id() {
                return vod_id;
            }

            public void setVod_id(String vod_id) {
                this.vod_id = vod_id;
            }

            public String getVideo_flag() {
                return video_flag;
            }

            public void setVideo_flag(String video_flag) {
                this.video_flag = video_flag;
            }

            public String getWatch_password() {
                return watch_password;
            }

            public void setWatch_password(String watch_password) {
                this.watch_password = watch_password;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getLogin_password() {
                return login_password;
            }

            public void setLogin_password(String login_password) {
                this.login_password = login_password;
            }

            public int getVideo_platform() {
                return video_platform;
            }

            public void setVideo_platform(int video_platform) {
                this.video_platform = video_platform;
            }

            public BurglarChainDicBean getBurglar_chain_dic() {
                return burglar_chain_dic;
            }

            public void setBurglar_chain_dic(BurglarChainDicBean burglar_chain_dic) {
                this.burglar_chain_dic = burglar_chain_dic;
            }

            /**
             * Six plain fields with no logic. This class neither builds nor checks sign from the
             * other values; it only stores what is set.
             */
            public static class BurglarChainDicBean {
                private String id;
                private String appid;
                /**
                 * t is a String while exper is an int, so the two have different defaults when
                 * unset: null for t and 0 for exper.
                 */
                private String t;
                private int exper;
                private String us;
                private String sign;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getT() {
                    return t;
                }

                public void setT(String t) {
                    this.t = t;
                }

                public int getExper() {
                    return exper;
                }

                public void setExper(int exper) {
                    this.exper = exper;
                }

                public String getUs() {
                    return us;
                }

                public void setUs(String us) {
                    this.us = us;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }

        /**
         * Only two fields. history_time is an int here but a long in RoadshowWatchHistoryBean, so
         * a value above 2147483647 fits only there.
         */
        public static class HistoryDicBean {
            private String history_key;
            private int history_time;

            public String getHistory_key() {
                return history_key;
            }

            public void setHistory_key(String history_key) {
                this.history_key = history_key;
            }

            public int getHistory_time() {
                return history_time;
            }

            public void setHistory_time(int history_time) {
                this.history_time = history_time;
            }
        }

        /**
         * total and list are set separately and nothing ties them together. total can differ from
         * list.size(), and list can be null while total is nonzero.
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

            /**
             * Returns the stored list reference itself, so changes made through it show up in this
             * object.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Row of the related list. It has the same seven fields and types as
             * RoadshowSummaryBean.DataBean.ListBean but is a distinct type, so rows can only move
             * between the two by copying each field.
             */
            public static class ListBean {
                /**
                 * begin_time is text here, unlike the long begin_timestamp in BasicDicBean.
                 */
                private String begin_time;
                private String room_host_title;
                private String room_id;
                private String room_image;
                private String room_title;
                private int room_status;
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
         * Holds the caller's two operation states, request and collect, as separate objects that
         * are each null unless set.
         */
        public static class OperDicBean {
            private RequestDicBean request_dic;
            private CollectDicBean collect_dic;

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
             * request_status is an int that reads 0 when unset, while request_id and request_type
             * are Strings that read null.
             */
            public static class RequestDicBean {
                private int request_status;
                private String request_id;
                private String request_type;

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

            /**
             * Same three fields and types as CollectInfoEntity and as the collect fields of the
             * hot fund rows in the search beans, yet each is its own type, so moving collect state
             * between them means copying all three values.
             */
            public static class CollectDicBean {
                private int collect_status;
                private int collect_type;
                private String collect_id;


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
        }
    }

    /*
     * Fields of the older reply shape, still read by some screens.
     */
    private InformationEntity information;
    /**
     * relate_list is a bare list of RelateListEntity with no total beside it, unlike
     * relate_roadshow_dic in the current shape.
     */
    private List<RelateListEntity> relate_list;
    private CollectInfoEntity collect_info;
    private RequestInfoEntity request_info;

    /**
     * These four getters return null for any field that was never set, whether or not data is
     * filled.
     */
    public InformationEntity getInformation() {
        return information;
    }

    public void setInformation(InformationEntity information) {
        this.information = information;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object.
     */
    public List<RelateListEntity> getRelate_list() {
        return relate_list;
    }

    public void setRelate_list(List<RelateListEntity> relate_list) {
        this.relate_list = relate_list;
    }

    public CollectInfoEntity getCollect_info() {
        return collect_info;
    }

    public void setCollect_info(CollectInfoEntity collect_info) {
        this.collect_info = collect_info;
    }

    public RequestInfoEntity getRequest_info() {
        return request_info;
    }

    public void setRequest_info(RequestInfoEntity request_info) {
        this.request_info = request_info;
    }

    /**
     * Collect state for the second shape. collect_status and collect_type are int codes that read
     * 0 when unset.
     */
    public static class CollectInfoEntity {

        private int collect_status;
        private int collect_type;
        private String collect_id;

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
     * Room facts for the second shape. Compared with BasicDicBean it adds room_time, room_agenda
     * and a nested video block, and it lacks end_timestamp, room_host_title, subject_name and the
     * view and share counts.
     */
    public static class InformationEntity {

        private String room_title;
        private int room_status;
        private String room_image;
        private long begin_timestamp;
        private String room_company;
        private String room_host;
        /**
         * room_time is a String kept beside the long begin_timestamp. Nothing here derives one
         * from the other, so the two can disagree.
         */
        private String room_time;
        private String room_profile;
        private String room_host_profile;
        private String room_agenda;
        private String room_id;
        private String company_id;
        /**
         * Here the video block is nested inside the room facts, whereas the current shape keeps
         * video_dic beside basic_dic.
         */
        private RoomVideoInfoEntity room_video_info;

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

        public String getRoom_image() {
            return room_image;
        }

        public void setRoom_image(String room_image) {
            this.room_image = room_image;
        }

        public long getBegin_timestamp() {
            return begin_timestamp;
        }

        public void setBegin_timestamp(long begin_timestamp) {
            this.begin_timestamp = begin_timestamp;
        }

        public String getRoom_company() {
            return room_company;
        }

        public void setRoom_company(String room_company) {
            this.room_company = room_company;
        }

        public String getRoom_host() {
            return room_host;
        }

        public void setRoom_host(String room_host) {
            this.room_host = room_host;
        }

        public String getRoom_time() {
            return room_time;
        }

        public void setRoom_time(String room_time) {
            this.room_time = room_time;
        }

        public String getRoom_profile() {
            return room_profile;
        }

        public void setRoom_profile(String room_profile) {
            this.room_profile = room_profile;
        }

        public String getRoom_host_profile() {
            return room_host_profile;
        }

        public void setRoom_host_profile(String room_host_profile) {
            this.room_host_profile = room_host_profile;
        }

        public String getRoom_agenda() {
            return room_agenda;
        }

        public void setRoom_agenda(String room_agenda) {
            this.room_agenda = room_agenda;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public RoomVideoInfoEntity getRoom_video_info() {
            return room_video_info;
        }

        public void setRoom_video_info(RoomVideoInfoEntity room_video_info) {
            this.room_video_info = room_video_info;
        }

        /**
         * Seven String fields that match VideoDicBean's strings, without video_platform or the
         * signing block.
         */
        public static class RoomVideoInfoEntity {

            private String watch_password;
            private String live_id;
            private String video_flag;
            private String vod_id;
            private String live_name;
            private String login_name;
            private String login_password;

            public String getWatch_password() {
                return watch_password;
            }

            public void setWatch_password(String watch_password) {
                this.watch_password = watch_password;
            }

            public String getLive_id() {
                return live_id;
            }

            public void setLive_id(String live_id) {
                this.live_id = live_id;
            }

            public String getVideo_flag() {
                return video_flag;
            }

            public void setVideo_flag(String video_flag) {
                this.video_flag = video_flag;
            }

            public String getVod_id() {
                return vod_id;
            }

            public void setVod_id(String vod_id) {
                this.vod_id = vod_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public void setLive_name(String live_name) {
                this.live_name = live_name;
            }

            public String getLogin_name() {
                return login_name;
            }

            public void setLogin_name(String login_name) {
                this.login_name = login_name;
            }

            public String getLogin_password() {
                return login_password;
            }

            public void setLogin_password(String login_password) {
                this.login_password = login_password;
            }
        }
    }

    /**
     * Keeps only the image and id of each related room; titles, status and counts are not part of
     * this row.
     */
    public static class RelateListEntity {

        private String room_image;
        private String room_id;

        public String getRoom_image() {
            return room_image;
        }

        public void setRoom_image(String room_image) {
            this.room_image = room_image;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }
    }

    /**
     * Holds only request_status; the request_id and request_type found in RequestDicBean are not
     * present.
     */
    public static class RequestInfoEntity {

        private int request_status;

        public int getRequest_status() {
            return request_status;
        }

        public void setRequest_status(int request_status) {
            this.request_status = request_status;
        }
    }
}
