/*
 * Holds an int type and a string-keyed map of FundDtailNavTrendModel values, exposed through
 * getters only.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;

import java.util.HashMap;

public class NavTrendData {

    public NavTrendData(int type) {
        this.type = type;
    }
    public NavTrendData(int type, HashMap<String, FundDtailNavTrendModel> navTrendMap) {
        this.type = type;
        this.navTrendMap = navTrendMap;
    }

    public int getType() {
        return type;
    }

    public HashMap<String, FundDtailNavTrendModel> getNavTrendMap() {
        return navTrendMap;
    }

    private int type;
    /**
     * The type-only constructor keeps this empty map. The other constructor swaps in the caller's
     * map, which may be null.
     */
    private HashMap<String, FundDtailNavTrendModel> navTrendMap=new HashMap<>();
}
