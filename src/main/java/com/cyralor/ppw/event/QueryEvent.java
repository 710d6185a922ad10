/*
 * Holds an optional query string. The no-argument constructor leaves it null, so getQuery returns
 * null until setQuery is called.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class QueryEvent extends BaseTagged {

    private String query;

    public QueryEvent(String query) {
        this.query = query;
    }

    public QueryEvent() {
        // do nothing
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
