/*
 * Holds one user's profile and relation state, plus a list of FrequentTermListBean items from the
 * com.tencent.qcloud.model package. The outer class extends BaseResponse and stores a DataBean
 * with a profile block, a relation block and that list. The profile block gathers identity, VIP,
 * risk, investor and demographic fields, and the relation block keeps four status ints. Every
 * method is a direct field accessor, so readers go through getData() and then each block, checking
 * every object and the list for null.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import com.tencent.qcloud.model.FrequentTermListBean;

import java.util.List;

public class DirectChatClientInfoBean extends BaseResponse {



    /**
     * Null until setData is called. getData returns this reference directly.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private BaseDicBean base_dic;
        private RelationDicBean relation_dic;
        /**
         * The element type comes from the imported com.tencent.qcloud.model package. The getter
         * returns this list itself, so changes made through it are shared, and an unset list is
         * null.
         */
        private List<FrequentTermListBean> frequent_term_list;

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

        public List<FrequentTermListBean> getFrequent_term_list() {
            return frequent_term_list;
        }

        public void setFrequent_term_list(List<FrequentTermListBean> frequent_term_list) {
            this.frequent_term_list = frequent_term_list;
        }

        /**
         * Four independent int flags, each defaulting to 0. Setting blacklist_status does not
         * alter follow_status or mute_status, and nothing here links them.
         */
        public static class RelationDicBean {
            private int follow_status;
            private int blacklist_status;
            private int mute_status;
            private int exchange_card;

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

            public int getBlacklist_status() {
                return blacklist_status;
            }

            public void setBlacklist_status(int blacklist_status) {
                this.blacklist_status = blacklist_status;
            }

            public int getMute_status() {
                return mute_status;
            }

            public void setMute_status(int mute_status) {
                this.mute_status = mute_status;
            }

            public int getExchange_card() {
                return exchange_card;
            }

            public void setExchange_card(int exchange_card) {
                this.exchange_card = exchange_card;
            }
        }

        /**
         * Seventeen fields: seven ints default to 0 and ten Strings default to null. An unset
         * phone or city therefore reads as null, while an unset risk_status reads as 0.
         */
        public static class BaseDicBean {
            private String user_key;
            private String user_name;
            private String image_url;
            private int yellow_vip;
            private int blue_vip;
            private int risk_status;
            private int identity_status;
            private int investor_status;
            private String city;
            private String age_range;
            private String income_range;
            private String investment_term;
            /**
             * Uses the line_state spelling, matching the CommonDicBean in
             * DirectBLookOrFollowMeListBean rather than line_status.
             */
            private int line_state;
            private String profession;
            private String education;
            /**
             * A plain String with no format check; whatever is set is returned unchanged.
             */
            private String phone;
            private int sex;

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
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

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public int getIdentity_status() {
                return identity_status;
            }

            public void setIdentity_status(int identity_status) {
                this.identity_status = identity_status;
            }

            public int getInvestor_status() {
                return investor_status;
            }

            public void setInvestor_status(int investor_status) {
                this.investor_status = investor_status;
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

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
