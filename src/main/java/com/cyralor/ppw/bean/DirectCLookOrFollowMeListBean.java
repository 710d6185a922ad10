/*
 * Holds a paged user list like DirectBLookOrFollowMeListBean, but with a flatter item. DataBean
 * stores total and rows counts beside a List of ListBean, and each ListBean keeps one user in a
 * single base_dic block next to relation_dic, route_dic and read_status. Every nested type is its
 * own static class, so a ListBean or RouteDicBean from the other list bean cannot be passed where
 * this file's types are expected, even though their fields match. Nothing computes values; readers
 * descend from getData() and check each reference for null.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DirectCLookOrFollowMeListBean extends BaseResponse {



    private DataBean data;




    /**
     * The counts and the list are independent fields. Setting rows to 20 neither resizes nor trims
     * list, and an unset list is null rather than empty.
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
         * Returns the stored list itself, so changes made through it alter this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * read_status defaults to 0. The three nested blocks default to null and each must be
         * checked before use.
         */
        public static class ListBean {
            private int read_status;
            private BaseDicBean base_dic;
            private RelationDicBean relation_dic;
            private RouteDicBean route_dic;

            public int getRead_status() {
                return read_status;
            }

            public void setRead_status(int read_status) {
                this.read_status = read_status;
            }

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
             * Same two int fields as the relation block in DirectBLookOrFollowMeListBean, but a
             * distinct class, so values must be copied field by field between them.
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
             * Field for field the same as the route block in DirectBLookOrFollowMeListBean, but a
             * separate class, so converting between them means getting and setting each of the
             * four fields. chat_route_key uses the ChatRouteKeyBean type from this package.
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
             * Flattens the user fields that DirectBLookOrFollowMeListBean splits across common_dic
             * and manager_dic. The identity fields are Strings, evaluation_score is a float, the
             * counts are ints defaulting to 0, and cumulative_income is a String that is never
             * parsed here.
             */
            public static class BaseDicBean {
                private String user_key;
                private String user_name;
                private String image_url;
                private float evaluation_score;
                private int sex;
                private String company_name;
                private String job;
                /**
                 * Named line_status, unlike line_state in the other beans, so getLine_status is
                 * the accessor to call here.
                 */
                private int line_status;
                private int be_follow_count;
                private int chat_count;
                private String cumulative_income;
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

                public float getEvaluation_score() {
                    return evaluation_score;
                }

                public void setEvaluation_score(float evaluation_score) {
                    this.evaluation_score = evaluation_score;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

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

                public int getLine_status() {
                    return line_status;
                }

                public void setLine_status(int line_status) {
                    this.line_status = line_status;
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

                /**
                 * The same 32-bit int type as the other last_timestamp fields, with no conversion
                 * here.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
