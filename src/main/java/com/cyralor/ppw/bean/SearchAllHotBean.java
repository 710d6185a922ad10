/*
 * Holds a reply whose hot search entries sit in a top-level list with no data wrapper; each entry
 * gives a search id, a title and a type.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class SearchAllHotBean extends BaseResponse {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity {

        /**
         * search_id is a String while search_type is an int, so an entry without a type reads 0
         * and an entry without an id reads null.
         */
        private String search_id;
        private String search_title;
        private int search_type;

        public String getSearch_id() {
            return search_id;
        }

        public void setSearch_id(String search_id) {
            this.search_id = search_id;
        }

        public String getSearch_title() {
            return search_title;
        }

        public void setSearch_title(String search_title) {
            this.search_title = search_title;
        }

        public int getSearch_type() {
            return search_type;
        }

        public void setSearch_type(int search_type) {
            this.search_type = search_type;
        }
    }
}
