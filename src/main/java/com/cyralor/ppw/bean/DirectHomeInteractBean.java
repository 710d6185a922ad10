/*
 * Holds the payload of an interaction summary. A DataBean carries one NoticeDicBean of counters
 * and prompt values plus a list of HistoryListBean entries. Each entry describes an account
 * through common, personal, manager and route sub-objects, together with an account type and a
 * platform name. All types are mutable holders with implicit no-argument constructors and
 * underscore-named accessors, and none of them checks, copies or computes anything. A reader goes
 * from data to notice_dic or history_list, then into each entry's parts, and every one of those
 * references is null until its setter has run.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Extends BaseResponse and adds only the data payload, which is null until setData is called.
 */
public class DirectHomeInteractBean extends BaseResponse {
    private DataBean data ;

    public DataBean getData() {
        return data ;
    }

    public void setData( DataBean data ) {
        this.data = data ;
    }

    public static class DataBean {
        /**
         * May be null independently of history_list, so code that shows counts cannot assume the
         * list was also filled.
         */
        private NoticeDicBean notice_dic ;
        /**
         * Null and empty are different states here. The getter returns the stored list, not a
         * copy, so changes through it alter this bean.
         */
        private List< HistoryListBean> history_list ;

        public NoticeDicBean getNotice_dic() {
            return notice_dic ;
        }

        public void setNotice_dic( NoticeDicBean notice_dic ) {
            this.notice_dic = notice_dic ;
        }

        public List< HistoryListBean> getHistory_list() {
            return history_list ;
        }

        public void setHistory_list( List< HistoryListBean> history_list ) {
            this.history_list = history_list ;
        }

        /**
         * Pairs each kind of event with a count and a prompt value. The two are separate ints with
         * no link enforced, so a count of 5 with a prompt of 0 is stored as given; unset fields
         * read 0.
         */
        public static class NoticeDicBean {
            private int be_follow_count ;
            private int be_follow_prompt ;
            private int be_view_count ;
            private int be_view_prompt ;
            private int notice_count ;
            private int notice_prompt ;

            public int getBe_follow_prompt() {
                return be_follow_prompt ;
            }

            public void setBe_follow_prompt( int be_follow_prompt ) {
                this.be_follow_prompt = be_follow_prompt ;
            }

            public int getBe_follow_count() {
                return be_follow_count ;
            }

            public void setBe_follow_count( int be_follow_count ) {
                this.be_follow_count = be_follow_count ;
            }

            public int getBe_view_prompt() {
                return be_view_prompt ;
            }

            public void setBe_view_prompt( int be_view_prompt ) {
                this.be_view_prompt = be_view_prompt ;
            }

            public int getBe_view_count() {
                return be_view_count ;
            }

            public void setBe_view_count( int be_view_count ) {
                this.be_view_count = be_view_count ;
            }

            public int getNotice_prompt() {
                return notice_prompt ;
            }

            public void setNotice_prompt( int notice_prompt ) {
                this.notice_prompt = notice_prompt ;
            }

            public int getNotice_count() {
                return notice_count ;
            }

            public void setNotice_count( int notice_count ) {
                this.notice_count = notice_count ;
            }
        }

        public static class HistoryListBean {
            /**
             * A plain int with no range check. This type does not tie its value to which of
             * manager_dic and personal_dic is set, so both, one or neither may be non-null for any
             * value.
             */
            private int account_type ;
            private CommonDicBean common_dic ;
            private ManagerDicBean manager_dic ;
            private PersonalDicBean personal_dic ;
            /**
             * Text only; no format or length is checked when it is set.
             */
            private String platform_name ;
            private RouteDicBean route_dic ;

            public int getAccount_type() {
                return account_type ;
            }

            public void setAccount_type( int account_type ) {
                this.account_type = account_type ;
            }

            public String getPlatform_name() {
                return platform_name ;
            }

            public void setPlatform_name( String platform_name ) {
                this.platform_name = platform_name ;
            }

            public CommonDicBean getCommon_dic() {
                return common_dic ;
            }

            public void setCommon_dic( CommonDicBean common_dic ) {
                this.common_dic = common_dic ;
            }

            public ManagerDicBean getManager_dic() {
                return manager_dic ;
            }

            public void setManager_dic( ManagerDicBean manager_dic ) {
                this.manager_dic = manager_dic ;
            }

            public PersonalDicBean getPersonal_dic() {
                return personal_dic ;
            }

            public void setPersonal_dic( PersonalDicBean personal_dic ) {
                this.personal_dic = personal_dic ;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic ;
            }

            public void setRoute_dic( RouteDicBean route_dic ) {
                this.route_dic = route_dic ;
            }

