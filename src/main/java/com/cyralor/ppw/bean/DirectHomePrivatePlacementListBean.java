/*
 * Models a page of list entries. The reply's data object holds a list, and each ListBean entry
 * splits its fields into three sub-objects: base_dic for name, company, counter and score fields,
 * relation_dic for two follow ints, and route_dic for keys and ports. A caller walks getData(),
 * then getList(), then each entry's three getters, and any level may be null when its key is
 * absent. The three parts are filled independently from the JSON and are only grouped by sitting
 * in the same entry; nothing here validates or links them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class DirectHomePrivatePlacementListBean extends BaseResponse {

    /**
     * Null when the reply has no data key, which also leaves the list out of reach.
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
         * Kept in reply order, and the getter hands out this same list, so sorting or removing
         * through it changes the bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry only contains the three sub-objects, and a missing one reads null. For
         * example, getBase_dic().getUser_name() throws NullPointerException on an entry that has
         * no base_dic.
         */
        public static class ListBean {

            private BaseDicBean base_dic;
            private RelationDicBean relation_dic;
            private RouteDicBean route_dic;

            public BaseDicBean getBase_dic() {
                return base_dic;
            }

            public void setBase_dic(BaseDicBean base_dic) {
                this.base_dic = base_dic;
            }

            public RelationDicBean getRelation_dic() {
                return relation_dic;
            }

            public void setRelation_dic(RelationDicBean relation_dic) {
                this.relation_dic = relation_dic;
            }

            public RouteDicBean getRoute_dic() {
                return route_dic;
            }

            public void setRoute_dic(RouteDicBean route_dic) {
                this.route_dic = route_dic;
            }

            public static class BaseDicBean {

                /**
                 * be_follow_count and chat_count are ints, so a count above 2147483647 does not
                 * fit, and an absent key reads 0, the same as a real zero.
                 */
                private int be_follow_count;
                private int chat_count;
                private String company_name;
                /**
                 * Kept as a String rather than a number, so any arithmetic or numeric formatting
                 * needs parsing by the caller first. That caller must also handle null and
                 * non-numeric text.
                 */
                private String cumulative_income;
                /**
                 * A float, which holds about seven significant digits; an absent score reads 0.0.
                 */
                private float evaluation_score;
                private String image_url;
                private String job;
                /**
                 * line_state and sex are plain ints that this class neither range-checks nor
                 * interprets; whatever integer the reply sends is stored unchanged.
                 */
                private int line_state;
                private int sex;
                private String user_name;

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

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getCumulative_income() {
                    return cumulative_income;
                }

                public void setCumulative_income(String cumulative_income) {
                    this.cumulative_income = cumulative_income;
                }

                public float getEvaluation_score() {
                    return evaluation_score;
                }

                public void setEvaluation_score(float evaluation_score) {
                    this.evaluation_score = evaluation_score;
                }

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getJob() {
                    return job;
                }

                public void setJob(String job) {
                    this.job = job;
                }

                public int getLine_state() {
                    return line_state;
                }

                public void setLine_state(int line_state) {
                    this.line_state = line_state;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }
            }

            public static class RelationDicBean {

                /**
                 * Two separate ints, one per direction. Nothing ties them together, so any
                 * combination the reply sends is stored as is.
                 */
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

            public static class RouteDicBean {

                /**
                 * chat_route_key is a nested object of type ChatRouteKeyBean, while info_route_key
                 * is a plain String, so the two keys arrive in different JSON shapes.
                 */
                private ChatRouteKeyBean chat_route_key;
                /**
                 * Ports are ints with no range check here, and an absent port reads 0.
                 */
                private int chat_route_port;
                private int info_route_port;
                private String info_route_key;

                public ChatRouteKeyBean getChat_route_key() {
                    return chat_route_key;
                }

                public void setChat_route_key(ChatRouteKeyBean chat_route_key) {
                    this.chat_route_key = chat_route_key;
                }

                public int getChat_route_port() {
                    return chat_route_port;
                }

                public void setChat_route_port(int chat_route_port) {
                    this.chat_route_port = chat_route_port;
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
        }
    }
}
