/*
 * Holds a parsed reply whose data object carries a list of entries, each only a title and an int
 * create_timestamp, read through getData().getList().
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class MyReservationBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * As an int this field tops out at 2147483647, so it can't carry values of the size
             * the long start_time and end_time hold in OptionAnalysisCreateFundListBean.
             */
            private int create_timestamp;
            private String title;

            public int getCreate_timestamp() {
                return create_timestamp;
            }

            public void setCreate_timestamp(int create_timestamp) {
                this.create_timestamp = create_timestamp;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
