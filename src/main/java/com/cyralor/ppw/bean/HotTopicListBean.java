/*
 * Holds a login flag and a list of topic entries, each a plain holder of four string fields; as a
 * BaseResponse subclass it can be passed wherever a BaseResponse is expected, and every accessor
 * stores or returns its field unchanged with no checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class HotTopicListBean extends BaseResponse {

    /**
     * Defaults to false until setIs_login runs; its getter is named getIs_login, not isIs_login,
     * so callers must use that exact name.
     */
    private boolean is_login;

    /**
     * Null until setList is called; getList returns the stored reference itself, so changes made
     * through the returned list show up in this bean.
     */
    private List<ListBean> list;

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean getIs_login() {
        return is_login;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String subject_id;
        private String subject_title;
        private String subject_image;
        private String subject_type;

        public void setSubject_image(String subject_image) {
            this.subject_image = subject_image;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public void setSubject_title(String subject_title) {
            this.subject_title = subject_title;
        }

        public void setSubject_type(String subject_type) {
            this.subject_type = subject_type;
        }

        public String getSubject_image() {
            return subject_image;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getSubject_title() {
            return subject_title;
        }

        public String getSubject_type() {
            return subject_type;
        }
    }
}
