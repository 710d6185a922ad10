package com.cyralor.ppw.bean.local;

import com.cyralor.ppw.bean.DirectNoticeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One date group of the direct-notice list: the formatted date label and the notices that fall
 * on it, kept in the order they were added.
 */
public class DirectNoticeListModel {

    private String date;
    private List<DirectNoticeListBean.DataBean.ListBean> list = new ArrayList<>();

    public DirectNoticeListModel(String date) {
        this.date = date;
    }

    public void addInGroupModel(DirectNoticeListBean.DataBean.ListBean model) {
        list.add(model);
    }

    public String getDate() {
        return date;
    }

    public List<DirectNoticeListBean.DataBean.ListBean> getList() {
        return list;
    }
}
