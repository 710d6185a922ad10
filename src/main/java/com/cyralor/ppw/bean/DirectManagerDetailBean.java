/*
 * Holds the detail payload for one manager. A DataBean groups a base profile, the company's base
 * figures, a set of relation flags, and a CompanyManagerDicBean that lists managers with their
 * route settings. Every type is a mutable holder with an implicit no-argument constructor and
 * underscore-named accessors, and nothing validates, converts or copies values. Counts and income
 * figures are kept as Strings, so they can be shown directly but must be parsed before any
 * arithmetic. Each sub-object reference stays null until its setter runs.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Extends BaseResponse and adds only the data payload, which is null until setData is called.
 */
public class DirectManagerDetailBean extends BaseResponse {
    private DataBean data ;

    public DataBean getData() {
        return data ;
    }

    public void setData( DataBean data ) {
        this.data = data ;
    }

    /**
     * The four parts are set independently, and any of them may be null when read.
     */
    public static class DataBean {
        private BaseDicBean base_dic ;
        private CompanyBaseDicBean company_base_dic ;
        private RelationDicBean relation_dic ;
        private CompanyManagerDicBean company_manager_dic ;

        public BaseDicBean getBase_dic() {
            return base_dic ;
        }

        public void setBase_dic( BaseDicBean base_dic ) {
            this.base_dic = base_dic ;
        }

        public RelationDicBean getRelation_dic() {
            return relation_dic ;
        }

        public void setRelation_dic( RelationDicBean relation_dic ) {
            this.relation_dic = relation_dic ;
        }

        public CompanyBaseDicBean getCompany_base_dic() {
            return company_base_dic ;
        }

        public void setCompany_base_dic( CompanyBaseDicBean company_base_dic ) {
            this.company_base_dic = company_base_dic ;
        }

        public CompanyManagerDicBean getCompany_manager_dic() {
            return company_manager_dic ;
        }

        public void setCompany_manager_dic( CompanyManagerDicBean company_manager_dic ) {
            this.company_manager_dic = company_manager_dic ;
        }

        /**
         * total is stored apart from list, so nothing ensures total equals list.size(); a total of
         * 12 with 3 list items is kept as is.
         */
        public static class CompanyManagerDicBean {
            private int total ;
            /**
             * Null until setList runs. getList returns this same list object, so changes made
             * through it alter the bean.
             */
            private List< ListBean> list ;

            public int getTotal() {
                return total ;
            }

            public void setTotal( int total ) {
                this.total = total ;
            }

            public List< ListBean> getList() {
                return list ;
            }

            public void setList( List< ListBean> list ) {
                this.list = list ;
            }

            /**
             * One manager row with display text and two route pairs. fund_count and
             * cumulative_income are Strings, so a value such as 12 arrives as text and no number
             * check happens on set.
             */
            public static class ListBean {
                private String manager_name ;
                private String fund_count ;
                private String cumulative_income ;
                /**
                 * info_route_key is a String while chat_route_key is a ChatRouteKeyBean object;
                 * each pairs with its own int port.
                 */
                private String info_route_key ;
                /**
                 * Ports are plain ints with no range check, and an unset port reads 0.
                 */
                private int info_route_port ;
                /**
                 * Named image_src here but image_url in this file's BaseDicBean, so code reading
                 * an image from either type must use the matching getter.
                 */
                private String image_src ;
                private int chat_route_port ;
                private ChatRouteKeyBean chat_route_key ;
                private int line_state ;

                public String getManager_name() {
                    return manager_name ;
                }

                public void setManager_name( String manager_name ) {
                    this.manager_name = manager_name ;
                }

                public String getFund_count() {
                    return fund_count ;
                }

                public void setFund_count( String fund_count ) {
                    this.fund_count = fund_count ;
                }

                public String getCumulative_income() {
                    return cumulative_income ;
                }

                public void setCumulative_income( String cumulative_income ) {
                    this.cumulative_income = cumulative_income ;
                }

                public String getImage_src() {
                    return image_src ;
                }

                public void setImage_src( String image_src ) {
                    this.image_src = image_src ;
                }

                public int getLine_state() {
                    return line_state ;
                }

                public void setLine_state( int line_state ) {
                    this.line_state = line_state ;
                }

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

                public String getInfo_route_key() {
                    return info_route_key ;
                }

                public void setInfo_route_key( String info_route_key ) {
                    this.info_route_key = info_route_key ;
                }

                public int getInfo_route_port() {
                    return info_route_port ;
                }

