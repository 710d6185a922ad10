package com.cyralor.ppw.bean.db;

/**
 * greenDAO entity of one fund-compare search-history row (table ppw_fund_compare_search_history,
 * see FundCompareSearchHistoryDao). The id is null until the row is inserted.
 */
public class FundCompareSearchHistory {

    private Long id;
    private String fundFullName;
    private String fundId;
    private String shortName;

    /**
     * Parameter order is the column order FundCompareSearchHistoryDao.readEntity passes.
     */
    public FundCompareSearchHistory(Long id, String fundFullName, String fundId, String shortName) {
        this.id = id;
        this.fundFullName = fundFullName;
        this.fundId = fundId;
        this.shortName = shortName;
    }

    public FundCompareSearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFundFullName() {
        return fundFullName;
    }

    public void setFundFullName(String fundFullName) {
        this.fundFullName = fundFullName;
    }

    public String getFundId() {
        return fundId;
    }

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
