/*
 * Holds one page of search matches together with a total count sent beside it. Every match is
 * parsed into the one MatchesEntity shape whatever its query_type. A match fills only the fields
 * its JSON carries, and the rest stay null or 0. Nothing here filters, sorts or counts the
 * matches; the lists and numbers are kept exactly as fastjson sets them.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class SearchGroupBean extends BaseResponse {

    /**
     * Null, not an empty list, when the reply has no matches key.
     */
    private List<MatchesEntity> matches;
    /**
     * Read as sent and never computed from matches, so it can differ from matches.size(), for
     * example a total of 57 beside a page of 10 matches.
     */
    private int total;

    public List<MatchesEntity> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchesEntity> matches) {
        this.matches = matches;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One flat entity serves all match kinds. For example, a match whose JSON holds only query_id
     * and query_name leaves avatar, logo and fname null, and leaves is_open, vod_length and
     * begintime 0.
     */
    public static class MatchesEntity {

        private String query_name;
        private String company_short_name;
        private String collect_id;
        /**
         * collect_status is an int while collect_id and collect_type are Strings; each one is set
         * only from its own key.
         */
        private int collect_status;
        private String collect_type;
        private String fund_short_name;
        private String query_type;
        private String avatar;
        /**
         * begintime, currenttime and endtime are longs and hold 64-bit values as sent; nothing
         * here compares or converts them.
         */
        private long begintime;
        private long currenttime;
        /**
         * demand_length and vod_length are ints; an absent length reads 0, the same as a sent 0.
         */
        private int demand_length;
        private long endtime;
        /**
         * Kept as the raw String from the reply; no date parsing happens here.
         */
        private String establish_date;
        private String fname;
        private String hostname;
        private String investment_experience;
        /**
         * is_demand and is_open are ints, not booleans, so any sent number is kept as it is, and
         * an absent key reads 0 just like an explicit 0.
         */
        private int is_demand;
        private String logo;
        /**
         * posttime is an int, unlike the long time fields above, so a sent value must fit in 32
         * bits, at most 2147483647.
         */
        private int posttime;
        private String query_id;
        /**
         * ret_incep is a String, so any number in it stays unparsed text.
         */
        private String ret_incep;
        private String subject_name;
        private int vod_length;
        /**
         * void_id is a String key separate from query_id; neither is derived from the other.
         */
        private String void_id;
        private int is_open;

        public String getQuery_name() {
            return query_name;
        }

        public void setQuery_name(String query_name) {
            this.query_name = query_name;
        }

        public String getCompany_short_name() {
            return company_short_name;
        }

        public void setCompany_short_name(String company_short_name) {
            this.company_short_name = company_short_name;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }

        public String getFund_short_name() {
            return fund_short_name;
        }

        public void setFund_short_name(String fund_short_name) {
            this.fund_short_name = fund_short_name;
        }

        public String getQuery_type() {
            return query_type;
        }

        public void setQuery_type(String query_type) {
            this.query_type = query_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getBegintime() {
            return begintime;
        }

        public void setBegintime(long begintime) {
            this.begintime = begintime;
        }

        public long getCurrenttime() {
            return currenttime;
        }

        public void setCurrenttime(long currenttime) {
            this.currenttime = currenttime;
        }

        public int getDemand_length() {
            return demand_length;
        }

        public void setDemand_length(int demand_length) {
            this.demand_length = demand_length;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public String getEstablish_date() {
            return establish_date;
        }

        public void setEstablish_date(String establish_date) {
            this.establish_date = establish_date;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getHostname() {
            return hostname;
        }

        public void setHostname(String hostname) {
            this.hostname = hostname;
        }

        public String getInvestment_experience() {
            return investment_experience;
        }

        public void setInvestment_experience(String investment_experience) {
            this.investment_experience = investment_experience;
        }

        public int getIs_demand() {
            return is_demand;
        }

        public void setIs_demand(int is_demand) {
            this.is_demand = is_demand;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getPosttime() {
            return posttime;
        }

        public void setPosttime(int posttime) {
            this.posttime = posttime;
        }

        public String getQuery_id() {
            return query_id;
        }

        public void setQuery_id(String query_id) {
            this.query_id = query_id;
        }

        public String getRet_incep() {
            return ret_incep;
        }

        public void setRet_incep(String ret_incep) {
            this.ret_incep = ret_incep;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public int getVod_length() {
            return vod_length;
        }

        public void setVod_length(int vod_length) {
            this.vod_length = vod_length;
        }

        public String getVoid_id() {
            return void_id;
        }

        public void setVoid_id(String void_id) {
            this.void_id = void_id;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }
    }
}