                public void setInfo_route_port( int info_route_port ) {
                    this.info_route_port = info_route_port ;
                }

            }
        }

        /**
         * Company figures, all kept as Strings. Dates, counts, assets and incomes are not parsed,
         * so their format is whatever the setter was given.
         */
        public static class CompanyBaseDicBean {
            private String fund_count ;
            private String cumulative_income ;
            private String year_income ;
            private String fund_name ;
            private String strategy ;
            private String create_date ;
            private String register_assets ;
            private String register_number ;
            private String location_city ;
            /**
             * A single String, not a list; splitting it into separate names is left to whoever
             * reads the value.
             */
            private String fund_managers ;

            public String getFund_count() {
                return fund_count ;
            }

            public void setFund_count( String fund_count ) {
                this.fund_count = fund_count ;
            }

            public String getCumulative_income() {
                return cumulative_income ;
            }

            public void setCumulative_income( String cumulative_income ) {
                this.cumulative_income = cumulative_income ;
            }

            public String getYear_income() {
                return year_income ;
            }

            public void setYear_income( String year_income ) {
                this.year_income = year_income ;
            }

            public String getFund_name() {
                return fund_name ;
            }

            public void setFund_name( String fund_name ) {
                this.fund_name = fund_name ;
            }

            public String getStrategy() {
                return strategy ;
            }

            public void setStrategy( String strategy ) {
                this.strategy = strategy ;
            }

            public String getCreate_date() {
                return create_date ;
            }

            public void setCreate_date( String create_date ) {
                this.create_date = create_date ;
            }

            public String getRegister_assets() {
                return register_assets ;
            }

            public void setRegister_assets( String register_assets ) {
                this.register_assets = register_assets ;
            }

            public String getRegister_number() {
                return register_number ;
            }

            public void setRegister_number( String register_number ) {
                this.register_number = register_number ;
            }

            public String getLocation_city() {
                return location_city ;
            }

            public void setLocation_city( String location_city ) {
                this.location_city = location_city ;
            }

            public String getFund_managers() {
                return fund_managers ;
            }

            public void setFund_managers( String fund_managers ) {
                this.fund_managers = fund_managers ;
            }
        }

        /**
         * Five int flags that each accept any value; unset ones read 0. Unlike the relation types
         * in the home beans, this one carries mute, blacklist, view and exchange_card fields
         * alongside follow_status.
         */
        public static class RelationDicBean {
            private int follow_status ;
            private int mute_status ;
            private int blacklist_status ;
            private int view_status ;
            private int exchange_card ;

            public int getExchange_card() {
                return exchange_card ;
            }

            public void setExchange_card( int exchange_card ) {
                this.exchange_card = exchange_card ;
            }

            public int getFollow_status() {
                return follow_status ;
            }

            public void setFollow_status( int follow_status ) {
                this.follow_status = follow_status ;
            }

            public int getMute_status() {
                return mute_status ;
            }

            public void setMute_status( int mute_status ) {
                this.mute_status = mute_status ;
            }

            public int getBlacklist_status() {
                return blacklist_status ;
            }

            public void setBlacklist_status( int blacklist_status ) {
                this.blacklist_status = blacklist_status ;
            }

            public int getView_status() {
                return view_status ;
            }

            public void setView_status( int view_status ) {
                this.view_status = view_status ;
            }
        }

        /**
         * Manager profile fields. company_id is a String, so ids compare as text, not as numbers.
         * sex is the only int here, and every other field is null until set.
         */
        public static class BaseDicBean {
            private String company_name ;
            private String company_id ;
            private String image_url ;
            private int sex ;
            private String user_key ;
            private String user_name ;
            /**
             * company_name and job repeat the names used in DirectHomeInteractBean's
             * ManagerDicBean, but the two types are unrelated classes.
             */
            private String job ;
            private String platform_name ;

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

            public int getSex() {
                return sex ;
            }

            public void setSex( int sex ) {
                this.sex = sex ;
            }

            public String getCompany_name() {
                return company_name ;
            }

            public void setCompany_name( String company_name ) {
                this.company_name = company_name ;
            }

            public String getCompany_id() {
                return company_id ;
            }

            public void setCompany_id( String company_id ) {
                this.company_id = company_id ;
            }

            public String getJob() {
                return job ;
            }

            public void setJob( String job ) {
                this.job = job ;
            }

            public String getPlatform_name() {
                return platform_name ;
            }

            public void setPlatform_name( String platform_name ) {
                this.platform_name = platform_name ;
            }

        }
    }
}
