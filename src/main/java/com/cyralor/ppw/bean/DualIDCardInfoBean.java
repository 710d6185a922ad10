/*
 * Holds a nested response: a DataBean wraps an InfoDicBean of text and int fields, a
 * PictureDicBean with two picture strings, and a list of CardType entries. Every member is a plain
 * field with a getter and setter, and none of them checks, copies or converts a value. A leaf
 * value is reached through a chain such as getData().getInfo_dic().getInfo_name(). Each link in
 * that chain stays null until its setter runs, so callers must check every step.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class DualIDCardInfoBean extends BaseResponse {

    /**
     * Null until setData is called, so a caller that reads the nested beans straight away gets a
     * NullPointerException when data was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer DualIDCardInfoBean. Its two halves are
     * set independently, and either may be null while the other is present.
     */
    public static class DataBean {

        private InfoDicBean info_dic;
        private PictureDicBean picture_dic;

        public InfoDicBean getInfo_dic() {
            return info_dic;
        }

        public void setInfo_dic(InfoDicBean info_dic) {
            this.info_dic = info_dic;
        }

        public PictureDicBean getPicture_dic() {
            return picture_dic;
        }

        public void setPicture_dic(PictureDicBean picture_dic) {
            this.picture_dic = picture_dic;
        }

        /**
         * All text values here, including the birthday and the valid date, are kept as unparsed
         * strings. Nothing in this class checks their format or content.
         */
        public static class InfoDicBean {

            private String info_identity_code;
            private String info_name;
            private String info_birthday;
            private String info_occupation;
            private String info_sex;
            private String info_valid_date;
            private String info_card_type;
            private String info_address;
            /**
             * Primitive ints: a field that was never set reads as 0, which cannot be told apart
             * from an explicit 0.
             */
            private int info_id;
            private int info_change_status;
            /**
             * Nothing here ties the info_card_type string above to any entry of this list; the two
             * are set separately.
             */
            private List<CardType> info_card_type_list;

            public int getInfo_change_status() {
                return info_change_status;
            }

            public void setInfo_change_status(int info_change_status) {
                this.info_change_status = info_change_status;
            }

            public String getInfo_card_type() {
                return info_card_type;
            }

            public void setInfo_card_type(String info_card_type) {
                this.info_card_type = info_card_type;
            }

            /**
             * Returns the stored reference itself, with no copy. It is null, not an empty list,
             * when the field was never set, and changes a caller makes to it show up in this bean.
             */
            public List<CardType> getInfo_card_type_list() {
                return info_card_type_list;
            }

            public void setInfo_card_type_list(List<CardType> info_card_type_list) {
                this.info_card_type_list = info_card_type_list;
            }

            public int getInfo_id() {
                return info_id;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public String getInfo_name() {
                return info_name;
            }

            public void setInfo_name(String info_name) {
                this.info_name = info_name;
            }

            public String getInfo_identity_code() {
                return info_identity_code;
            }

            public void setInfo_identity_code(String info_identity_code) {
                this.info_identity_code = info_identity_code;
            }

            public String getInfo_sex() {
                return info_sex;
            }

            public void setInfo_sex(String info_sex) {
                this.info_sex = info_sex;
            }

            public String getInfo_birthday() {
                return info_birthday;
            }

            public void setInfo_birthday(String info_birthday) {
                this.info_birthday = info_birthday;
            }

            public String getInfo_valid_date() {
                return info_valid_date;
            }

            public void setInfo_valid_date(String info_valid_date) {
                this.info_valid_date = info_valid_date;
            }

            public String getInfo_occupation() {
                return info_occupation;
            }

            public void setInfo_occupation(String info_occupation) {
                this.info_occupation = info_occupation;
            }

            public String getInfo_address() {
                return info_address;
            }

            public void setInfo_address(String info_address) {
                this.info_address = info_address;
            }

        }

        /**
         * Each entry pairs a type string with a type_title string; neither is checked for null or
         * for duplicates across the list.
         */
        public static class CardType {

            private String type_title;
            private String type;

            public String getType_title() {
                return type_title;
            }

            public void setType_title(String type_title) {
                this.type_title = type_title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Two independent strings, both null until set; nothing here checks that front and back
         * are both present.
         */
        public static class PictureDicBean {

            private String back_picture;
            private String front_picture;

            public String getFront_picture() {
                return front_picture;
            }

            public void setFront_picture(String front_picture) {
                this.front_picture = front_picture;
            }

            public String getBack_picture() {
                return back_picture;
            }

            public void setBack_picture(String back_picture) {
                this.back_picture = back_picture;
            }


        }
    }


}
