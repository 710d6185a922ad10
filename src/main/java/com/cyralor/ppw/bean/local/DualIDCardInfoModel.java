/*
 * Holds a name, identity code, sex, birthday, address, card type and occupation, plus a product
 * id. Each is a String with a plain getter and setter, so no parsing, format check or conversion
 * happens here, and each value stays null until it is set.
 */
package com.cyralor.ppw.bean.local;

public class DualIDCardInfoModel {

    private String info_name;
    private String info_identity_code;
    /**
     * Sex and birthday are kept as raw strings, so any caller needing a date or code must parse
     * them itself.
     */
    private String info_sex;
    private String info_birthday;
    private String info_address;
    private String info_card_type;
    private String info_occupation;
    private String productId;

    public String getInfo_occupation() {
        return info_occupation;
    }

    public String getInfo_card_type() {
        return info_card_type;
    }

    public void setInfo_card_type(String info_card_type) {
        this.info_card_type = info_card_type;
    }

    public void setInfo_occupation(String info_occupation) {
        this.info_occupation = info_occupation;
    }

    public String getProductId(){
        return productId;
    }

    public void setProductId(String productId){
        this.productId = productId;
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

    public String getInfo_address() {
        return info_address;
    }

    public void setInfo_address(String info_address) {
        this.info_address = info_address;
    }
}
