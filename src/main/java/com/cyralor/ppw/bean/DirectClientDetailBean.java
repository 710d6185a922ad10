/*
 * Holds a client detail record split into a base profile block, an asset block, two lists of
 * integer preference codes and a relation block, each with plain getters and setters. The outer
 * class extends BaseResponse and wraps everything in one data object. Reads therefore go data,
 * then the block, then the field, and a null is possible at each of the first two steps. No method
 * transforms values: strings stay strings, including asset amounts, and ints default to 0 when
 * absent. Several fields share names with fields in the chat beans but live in separate classes,
 * so a value set on one type never reaches another.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DirectClientDetailBean extends BaseResponse{

    /**
     * Remains null until setData runs.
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
        private AssetDicBean asset_dic;
        /**
         * The elements are Integer, not int, so a null element unboxed into an int variable throws
         * NullPointerException. The list itself is null when never set.
         */
        private List<Integer> strategic_preference_list;
        /**
         * Stored independently of strategic_preference_list, so the same code can appear in both
         * lists or in neither.
         */
        private List<Integer> financial_preference_list;
        private RelationDicBean relation_dic;

        public BaseDicBean getBase_dic() {
            return base_dic;
        }

        public void setBase_dic(BaseDicBean base_dic) {
            this.base_dic = base_dic;
        }

        public AssetDicBean getAsset_dic() {
            return asset_dic;
        }

        public void setAsset_dic(AssetDicBean asset_dic) {
            this.asset_dic = asset_dic;
        }

        public List<Integer> getStrategic_preference_list() {
            return strategic_preference_list;
        }

        public void setStrategic_preference_list(List<Integer> strategic_preference_list) {
            this.strategic_preference_list = strategic_preference_list;
        }

        public List<Integer> getFinancial_preference_list() {
            return financial_preference_list;
        }

        public void setFinancial_preference_list(List<Integer> financial_preference_list) {
            this.financial_preference_list = financial_preference_list;
        }

        public RelationDicBean getRelation_dic() {
            return relation_dic;
        }

        public void setRelation_dic(RelationDicBean relation_dic) {
            this.relation_dic = relation_dic;
        }

        /**
         * Combines identity, status and contact fields. Every int reads 0 and every String reads
         * null until set.
         */
        public static class BaseDicBean {

            private String age_range;
            private int blue_vip;
            private String city;
            private String education;
            private int exchange_card;
            /**
             * A String, while fixed_investment_status in DirectClientInfoCompleteBean is an int.
             * No code here links the two.
             */
            private String fixed_investment;
            private int identity_status;
            private String image_url;
            /**
             * A String here but an int in DirectClientInfoCompleteBean.DataBean. Moving a value
             * between the two needs a conversion, e.g. Integer.parseInt("3") one way and
             * String.valueOf(3) the other.
             */
            private String income_range;
            private String investment_term;
            private int investor_status;
            /**
             * An unset value reads 0, the same as an explicit 0, so this field alone cannot tell
             * the two apart.
             */
            private int line_state;
            private String phone;
            private String platform_name;
            private String profession;
            private int risk_status;
            private int sex;
            private String user_key;
            private String user_name;
            private int yellow_vip;

            public String getUser_key() {
                return user_key;
            }

            public void setUser_key(String user_key) {
                this.user_key = user_key;
            }

            public String getPlatform_name() {
                return platform_name;
            }

            public void setPlatform_name(String platform_name) {
                this.platform_name = platform_name;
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

            public int getInvestor_status() {
                return investor_status;
            }

            public void setInvestor_status(int investor_status) {
                this.investor_status = investor_status;
            }

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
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

            public String getFixed_investment() {
                return fixed_investment;
            }

            public void setFixed_investment(String fixed_investment) {
                this.fixed_investment = fixed_investment;
            }

            public int getExchange_card() {
                return exchange_card;
            }

            public void setExchange_card(int exchange_card) {
                this.exchange_card = exchange_card;
            }
        }

        /**
         * All five values are Strings, including book_asset and market_asset, so comparing two
         * amounts needs parsing first. As Strings, "1000" sorts before "900" because '1' comes
         * before '9'.
         */
        public static class AssetDicBean {

            private String book_asset;
            private String company_name;
            private String department_name;
            private String job_name;
            private String market_asset;

            public String getMarket_asset() {
                return market_asset;
            }

            public void setMarket_asset(String market_asset) {
                this.market_asset = market_asset;
            }

            public String getBook_asset() {
                return book_asset;
            }

            public void setBook_asset(String book_asset) {
                this.book_asset = book_asset;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getDepartment_name() {
                return department_name;
            }

            public void setDepartment_name(String department_name) {
                this.department_name = department_name;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }
        }

        /**
         * Holds only one flag, while the relation block in DirectChatPrivatePlacementInfoBean
         * holds four. The two are unrelated classes.
         */
        public static class RelationDicBean {

            private int follow_status;

            public int getFollow_status() {
                return follow_status;
            }

            public void setFollow_status(int follow_status) {
                this.follow_status = follow_status;
            }
        }
    }
}
