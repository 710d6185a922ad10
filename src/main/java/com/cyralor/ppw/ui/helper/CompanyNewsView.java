/*
 * Callbacks through which a news presenter hands its screen a first page, a further page, or a
 * failure.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailMoreNewsBean;

import java.util.List;

public interface CompanyNewsView {
    void onNewsRefreshed(List<CompanyDetailMoreNewsBean.DataBean.ListBean> list);
    void onNewsAppended(List<CompanyDetailMoreNewsBean.DataBean.ListBean> list);
    void onLoadFailed();
}
