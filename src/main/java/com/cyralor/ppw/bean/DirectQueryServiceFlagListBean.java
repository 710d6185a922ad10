/*
 * Maps a reply whose list sits at the top level, with no data wrapper, into ListBean entries of
 * id, status and title.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class DirectQueryServiceFlagListBean extends BaseResponse {

    /**
     * Read from the top-level list key, unlike the sibling beans that nest their lists under data;
     * it is null when that key is missing.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * label_id is a String, so ids must be compared with equals, not ==.
         */
        private String label_id;
        private int label_status;
        private String label_title;

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public int getLabel_status() {
            return label_status;
        }

        public void setLabel_status(int label_status) {
            this.label_status = label_status;
        }

        public String getLabel_title() {
            return label_title;
        }

        public void setLabel_title(String label_title) {
            this.label_title = label_title;
        }
    }
}