            /**
             * Identity and display fields for the account in one history entry. update_timestamp
             * is a long, so it can hold values past the int limit of 2147483647; its unit is not
             * stated here.
             */
            public static class CommonDicBean {
                private int follow_status ;
                private String image_url ;
                private long update_timestamp ;
                private int sex ;
                private String user_key ;
                private String user_name ;

                public String getUser_key() {
                    return user_key ;
                }

                public void setUser_key( String user_key ) {
                    this.user_key = user_key ;
                }

                public String getUser_name() {
                    return user_name ;
                }

                public void setUser_name( String user_name ) {
                    this.user_name = user_name ;
                }

                public String getImage_url() {
                    return image_url ;
                }

                public void setImage_url( String image_url ) {
                    this.image_url = image_url ;
                }

                public long getUpdate_timestamp() {
                    return update_timestamp ;
                }

                public void setUpdate_timestamp( long update_timestamp ) {
                    this.update_timestamp = update_timestamp ;
                }

                public int getFollow_status() {
                    return follow_status ;
                }

                public void setFollow_status( int follow_status ) {
                    this.follow_status = follow_status ;
                }

                public int getSex() {
                    return sex ;
                }

                public void setSex( int sex ) {
                    this.sex = sex ;
                }

                /**
                 * Declared after the accessors, but field order has no effect in Java, so
                 * line_state behaves like the other fields and reads 0 when unset.
                 */
                private int line_state ;

                public int getLine_state() {
                    return line_state ;
                }

                public void setLine_state( int line_state ) {
                    this.line_state = line_state ;
                }
            }

            /**
             * Has the same names as eight fields of the client list's BaseDicBean, but it is a
             * separate class. An instance of one cannot be assigned to the other, so moving data
             * between them means copying field by field.
             */
            public static class PersonalDicBean {
                private int yellow_vip ;
                private int blue_vip ;
                private int identity_status ;
                private String city ;
                private String age_range ;
                private int risk_status ;
                private String income_range ;
                private String investment_term ;

                public int getYellow_vip() {
                    return yellow_vip ;
                }

                public void setYellow_vip( int yellow_vip ) {
                    this.yellow_vip = yellow_vip ;
                }

                public int getBlue_vip() {
                    return blue_vip ;
                }

                public void setBlue_vip( int blue_vip ) {
                    this.blue_vip = blue_vip ;
                }

                public int getIdentity_status() {
                    return identity_status ;
                }

                public void setIdentity_status( int identity_status ) {
                    this.identity_status = identity_status ;
                }

                public String getCity() {
                    return city ;
                }

                public void setCity( String city ) {
                    this.city = city ;
                }

                public String getAge_range() {
                    return age_range ;
                }

                public void setAge_range( String age_range ) {
                    this.age_range = age_range ;
                }

                public int getRisk_status() {
                    return risk_status ;
                }

                public void setRisk_status( int risk_status ) {
                    this.risk_status = risk_status ;
                }

                public String getIncome_range() {
                    return income_range ;
                }

                public void setIncome_range( String income_range ) {
                    this.income_range = income_range ;
                }

                public String getInvestment_term() {
                    return investment_term ;
                }

                public void setInvestment_term( String investment_term ) {
                    this.investment_term = investment_term ;
                }
            }

            /**
             * Has the same four fields as the route type nested in DirectHomeClientListBean, yet
             * the two are distinct classes and are not interchangeable.
             */
            public static class RouteDicBean {
                private int chat_route_port ;
                /**
                 * A nested object rather than a String, unlike info_route_key below; it is null
                 * until set.
                 */
                private ChatRouteKeyBean chat_route_key ;
                private int info_route_port ;
                private String info_route_key ;

                public int getChat_route_port() {
                    return chat_route_port ;
                }

                public void setChat_route_port( int chat_route_port ) {
                    this.chat_route_port = chat_route_port ;
                }

                public ChatRouteKeyBean getChat_route_key() {
                    return chat_route_key ;
                }

                public void setChat_route_key( ChatRouteKeyBean chat_route_key ) {
                    this.chat_route_key = chat_route_key ;
                }

                public int getInfo_route_port() {
                    return info_route_port ;
                }

                public void setInfo_route_port( int info_route_port ) {
                    this.info_route_port = info_route_port ;
                }

                public String getInfo_route_key() {
                    return info_route_key ;
                }

                public void setInfo_route_key( String info_route_key ) {
                    this.info_route_key = info_route_key ;
                }
            }

            /**
             * Holds only two text fields. For an entry without manager data, the whole object may
             * be null rather than holding empty strings.
             */
            public static class ManagerDicBean {
                private String company_name ;
                private String job ;

                public String getCompany_name() {
                    return company_name ;
                }

                public void setCompany_name( String company_name ) {
                    this.company_name = company_name ;
                }

                public String getJob() {
                    return job ;
                }

                public void setJob( String job ) {
                    this.job = job ;
                }
            }
        }
    }
}
