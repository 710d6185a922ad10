/*
 * Models a reply that carries a list of RoadShowInfoBean items under data, plus a top-level int
 * position that sits beside data rather than inside it.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadshowHomeGridChageBean extends BaseResponse {

    private DataBean data;
    /**
     * An int, so a reply without position reads 0, which cannot be told apart from an explicit 0.
     */
    private int position;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class DataBean {

        private List<RoadShowInfoBean> list;

        public List<RoadShowInfoBean> getList() {
            return list;
        }

        public void setList(List<RoadShowInfoBean> list) {
            this.list = list;
        }
    }
}
