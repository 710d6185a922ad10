/*
 * Holds a keyword plus sortType and sortOrder ints, with only the implicit no-argument
 * constructor, so callers fill it through setters. Until they do, the keyword is null and both
 * ints are zero.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class SortFilterEvent extends BaseTagged {


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String keyword;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    private int sortType;
    private int sortOrder;


}
