/*
 * Has the same shape as NavTrendMapEvent but adds a setter, so the held map can be swapped after
 * construction. Neither the constructor nor the setter copies the map, and both accept null.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;

import java.util.HashMap;

public class NavTrendMapUpdateEvent {

    public NavTrendMapUpdateEvent(HashMap<String, FundDtailNavTrendModel> navTrendMap) {
        this.navTrendMap = navTrendMap;
    }

    public HashMap<String, FundDtailNavTrendModel> getNavTrendMap() {
        return navTrendMap;
    }

    public void setNavTrendMap(HashMap<String, FundDtailNavTrendModel> navTrendMap) {
        this.navTrendMap = navTrendMap;
    }

    private HashMap<String, FundDtailNavTrendModel> navTrendMap;
}
