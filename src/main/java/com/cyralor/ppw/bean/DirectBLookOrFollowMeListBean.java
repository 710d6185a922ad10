/*
 * Holds a paged list of user entries. The outer class extends BaseResponse and stores one
 * DataBean, which keeps total and rows counts beside a List of ListBean items. Each ListBean
 * spreads one user across five nested blocks (common, personal, manager, relation and route), plus
 * read_status and account_type ints. All methods are plain accessors with no checks or derived
 * values. Consumers walk getData(), then getList(), then each item's blocks, treating every object
 * reference as possibly null and every int as 0 when unset.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DirectBLookOrFollowMeListBean extends BaseResponse {



    /**
     * Declared ahead of DataBean, though its accessors come at the end of the class. It is null
     * until setData runs.
     */
    private DataBean data;


    /**
     * total, rows and list are set separately and never reconciled. With total 40, rows 10 and a
     * list of 3 items, all three values are kept as given and nothing here flags the mismatch.
     */
    public static class DataBean {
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

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * DataBean's contents. If the list was never set, this returns null, not an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry per user. account_type sits beside the personal_dic and manager_dic blocks,
         * but nothing here ties them together: either block may be null regardless of
         * account_type's value.
         */
        public static class ListBean {
            private int read_status;
            private int account_type;
            private CommonDicBean common_dic;
            private PersonalDicBean personal_dic;
            private ManagerDicBean manager_dic;
            private RelationDicBean relation_dic;
            private RouteDicBean route_dic;

            public int getAccount_type() {
                return account_type;
            }

            public void setAccount_type(int account_type) {
                this.account_type = account_type;
            }

            /**
             * read_status is an int defaulting to 0. Setting it changes no other field of the
             * entry.
             */
            public int getRead_status() {
                return read_status;
            }

            public void setRead_status(int read_status) {
                this.read_status = read_status;
            }

            public CommonDicBean getCommon_dic() {
                return common_dic;
            }

            public void setCommon_dic(CommonDicBean common_dic) {
                this.common_dic = common_dic;
            }

            public ManagerDicBean getManager_dic() {
                return manager_dic;
            }

            public void setManager_dic(ManagerDicBean manager_dic) {
                this.manager_dic = manager_dic;
            }

            public PersonalDicBean getPersonal_dic() {
                return personal_dic;
            }

            public void setPersonal_dic(PersonalDicBean personal_dic) {
                this.personal_dic = personal_dic;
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
             * Two independent ints, each defaulting to 0. An unset status is indistinguishable
             * from an explicit 0, and setting follow_status leaves be_follow_status unchanged.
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

            /**
             * Mixes a structured chat key with a String info key. No nested class named
             * ChatRouteKeyBean exists here and only BaseResponse and List are imported, so that
             * type comes from the com.cyralor.ppw.bean package. Both port fields are ints
             * defaulting to 0.
             */
            public static class RouteDicBean {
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
             * Profile fields: four ints defaulting to 0 and three range or term Strings defaulting
             * to null. Nothing here maps the ints or ranges to labels.
             */
            public static class PersonalDicBean {
                private int identity_status;
                private int yellow_vip;
                private int blue_vip;
                private int risk_status;
                private String age_range;
                private String income_range;
                private String investment_term;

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

                public int getIdentity_status() {
                    return identity_status;
                }

                public void setIdentity_status(int identity_status) {
                    this.identity_status = identity_status;
                }



                public int getRisk_status() {
                    return risk_status;
                }

                public void setRisk_status(int risk_status) {
                    this.risk_status = risk_status;
                }

                public String getAge_range() {
                    return age_range;
                }

                public void setAge_range(String age_range) {
                    this.age_range = age_range;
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
            }

            /**
             * evaluation_score is a float. A value such as 4.7f shows as 4.699999809265137 once
             * widened to double. The counts are ints, but cumulative_income is a String that is
             * never parsed here.
             */
            public static class ManagerDicBean {
                private int be_follow_count;
                private int chat_count;
                private float evaluation_score;
                private String company_name;
                private String job;
                private String cumulative_income;

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getJob() {
                    return job;
                }

                public void setJob(String job) {
                    this.job = job;
                }

                public float getEvaluation_score() {
                    return evaluation_score;
                }

                public void setEvaluation_score(float evaluation_score) {
                    this.evaluation_score = evaluation_score;
                }

                public int getBe_follow_count() {
                    return be_follow_count;
                }

                public void setBe_follow_count(int be_follow_count) {
                    this.be_follow_count = be_follow_count;
                }

                public int getChat_count() {
                    return chat_count;
                }

                public void setChat_count(int chat_count) {
                    this.chat_count = chat_count;
                }

                public String getCumulative_income() {
                    return cumulative_income;
                }

                public void setCumulative_income(String cumulative_income) {
                    this.cumulative_income = cumulative_income;
                }


            }

            /**
             * Identity fields: user_key, user_name and image_url are Strings, while sex,
             * line_state and last_timestamp are ints defaulting to 0. The online field is named
             * line_state here, but the BaseDicBean in DirectCLookOrFollowMeListBean uses
             * line_status, so code handling both must call different getters.
             */
            public static class CommonDicBean {
                private String user_key;
                private String user_name;
                private String image_url;
                private int sex;
                private int line_state;
                private int last_timestamp;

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

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public int getLine_state() {
                    return line_state;
                }

                public void setLine_state(int line_state) {
                    this.line_state = line_state;
                }

                /**
                 * Held as a 32-bit signed int, whose largest value is 2147483647. Nothing here
                 * converts it to a date or records its unit.
                 */
                public int getLast_timestamp() {
                    return last_timestamp;
                }

                public void setLast_timestamp(int last_timestamp) {
                    this.last_timestamp = last_timestamp;
                }
            }
        }
    }

    /**
     * Returns the same DataBean reference that setData stored, or null if none was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
