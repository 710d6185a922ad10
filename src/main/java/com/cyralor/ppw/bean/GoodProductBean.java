/*
 * Describes a list of display entries, each a flat set of nine strings: an id, three numbered
 * labels, two banner fields, a type, a remark and a title. Every field is independent and
 * optional, so a screen using them must handle each one being missing.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class GoodProductBean extends BaseResponse {

    /**
     * The same list object is returned on every call; the bean makes no copy.
     */
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        private String key_id;
        /**
         * label1 to label3 are three separate fields, not an array, so code that wants them as a
         * list must gather them and skip nulls itself.
         */
        private String label1;
        private String label2;
        private String label3;
        private String lower_banner;
        /**
         * product_type is a String, so any branching on it compares text, and an unknown or null
         * value falls to whatever default the caller chooses.
         */
        private String product_type;
        private String remark;
        private String title;
        private String upper_banner;

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public String getLabel1() {
            return label1;
        }

        public void setLabel1(String label1) {
            this.label1 = label1;
        }

        public String getLabel2() {
            return label2;
        }

        public void setLabel2(String label2) {
            this.label2 = label2;
        }

        public String getLabel3() {
            return label3;
        }

        public void setLabel3(String label3) {
            this.label3 = label3;
        }

        public String getLower_banner() {
            return lower_banner;
        }

        public void setLower_banner(String lower_banner) {
            this.lower_banner = lower_banner;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpper_banner() {
            return upper_banner;
        }

        public void setUpper_banner(String upper_banner) {
            this.upper_banner = upper_banner;
        }
    }
}
