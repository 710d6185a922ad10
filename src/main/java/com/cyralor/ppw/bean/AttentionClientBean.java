/*
 * Models a list of user entries wrapped in DataBean, which also holds two integer counts. Each
 * entry splits into three parts: a profile with names, city, image, text ranges and several
 * integer flags; routing data with two ports and two keys; and a relation pair of follow-status
 * integers. Reading a value means walking getData, getList, an entry, then one of getBase_dic,
 * getRoute_dic or getRelation_dic. Any level may be null if it was never set, so callers must
 * check each step, and nothing converts or validates the values.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class AttentionClientBean extends BaseResponse {

    /**
     * Null until setData is called, so getData().getList() throws NullPointerException on a
     * response where it was never filled.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total and rows are stored independently and nothing ties either to list.size(), so
         * neither can replace a check of the list itself.
         */
        private int total;
        private int rows;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry bundles three separately settable parts; each getter returns its own part or
         * null, so an entry can carry a profile without routing or relation data.
         */
        public static class ListBean {

            private BaseDicBean base_dic;
            private RouteDicBean route_dic;
            private RelationDicBean relation_dic;

            public BaseDicBean getBase_dic() {
                return base_dic;
            }

            public void setBase_dic(BaseDicBean base_dic) {
                this.base_dic = base_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public RelationDicBean getRelation_dic() {
                return relation_dic;
            }

            public void setRelation_dic(RelationDicBean relation_dic) {
                this.relation_dic = relation_dic;
            }


            /**
             * Profile fields: investment_term, income_range and age_range are text rather than
             * numbers. identity_status, blue_vip, yellow_vip, line_state, risk_status and sex are
             * plain ints whose 0 default looks the same as an explicit 0.
             */
            public static class BaseDicBean {

                private String investment_term;
                private String income_range;
                private String age_range;
                /**
                 * user_key is a String, unlike the integer flags, so comparing keys needs equals
                 * rather than ==.
                 */
                private String user_key;
                private String user_name;
                private String city;
                private String image_url;
                private int identity_status;
                private int blue_vip;
                private int yellow_vip;
                private int line_state;
                private int risk_status;
                private int sex;

                public String getUser_key() {
                    return user_key;
                }

                public void setUser_key(String user_key) {
                    this.user_key = user_key;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public int getYellow_vip() {
                    return yellow_vip;
                }

                public void setYellow_vip(int yellow_vip) {
                    this.yellow_vip = yellow_vip;
                }

                public int getBlue_vip() {
                    return blue_vip;
                }

                public void setBlue_vip(int blue_vip) {
                    this.blue_vip = blue_vip;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getIdentity_status() {
                    return identity_status;
                }

                public void setIdentity_status(int identity_status) {
                    this.identity_status = identity_status;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getAge_range() {
                    return age_range;
                }

                public void setAge_range(String age_range) {
                    this.age_range = age_range;
                }

                public int getRisk_status() {
                    return risk_status;
                }

                public void setRisk_status(int risk_status) {
                    this.risk_status = risk_status;
                }

                public String getIncome_range() {
                    return income_range;
                }

                public void setIncome_range(String income_range) {
                    this.income_range = income_range;
                }

                public String getInvestment_term() {
                    return investment_term;
                }

                public void setInvestment_term(String investment_term) {
                    this.investment_term = investment_term;
                }

                public int getLine_state() {
                    return line_state;
                }

                public void setLine_state(int line_state) {
                    this.line_state = line_state;
                }
            }

            /**
             * Pairs a port with a key for two routes. The chat route's key is a nested
             * ChatRouteKeyBean with its own chat_key and info_key, while the info route's key is a
             * plain String, so the two keys are read differently.
             */
            public static class RouteDicBean {
                /**
                 * Ports are ints, so an unset port reads as 0, the same as a port explicitly set
                 * to 0.
                 */
                private int chat_route_port;
                private ChatRouteKeyBean chat_route_key;
                private int info_route_port;
                private String info_route_key;

                public int getChat_route_port() {
                    return chat_route_port;
                }

                public void setChat_route_port(int chat_route_port) {
                    this.chat_route_port = chat_route_port;
                }

                public ChatRouteKeyBean getChat_route_key() {
                    return chat_route_key;
                }

                public void setChat_route_key(ChatRouteKeyBean chat_route_key) {
                    this.chat_route_key = chat_route_key;
                }

                public int getInfo_route_port() {
                    return info_route_port;
                }

                public void setInfo_route_port(int info_route_port) {
                    this.info_route_port = info_route_port;
                }

                public String getInfo_route_key() {
                    return info_route_key;
                }

                public void setInfo_route_key(String info_route_key) {
                    this.info_route_key = info_route_key;
                }


            }

            /**
             * Holds two independent integer flags, one for each direction of the follow relation
             * as the names give it; nothing here keeps them consistent with each other.
             */
            public static class RelationDicBean {
                private int follow_status;
                private int be_follow_status;


                public int getFollow_status() {
                    return follow_status;
                }

                public void setFollow_status(int follow_status) {
                    this.follow_status = follow_status;
                }

                public int getBe_follow_status() {
                    return be_follow_status;
                }

                public void setBe_follow_status(int be_follow_status) {
                    this.be_follow_status = be_follow_status;
                }
            }
        }
    }
}
