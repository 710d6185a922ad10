package com.cyralor.ppw.bean.net;

import java.util.List;

/**
 * Search request sent as one JSON string: p holds the query, d lists the data types searched.
 * fastjson writes it through the getters.
 */
public class SearchAllRequestBean {

    private PEntity p;
    private List<DEntity> d;

    public PEntity getP() {
        return p;
    }

    public void setP(PEntity p) {
        this.p = p;
    }

    public List<DEntity> getD() {
        return d;
    }

    public void setD(List<DEntity> d) {
        this.d = d;
    }

    /**
     * Query part: returned fields, highlighted fields, keyword, expression and the result window
     * (offset, count).
     */
    public static class PEntity {

        private String fields;
        private String highlights;
        private String keyword;
        private String exp;
        private List<Integer> limits;

        public String getFields() {
            return fields;
        }

        public void setFields(String fields) {
            this.fields = fields;
        }

        public String getHighlights() {
            return highlights;
        }

        public void setHighlights(String highlights) {
            this.highlights = highlights;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public List<Integer> getLimits() {
            return limits;
        }

        public void setLimits(List<Integer> limits) {
            this.limits = limits;
        }
    }

    /**
     * One searched data type (e.g. "fund"), optionally with its own returned fields.
     */
    public static class DEntity {

        private String type;
        private String fields;

        public DEntity() {
        }

        public DEntity(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFields() {
            return fields;
        }

        public void setFields(String fields) {
            this.fields = fields;
        }
    }
}
