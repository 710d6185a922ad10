/*
 * Response type that adds a list of message entries to what BaseResponse carries; the entries use
 * a private, memberless inner class.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class MyMsgBean extends BaseResponse {

    private List<MsgBean> myMsgBeanList;

    public List<MsgBean> getMyMsgBeanList() {
        return myMsgBeanList;
    }

    public void setMyMsgBeanList(List<MsgBean> myMsgBeanList) {
        this.myMsgBeanList = myMsgBeanList;
    }

    private class MsgBean {
    }
}
