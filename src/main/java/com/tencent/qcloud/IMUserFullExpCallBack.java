/*
 * Receives a success flag together with a list of frequent-term beans.
 */
package com.tencent.qcloud;

import com.tencent.qcloud.model.FrequentTermListBean;

import java.util.List;

public interface IMUserFullExpCallBack {
    void callBack(boolean isSuccess, List<FrequentTermListBean> datas);
}
