/*
 * Models a search result made of an integer time, an integer total and a list of matches. Each
 * match has an id, name and type as text, a fund short name, a company short name and an integer
 * is_open flag. All values pass through setters and getters unchanged.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class ClassifiedSearchBean extends BaseResponse {


    private int time;
    /**
     * total is stored on its own and is not checked against matches.size().
     */
    private int total;
    /**
     * Null until setMatches is called, so iterating getMatches needs a null check.
     */
    private List<MatchesBean> matches;

    public void setTime(int time) {
        this.time = time;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMatches(List<MatchesBean> matches) {
        this.matches = matches;
    }

    public int getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public List<MatchesBean> getMatches() {
        return matches;
    }

    public static class MatchesBean {

        private String query_id;
        private String query_name;
        /**
         * query_type is a String, so branching on it needs equals rather than ==.
         */
        private String query_type;
        private String fund_short_name;

        public String getFund_short_name() {
            return fund_short_name;
        }

        public void setFund_short_name(String fund_short_name) {
            this.fund_short_name = fund_short_name;
        }

        /**
         * Fields declared between methods are still ordinary instance fields; where they sit among
         * the methods doesn't change how they behave.
         */
        private int is_open;

        public void setQuery_id(String query_id) {
            this.query_id = query_id;
        }

        public void setQuery_name(String query_name) {
            this.query_name = query_name;
        }

        public void setQuery_type(String query_type) {
            this.query_type = query_type;
        }

        public String getQuery_id() {
            return query_id;
        }

        public String getQuery_name() {
            return query_name;
        }

        public String getQuery_type() {
            return query_type;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        /**
         * company_short_name and fund_short_name are separate fields, so a match can carry either
         * one, both or neither.
         */
        private String company_short_name;

        public String getCompany_short_name() {
            return company_short_name;
        }

        public void setCompany_short_name(String company_short_name) {
            this.company_short_name = company_short_name;
        }
    }


}
