/*
 * Callbacks through which the roadshow presenter delivers a first page, an appended page, or a
 * load failure.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailMoreRoadshowBean;

import java.util.List;

public interface CompanyRoadshowView {
    void onRoadshowRefreshed(List<CompanyDetailMoreRoadshowBean.DataBean.ListBean> list);
    void onRoadshowAppended(List<CompanyDetailMoreRoadshowBean.DataBean.ListBean> list);
    void onLoadFailed();
}
