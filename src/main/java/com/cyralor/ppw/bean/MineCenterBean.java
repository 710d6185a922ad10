/*
 * Holds the reply that sums up one user's account. It is a BaseResponse whose data object groups
 * account details, asset totals, a bookkeeping summary, unread-notice counts, follow counts and a
 * second unread notice into one nested bean each. It also carries two top-level objects from an
 * older reply shape. Callers go through getData() and then the matching getter, for example
 * getData().getNotice_dic().getUnread_message(). Each object field is null until set, so each step
 * of such a chain needs a null check. The types hold no logic and share no state beyond their own
 * fields.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

/**
 * Extends BaseResponse, so whatever that class defines sits beside data, account_info and
 * fund_book in one object. The new and the older shape can be read from the same instance, and any
 * part not set stays null.
 */
public class MineCenterBean extends BaseResponse {
    /**
     * "data":{
     * "account_dic":				// 用户信息
     * "asset_dic":				// 总资产
     * {
     * "total_asset":"14,713,892.02",	// 总资产
     * "total_income":"0.00"			// 总收益
     * },
     * "book_dic":						// 记账本
     * {
     * "total_income":"0.00",	// 总收益
     * "fund_count":2			// 持仓产品
     * },
     * "notice_dic":					// 未读消息
     * {
     * "total_prompt":true,			// 是否未读
     * "unread_message":1				// 未读数量
     * },
     * "relation_dic":					// 我的关注
     * {
     * "follow_count":0,				// 关注数量
     * "be_follow_count":0,			// 被关注数量
     * "mutual_follow_count":0		    // 共同关注
     * }
     * "dual_record_dic":				//双录通知
     * {
     * "total_prompt":true,			// 是否未读
     * "unread_message":"1"				// 未读数量
     * }
     * }
     */

    private DataBean data;

    /**
     * Returns data as stored; it is null until setData runs, so guard it before calling any nested
     * getter.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, with no copy and no validation.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the reply's sections into one nested bean per key of the data object. Each field name
     * matches its key in the sample above, so renaming a field breaks that match.
     */
    public static class DataBean {

        private AccountDicBean account_dic;
        private AssetDicBean asset_dic;
        private BookDicBean book_dic;
        private NoticeDicBean notice_dic;
        private RelationDicBean relation_dic;
        /**
         * Uses DualRecord, not NoticeDicBean, although both carry total_prompt and unread_message.
         * In this section the sample shows unread_message as the quoted "1", so it needs a String
         * field where NoticeDicBean has an int.
         */
        private DualRecord dual_record_dic;
        private List<String> label_list;

        public DualRecord getDual_record_dic() {
            return dual_record_dic;
        }

        public void setDual_record_dic(DualRecord dual_record_dic) {
            this.dual_record_dic = dual_record_dic;
        }


        public AccountDicBean getAccount_dic() {
            return account_dic;
        }

        public void setAccount_dic(AccountDicBean account_dic) {
            this.account_dic = account_dic;
        }

        public AssetDicBean getAsset_dic() {
            return asset_dic;
        }

        public void setAsset_dic(AssetDicBean asset_dic) {
            this.asset_dic = asset_dic;
        }

        public BookDicBean getBook_dic() {
            return book_dic;
        }

        public void setBook_dic(BookDicBean book_dic) {
            this.book_dic = book_dic;
        }

        public NoticeDicBean getNotice_dic() {
            return notice_dic;
        }

        public void setNotice_dic(NoticeDicBean notice_dic) {
            this.notice_dic = notice_dic;
        }

        public RelationDicBean getRelation_dic() {
            return relation_dic;
        }

        public void setRelation_dic(RelationDicBean relation_dic) {
            this.relation_dic = relation_dic;
        }

        /**
         * Follow counters, all ints, so a missing key reads as 0 and cannot be told apart from a
         * real zero count.
         */
        public static class RelationDicBean {
            /**
             * 我的关注部分
             * "follow_count":0,				// 关注数量
             * "be_follow_count":0,			// 被关注数量
             * "mutual_follow_count":0		    // 共同关注
             */

            private int be_follow_count;
            private int follow_count;
            private int mutual_follow_count;

