/*
 * Groups watch-history items under one area name by pairing the name with its list of
 * RoadshowWatchHistoryBean.DataBean.ListBean items.
 */
package com.cyralor.ppw.bean.local;

import com.cyralor.ppw.bean.RoadshowWatchHistoryBean;

import java.util.List;

/**
 * @类名: RoadshowWatchHistoryModel
 */

public class RoadshowWatchHistoryModel {
    //分类名称
    private String areaName;
    //该分类下的观看记录
    private List<RoadshowWatchHistoryBean.DataBean.ListBean> list;


    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * through getList.
     */
    public RoadshowWatchHistoryModel(String areaName, List<RoadshowWatchHistoryBean.DataBean.ListBean> list) {
        this.areaName = areaName;
        this.list = list;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<RoadshowWatchHistoryBean.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<RoadshowWatchHistoryBean.DataBean.ListBean> list) {
        this.list = list;
    }
}
