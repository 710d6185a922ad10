/*
 * Wraps a caller's string-keyed map of FundDtailNavTrendModel values without copying it, so later
 * edits to that map show through the getter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;

import java.util.HashMap;

public class NavTrendMapEvent {

    public NavTrendMapEvent(HashMap<String, FundDtailNavTrendModel> navTrendMap) {
        this.navTrendMap = navTrendMap;
    }

    public HashMap<String, FundDtailNavTrendModel> getNavTrendMap() {
        return navTrendMap;
    }

    private HashMap<String, FundDtailNavTrendModel> navTrendMap;
}