            public int getBe_follow_count() {
                return be_follow_count;
            }

            public void setBe_follow_count(int be_follow_count) {
                this.be_follow_count = be_follow_count;
            }

            public int getFollow_count() {
                return follow_count;
            }

            public void setFollow_count(int follow_count) {
                this.follow_count = follow_count;
            }

            public int getMutual_follow_count() {
                return mutual_follow_count;
            }

            public void setMutual_follow_count(int mutual_follow_count) {
                this.mutual_follow_count = mutual_follow_count;
            }
        }

        /**
         * Same two keys as NoticeDicBean, but the count is text here, so the two beans cannot be
         * swapped or shared.
         */
        public static class DualRecord {
            /**
             * 双录通知部分
             * "total_prompt":true,			// 是否未读
             * "unread_message":"1"				// 未读数量
             */
            private boolean total_prompt;
            /**
             * Kept as a String, so showing it as a number needs parsing. For example,
             * Integer.parseInt("1") gives 1, while a null or non-numeric value throws
             * NumberFormatException there.
             */
            private String unread_message;

            /**
             * Uses the is- prefix because the field is a primitive boolean. It returns false both
             * when the flag is off and when it was never set.
             */
            public boolean isTotal_prompt() {
                return total_prompt;
            }

            public void setTotal_prompt(boolean total_prompt) {
                this.total_prompt = total_prompt;
            }

            public String getUnread_message() {
                return unread_message;
            }

            public void setUnread_message(String unread_message) {
                this.unread_message = unread_message;
            }
        }

        /**
         * Unread-notice section where the count is an int, so unlike DualRecord no parsing is
         * needed before comparing it.
         */
        public static class NoticeDicBean {
            /**
             * 未读消息部分
             * "total_prompt":true,			// 是否未读
             * "unread_message":1				// 未读数量
             */
            private boolean total_prompt;
            private int unread_message;

            public boolean isTotal_prompt() {
                return total_prompt;
            }

            public void setTotal_prompt(boolean total_prompt) {
                this.total_prompt = total_prompt;
            }

            /**
             * Returns 0 when never set, the same value as a real count of zero.
             */
            public int getUnread_message() {
                return unread_message;
            }

            public void setUnread_message(int unread_message) {
                this.unread_message = unread_message;
            }
        }

        /**
         * Bookkeeping summary that pairs total_income, display text, with fund_count, a plain int.
         */
        public static class BookDicBean {
            /**
             * 记账本
             * "total_income":"0.00",	// 总收益
             * "fund_count":2			// 持仓产品
             */
            private String total_income;
            private int fund_count;

            public String getTotal_income() {
                return total_income;
            }

            public void setTotal_income(String total_income) {
                this.total_income = total_income;
            }

            public int getFund_count() {
                return fund_count;
            }

            public void setFund_count(int fund_count) {
                this.fund_count = fund_count;
            }
        }

        /**
         * Both amounts are display strings with thousands separators, as in "14,713,892.02".
         * Double.parseDouble on that text throws, so the commas must be removed before any
         * arithmetic.
         */
        public static class AssetDicBean {
            /**
             * 总资产部分
             * "total_asset":"14,713,892.02",	// 总资产
             * "total_income":"0.00",			// 总收益
             */
            private String total_asset;
            /**
             * A separate field from BookDicBean.total_income. The reply sends total_income in both
             * sections, and each maps into its own bean.
             */
            private String total_income;

            public String getTotal_asset() {
                return total_asset;
            }

            public void setTotal_asset(String total_asset) {
                this.total_asset = total_asset;
            }

            public String getTotal_income() {
                return total_income;
            }

            public void setTotal_income(String total_income) {
                this.total_income = total_income;
            }
        }

        /**
         * Account details as flat fields: strings are null when unset, ints and the float are 0,
         * and booleans are false.
         */
        public static class AccountDicBean {
            private int account_id;
            private String account_name;
            private String account_phone;
            private String account_email;
            private String account_address;
            private String account_icon;
            private int total_asset_state;
            private int reservation_count; // 预约见面数量
            /**
             * An int rather than a boolean, although its comment describes a yes/no flag. Any
             * check must compare numbers, and an unset value reads as 0.
             */
            private int yellow_vip; // 是否是黄金vip
            private int yellow_vip_status;
            private boolean report_status;
            /**
             * A float score; an unset value reads as 0.0f, so a zero score and a missing score
             * look alike.
             */
            private float evaluation_score;
            /**
             * Primitive boolean, so a missing key reads as false.
             */
            private boolean password_status;

