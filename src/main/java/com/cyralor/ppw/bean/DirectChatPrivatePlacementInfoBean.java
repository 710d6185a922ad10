/*
 * Holds a single data object that gathers a base profile block, a relation block, a list of
 * FrequentTermListBean items and a list of label strings, exposed only through getters and
 * setters. The outer class extends BaseResponse and adds the data field. Nothing is validated,
 * copied or computed, so values are read back exactly as stored. Callers reach the nested blocks
 * in order: data first, then base_dic or relation_dic. Each step may be null if it was never set.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import com.tencent.qcloud.model.FrequentTermListBean;

import java.util.List;

public class DirectChatPrivatePlacementInfoBean  extends BaseResponse{

    /**
     * Null until setData runs, so every nested read must check it first.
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
         * The list reference is stored and returned as is, so every caller shares the same list.
         * It is null until set.
         */
        private List<FrequentTermListBean> frequent_term_list;
        /**
         * Labels are plain Strings. The list may be null, empty or hold duplicates, since nothing
         * here filters it.
         */
        private List<String> label_list;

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

        public List<String> getLabel_list() {
            return label_list;
        }

        public void setLabel_list(List<String> label_list) {
            this.label_list = label_list;
        }

        /**
         * Mixes profile fields and counters in one block, and stores evaluation_score as a float
         * rather than the double used in DirectChatInfoBean.
         */
        public static class BaseDicBean {

            private int be_follow_count;
            private int chat_count;
            private String company_name;
            private String cumulative_income;
            private String education;
            /**
             * A float keeps about seven significant digits. For example, 0.1f widened to double
             * reads 0.10000000149011612, so an equality comparison with a double value can fail.
             */
            private float evaluation_score;
            /**
             * exchange_card also exists in RelationDicBean below. The two are separate fields, so
             * setting one leaves the other unchanged.
             */
            private int exchange_card;
            private int identity_status;
            private String image_url;
            private int investor_status;
            private String job;
            private String phone;
            private String profession;
            private int risk_status;
            private int sex;
            private String user_key;
            private String user_name;
            /**
             * Like the other status ints, it reads 0 when not set, and nothing restricts its
             * range.
             */
            private int score_status;

            public int getScore_status() {
                return score_status;
            }

            public void setScore_status(int score_status) {
                this.score_status = score_status;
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

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public float getEvaluation_score() {
                return evaluation_score;
            }

            public void setEvaluation_score(float evaluation_score) {
                this.evaluation_score = evaluation_score;
            }

            public int getExchange_card() {
                return exchange_card;
            }

            public void setExchange_card(int exchange_card) {
                this.exchange_card = exchange_card;
            }

            public int getIdentity_status() {
                return identity_status;
            }

            public void setIdentity_status(int identity_status) {
                this.identity_status = identity_status;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getInvestor_status() {
                return investor_status;
            }

            public void setInvestor_status(int investor_status) {
                this.investor_status = investor_status;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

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
        }

        /**
         * Four independent int flags. Each defaults to 0 when not set, and nothing restricts the
         * values to any range.
         */
        public static class RelationDicBean {

            private int blacklist_status;
            private int exchange_card;
            private int follow_status;
            private int mute_status;

            public int getBlacklist_status() {
                return blacklist_status;
            }

            public void setBlacklist_status(int blacklist_status) {
                this.blacklist_status = blacklist_status;
            }

            public int getExchange_card() {
                return exchange_card;
            }

            public void setExchange_card(int exchange_card) {
                this.exchange_card = exchange_card;
            }

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }

            public int getMute_status() {
                return mute_status;
            }

            public void setMute_status(int mute_status) {
                this.mute_status = mute_status;
            }
        }


    }
}
