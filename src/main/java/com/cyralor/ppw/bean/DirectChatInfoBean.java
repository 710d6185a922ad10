/*
 * Holds a list of chat entries, each combining a profile block, a manager block, a personal block,
 * a platform name and routing data, all kept as plain mutable fields behind getters and setters.
 * Data goes in through setters and comes out through getters. No method validates, copies or
 * derives anything, so whatever is stored is exactly what callers read back. The outer class
 * extends BaseResponse, so an instance carries whatever that base type holds alongside the list.
 * Until a setter runs, object and list fields read as null and numeric fields as 0, so callers
 * need null checks before walking nested blocks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DirectChatInfoBean extends BaseResponse{

    /**
     * The list is null, not empty, until setList runs. getList returns the same reference, so
     * changes a caller makes to the list are visible to every other holder of this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is. Passing null makes later getList calls return null, and
     * later changes to the caller's list show up here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Its four nested blocks are independent objects, and any of them may
     * be null, so a chained read such as getRoute_dic().getChat_route_port() throws
     * NullPointerException when route_dic was never set.
     */
    public static class ListBean {

        /**
         * No range check is made, so any int is accepted. An unset value reads as 0, which cannot
         * be told apart from an explicit 0.
         */
        private int account_type;
        private CommonDicBean common_dic;
        private ManagerDicBean manager_dic;
        private PersonalDicBean personal_dic;
        private String platform_name;
        private RouteDicBean route_dic;

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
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

        public String getPlatform_name() {
            return platform_name;
        }

        public void setPlatform_name(String platform_name) {
            this.platform_name = platform_name;
        }

        public RouteDicBean getRoute_dic() {
            return route_dic;
        }

        public void setRoute_dic(RouteDicBean route_dic) {
            this.route_dic = route_dic;
        }

        /**
         * Groups the profile fields of the entry. Every int here defaults to 0 and every String to
         * null when not set.
         */
        public static class CommonDicBean {

            private int follow_status;
            private String image_url;
            private int line_state;
            private int sex;
            /**
             * Stored as a 32-bit int, so the largest value it can hold is 2147483647; a larger
             * value cannot be represented in this field.
             */
            private int update_timestamp;
            private String user_key;
            private String user_name;

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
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

            public int getUpdate_timestamp() {
                return update_timestamp;
            }

            public void setUpdate_timestamp(int update_timestamp) {
                this.update_timestamp = update_timestamp;
            }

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
        }

        /**
         * Counts are ints, while cumulative_income is a String. Summing or comparing income
         * therefore needs parsing first, e.g. "12.5" must go through Double.parseDouble before any
         * arithmetic.
         */
        public static class ManagerDicBean {

            private int be_follow_count;
            private int chat_count;
            private String company_name;
            private String cumulative_income;
            /**
             * A double here, while the same-named field in
             * DirectChatPrivatePlacementInfoBean.BaseDicBean is a float. Copying this value into
             * that field narrows it, e.g. 0.1 stored as a float and widened back reads
             * 0.10000000149011612.
             */
            private double evaluation_score;
            private String job;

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

            public double getEvaluation_score() {
                return evaluation_score;
            }

            public void setEvaluation_score(double evaluation_score) {
                this.evaluation_score = evaluation_score;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }
        }

        /**
         * age_range, income_range and investment_term are held as Strings, so no numeric bounds
         * are enforced on them. The int flags default to 0 when absent.
         */
        public static class PersonalDicBean {

            private String age_range;
            private int blue_vip;
            private String city;
            private int identity_status;
            private String income_range;
            private String investment_term;
            private int risk_status;
            private int yellow_vip;

            public String getAge_range() {
                return age_range;
            }

            public void setAge_range(String age_range) {
                this.age_range = age_range;
            }

            public int getBlue_vip() {
                return blue_vip;
            }

            public void setBlue_vip(int blue_vip) {
                this.blue_vip = blue_vip;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getIdentity_status() {
                return identity_status;
            }

            public void setIdentity_status(int identity_status) {
                this.identity_status = identity_status;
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

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public int getYellow_vip() {
                return yellow_vip;
            }

            public void setYellow_vip(int yellow_vip) {
                this.yellow_vip = yellow_vip;
            }
        }

        /**
         * chat_route_key is a nested object, while info_route_key is a plain String, so the two
         * keys are read differently. The chat one is reached through
         * getChat_route_key().getChat_key() or getInfo_key(), and that chain fails with
         * NullPointerException if chat_route_key is null.
         */
        public static class RouteDicBean {

            private ChatRouteKeyBean chat_route_key;
            /**
             * Ports are ints with no range check. Any int, including 0 or a negative, is stored as
             * given, and 0 is also what an unset port reads as.
             */
            private int chat_route_port;
            private String info_route_key;
            private int info_route_port;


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

            public String getInfo_route_key() {
                return info_route_key;
            }

            public void setInfo_route_key(String info_route_key) {
                this.info_route_key = info_route_key;
            }

            public int getInfo_route_port() {
                return info_route_port;
            }

            public void setInfo_route_port(int info_route_port) {
                this.info_route_port = info_route_port;
            }

            /**
             * Holds two String keys, both null until set. They are separate from the
             * info_route_key String in the enclosing block, and setting one does not change the
             * other.
             */
            public static class ChatRouteKeyBean {

                private String chat_key;
                private String info_key;

                public String getChat_key() {
                    return chat_key;
                }

                public void setChat_key(String chat_key) {
                    this.chat_key = chat_key;
                }

                public String getInfo_key() {
                    return info_key;
                }

                public void setInfo_key(String info_key) {
                    this.info_key = info_key;
                }
            }
        }
    }
}