            public boolean isPassword_status() {
                return password_status;
            }

            public void setPassword_status(boolean password_status) {
                this.password_status = password_status;
            }

            public int getReservation_count() {
                return reservation_count;
            }

            public void setReservation_count(int reservation_count) {
                this.reservation_count = reservation_count;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public String getAccount_phone() {
                return account_phone;
            }

            public void setAccount_phone(String account_phone) {
                this.account_phone = account_phone;
            }

            public String getAccount_email() {
                return account_email;
            }

            public void setAccount_email(String account_email) {
                this.account_email = account_email;
            }

            public String getAccount_address() {
                return account_address;
            }

            public void setAccount_address(String account_address) {
                this.account_address = account_address;
            }

            public String getAccount_icon() {
                return account_icon;
            }

            public void setAccount_icon(String account_icon) {
                this.account_icon = account_icon;
            }

            public int getTotal_asset_state() {
                return total_asset_state;
            }

            public void setTotal_asset_state(int total_asset_state) {
                this.total_asset_state = total_asset_state;
            }

            public int getYellow_vip() {
                return yellow_vip;
            }

            public void setYellow_vip(int yellow_vip) {
                this.yellow_vip = yellow_vip;
            }

            public int getYellow_vip_status() {
                return yellow_vip_status;
            }

            public void setYellow_vip_status(int yellow_vip_status) {
                this.yellow_vip_status = yellow_vip_status;
            }

            public boolean isReport_status() {
                return report_status;
            }

            public void setReport_status(boolean report_status) {
                this.report_status = report_status;
            }

            public float getEvaluation_score() {
                return evaluation_score;
            }

            public void setEvaluation_score(float evaluation_score) {
                this.evaluation_score = evaluation_score;
            }
        }


    }

    /*
     * Fields of the older reply shape, still read by some screens.
     */
    private AccountInfoBean account_info;
    /**
     * Older-shape summary that repeats fund_count, total_income and total_asset at the top level,
     * outside data. It is a separate object from book_dic and asset_dic, so filling one leaves the
     * others untouched.
     */
    private FundBookBean fund_book;

    public AccountInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(AccountInfoBean account_info) {
        this.account_info = account_info;
    }

    public FundBookBean getFund_book() {
        return fund_book;
    }

    public void setFund_book(FundBookBean fund_book) {
        this.fund_book = fund_book;
    }

    /**
     * Older-shape account details. Unlike AccountDicBean it has no id, counts or flags, only
     * strings, including force_style, which has no counterpart in the new shape.
     */
    public static class AccountInfoBean {

        private String account_address;
        private String account_phone;
        private String account_name;
        private String account_email;
        private String account_icon;
        private String force_style;

        public String getAccount_address() {
            return account_address;
        }

        public void setAccount_address(String account_address) {
            this.account_address = account_address;
        }

        public String getAccount_phone() {
            return account_phone;
        }

        public void setAccount_phone(String account_phone) {
            this.account_phone = account_phone;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getAccount_email() {
            return account_email;
        }

        public void setAccount_email(String account_email) {
            this.account_email = account_email;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public String getForce_style() {
            return force_style;
        }

        public void setForce_style(String force_style) {
            this.force_style = force_style;
        }
    }

    /**
     * fund_count is an int while both amounts are display strings, the same types BookDicBean and
     * AssetDicBean use for these keys.
     */
    public static class FundBookBean {

        private int fund_count;
        private String total_income;
        private String total_asset;

        public int getFund_count() {
            return fund_count;
        }

        public void setFund_count(int fund_count) {
            this.fund_count = fund_count;
        }

        public String getTotal_income() {
            return total_income;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public String getTotal_asset() {
            return total_asset;
        }

        public void setTotal_asset(String total_asset) {
            this.total_asset = total_asset;
        }
    }
}
