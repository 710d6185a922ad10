/*
 * Models a response that carries a list of saved entries, and adds that list to whatever
 * BaseResponse holds. Each entry describes one page by id, type, title, date and time, all as
 * text, plus an integer status. Values go in only through the setters and come back unchanged
 * through the getters, so unset strings stay null and the status stays 0.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class AllCollectionAttionBean extends BaseResponse {
    //收藏和关注
    private List<ListBean> list;

    /**
     * Stores the caller's list reference as is, so later edits to that list show through getList;
     * the list is null until this is called.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String collect_date;
        private String collect_page_id;
        private String collect_page_type;
        private String collect_time;
        private String collect_title;
        /**
         * The only numeric field of an entry; it reads 0 both when set to 0 and when never set, so
         * the two cases can't be told apart.
         */
        private int collect_status;

        public void setCollect_date(String collect_date) {
            this.collect_date = collect_date;
        }

        public void setCollect_page_id(String collect_page_id) {
            this.collect_page_id = collect_page_id;
        }

        public void setCollect_page_type(String collect_page_type) {
            this.collect_page_type = collect_page_type;
        }

        public void setCollect_time(String collect_time) {
            this.collect_time = collect_time;
        }

        public void setCollect_title(String collect_title) {
            this.collect_title = collect_title;
        }

        public String getCollect_date() {
            return collect_date;
        }

        public String getCollect_page_id() {
            return collect_page_id;
        }

        public String getCollect_page_type() {
            return collect_page_type;
        }

        public String getCollect_time() {
            return collect_time;
        }

        public String getCollect_title() {
            return collect_title;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }


    }


}
