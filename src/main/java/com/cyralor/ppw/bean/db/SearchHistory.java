package com.cyralor.ppw.bean.db;

/**
 * greenDAO entity of one search-history row (table ppw_search_history, see SearchHistoryDao).
 * The id is null until the row is inserted.
 */
public class SearchHistory {

    private Long id;
    private String searchId;
    private String searchName;
    private String searchType;

    /**
     * Parameter order is the column order SearchHistoryDao.readEntity passes.
     */
    public SearchHistory(Long id, String searchId, String searchName, String searchType) {
        this.id = id;
        this.searchId = searchId;
        this.searchName = searchName;
        this.searchType = searchType;
    }

    public SearchHistory(String searchId, String searchName, String searchType) {
        this(null, searchId, searchName, searchType);
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
