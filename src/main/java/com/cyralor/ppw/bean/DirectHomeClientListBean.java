/*
 * Holds one page of client entries. The top object carries a DataBean, which pairs two paging
 * counts with a list of ListBean entries. Each entry groups three sub-objects: profile details,
 * relation flags and route settings. Every type is a plain mutable holder with an implicit
 * no-argument constructor and getter/setter pairs that keep the underscores of the field names. No
 * method validates, copies or derives anything. Callers walk data, then list, then each entry's
 * parts, and must expect null at each step when that part was never set.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Inherits from BaseResponse and adds only the data payload, which stays null until setData is
 * called.
 */
public class DirectHomeClientListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data ;
    }

    /**
     * Stores the given DataBean reference as is, so later changes made through that object are
     * visible here.
     */
    public void setData( DataBean data ) {
        this.data = data ;
    }

    /**
     * Paging wrapper whose three fields are set independently. Nothing here ties the list size to
     * rows, or rows to total, so a page with total 40, rows 10 and an empty list is accepted
     * unchanged.
     */
    public static class DataBean {
        /**
         * Unset int fields read 0, so a getter cannot tell an absent count from a real zero.
         */
        private int rows ;
        private int total ;
        /**
         * Stays null until setList runs, which is a different state from an empty list; code
         * iterating it needs a null check first.
         */
        private List< ListBean> list ;

        public int getRows() {
            return rows ;
        }

        public void setRows( int rows ) {
            this.rows = rows ;
        }

        public int getTotal() {
            return total ;
        }

        public void setTotal( int total ) {
            this.total = total ;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public List< ListBean> getList() {
            return list ;
        }

        /**
         * Keeps the caller's list reference; later edits the caller makes to that list show up
         * here too.
         */
        public void setList( List< ListBean> list ) {
            this.list = list ;
        }

        /**
         * One client entry; each of its three parts may independently be null if it was never set.
         */
        public static class ListBean {
            private BaseDicBean base_dic ;
            private RelationDicBean relation_dic ;
            private RouteDicBean route_dic ;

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

            public RouteDicBean getRoute_dic() {
                return route_dic ;
            }

            public void setRoute_dic( RouteDicBean route_dic ) {
                this.route_dic = route_dic ;
            }

            /**
             * Profile fields for one client. Range and term values are kept as text, not numbers.
             * The status, vip, sex and line_state fields are ints whose meaning is not defined in
             * this type, and any unset one reads 0.
             */
            public static class BaseDicBean {
                private String age_range ;
                private int blue_vip ;
                private String city ;
                private int identity_status ;
                private String image_url ;
                private String income_range ;
                private String investment_term ;
                private int investor_status ;
                private int line_state ;
                private int risk_status ;
                private int sex ;
                /**
                 * Kept as a String rather than a number or boolean, so no format is enforced when
                 * it is set.
                 */
                private String three_finished ;
                /**
                 * A plain String; nothing here checks that it is non-empty or unique across the
                 * entries of the list.
                 */
                private String user_key ;
                private String user_name ;
                private int yellow_vip ;

                public String getAge_range() {
                    return age_range ;
                }

                public void setAge_range( String age_range ) {
                    this.age_range = age_range ;
                }

                public int getBlue_vip() {
                    return blue_vip ;
                }

                public void setBlue_vip( int blue_vip ) {
                    this.blue_vip = blue_vip ;
                }

                public String getCity() {
                    return city ;
                }

                public void setCity( String city ) {
                    this.city = city ;
                }

                public int getIdentity_status() {
                    return identity_status ;
                }

                public void setIdentity_status( int identity_status ) {
                    this.identity_status = identity_status ;
                }

                public String getImage_url() {
                    return image_url ;
                }

                public void setImage_url( String image_url ) {
                    this.image_url = image_url ;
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

                public int getInvestor_status() {
                    return investor_status ;
                }

                public void setInvestor_status( int investor_status ) {
                    this.investor_status = investor_status ;
                }

                public int getLine_state() {
                    return line_state ;
                }

                public void setLine_state( int line_state ) {
                    this.line_state = line_state ;
                }

                public int getRisk_status() {
                    return risk_status ;
                }

                public void setRisk_status( int risk_status ) {
                    this.risk_status = risk_status ;
                }

                public int getSex() {
                    return sex ;
                }

                public void setSex( int sex ) {
                    this.sex = sex ;
                }

                public String getThree_finished() {
                    return three_finished ;
                }

                public void setThree_finished( String three_finished ) {
                    this.three_finished = three_finished ;
                }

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

                public int getYellow_vip() {
                    return yellow_vip ;
                }

                public void setYellow_vip( int yellow_vip ) {
                    this.yellow_vip = yellow_vip ;
                }
            }

            /**
             * Three int relation flags that accept any value; an unset flag reads 0.
             */
            public static class RelationDicBean {
                private int be_follow_status ;
                private int be_view_status ;
                private int follow_status ;

                public int getBe_follow_status() {
                    return be_follow_status ;
                }

                public void setBe_follow_status( int be_follow_status ) {
                    this.be_follow_status = be_follow_status ;
                }

                public int getBe_view_status() {
                    return be_view_status ;
                }

                public void setBe_view_status( int be_view_status ) {
                    this.be_view_status = be_view_status ;
                }

                public int getFollow_status() {
                    return follow_status ;
                }

                public void setFollow_status( int follow_status ) {
                    this.follow_status = follow_status ;
                }
            }

            /**
             * Route settings for the entry. The chat key is a nested ChatRouteKeyBean object while
             * the info key is a plain String, so the two keys are read differently even though
             * each pairs with an int port.
             */
            public static class RouteDicBean {
                private ChatRouteKeyBean chat_route_key ;
                /**
                 * Ports are plain ints with no range check, and an unset port reads 0.
                 */
                private int chat_route_port ;
                private String info_route_key ;
                private int info_route_port ;

                public ChatRouteKeyBean getChat_route_key() {
                    return chat_route_key ;
                }

                public void setChat_route_key( ChatRouteKeyBean chat_route_key ) {
                    this.chat_route_key = chat_route_key ;
                }

                public int getChat_route_port() {
                    return chat_route_port ;
                }

                public void setChat_route_port( int chat_route_port ) {
                    this.chat_route_port = chat_route_port ;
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
    }
}
