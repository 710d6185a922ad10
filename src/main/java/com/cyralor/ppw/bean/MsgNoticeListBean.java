/*
 * Holds one page of notices for a notice column. It is a BaseResponse whose data object pairs the
 * column's id and title with a list section giving a total count and the notice items. Callers go
 * through getData().getList_dic().getList() and read each item's type, page type, page id and url
 * to decide where the item leads. Every level is null until set, and the list is null rather than
 * empty when never set.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

import java.util.List;

public class MsgNoticeListBean extends BaseResponse {

    /**
     * "data": {                // 通知
     * "column_dic":            // 通知栏目
     * {
     * "column_id":1,
     * "column_title":"系统消息"
     * },
     * "list_dic":                // 通知列表
     * {
     * "total":0,                // 通知总数
     * "list":[{
     * "notice_id":1,            // 通知id
     * "notice_profile":"恭喜您，您的账户审核成功！",        // 通知内容
     * "notice_time":"2016-01-01 12:00:00",        // 通知时间
     * "notice_type":3,            // 1:查看，2:关注产品，3:认证通过，4:未认证通过，5:备注信息，6:举报信息，7:主页认证标签，
     * // 8:主页关注标签，9:无跳转标签，10:关注基金经理，11:关注证券公司，12:私募产品公告，13:申请研究报告
     * "notice_page_type":0,        // 页面类型：0:不跳转，1:app页面,2：h5产品
     * "notice_page_id":"0",        // 页面参数
     * "notice_url":"app://home",    // 跳转页面
     * },{
     * "notice_id":2,
     * "notice_profile":"恭喜您，您的账户审核成功！",
     * "notice_time":"2016-01-01 12:00:00",
     * "notice_type":3,
     * "notice_page_type":0,
     * "notice_page_id":"0",
     * "notice_url":"app://home",
     * }]
     * }
     * }
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the two sections; both stay null until their setters run.
     */
    public static class DataBean {
        private ColumnDicBean column_dic;
        private ListDicBean list_dic;

        public ColumnDicBean getColumn_dic() {
            return column_dic;
        }

        public void setColumn_dic(ColumnDicBean column_dic) {
            this.column_dic = column_dic;
        }

        public ListDicBean getList_dic() {
            return list_dic;
        }

        public void setList_dic(ListDicBean list_dic) {
            this.list_dic = list_dic;
        }

        /**
         * total and list are set independently, so nothing here keeps total equal to list.size().
         * A reply with total 5 and two items stores both as given.
         */
        public static class ListDicBean {
            /**
             *  "notice_id":1,            // 通知id
             "notice_profile":"恭喜您，您的账户审核成功！",        // 通知内容
             "notice_time":"2016-01-01 12:00:00",        // 通知时间
             "notice_type":3,            // 1:查看，2:关注产品，3:认证通过，4:未认证通过，5:备注信息，6:举报信息，7:主页认证标签，
             // 8:主页关注标签，9:无跳转标签，10:关注基金经理，11:关注证券公司，12:私募产品公告，13:申请研究报告
             "notice_page_type":0,        // 页面类型：0:不跳转，1:app页面,2：h5产品
             "notice_page_id":"0",        // 页面参数
             */
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the list as stored, possibly null; iterate only after a null check.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One notice. notice_id is an int while notice_page_id is a String, so the page id
             * travels as text such as "0", not as a number.
             */
            public static class ListBean {
                private int notice_id;
                private String notice_profile;
                private String notice_time;
                /**
                 * Raw int code whose values 1 to 13 are listed in the class comment above. An
                 * unset value reads as 0, which matches none of them.
                 */
                private int notice_type;
                /**
                 * The comment above gives 0 as no jump, and 0 is also the default when the key is
                 * missing, so an absent page type behaves like no jump.
                 */
                private int notice_page_type;
                private String notice_page_id;
                /**
                 * The target string from the notice_url key, stored as given without parsing or
                 * checking.
                 */
                private String notice_url;

                public int getNotice_id() {
                    return notice_id;
                }

                public void setNotice_id(int notice_id) {
                    this.notice_id = notice_id;
                }

                public String getNotice_profile() {
                    return notice_profile;
                }

                public void setNotice_profile(String notice_profile) {
                    this.notice_profile = notice_profile;
                }

                public String getNotice_time() {
                    return notice_time;
                }

                public void setNotice_time(String notice_time) {
                    this.notice_time = notice_time;
                }

                public int getNotice_type() {
                    return notice_type;
                }

                public void setNotice_type(int notice_type) {
                    this.notice_type = notice_type;
                }

                public int getNotice_page_type() {
                    return notice_page_type;
                }

                public void setNotice_page_type(int notice_page_type) {
                    this.notice_page_type = notice_page_type;
                }

                public String getNotice_page_id() {
                    return notice_page_id;
                }

                public void setNotice_page_id(String notice_page_id) {
                    this.notice_page_id = notice_page_id;
                }

                public String getNotice_url() {
                    return notice_url;
                }

                public void setNotice_url(String notice_url) {
                    this.notice_url = notice_url;
                }
            }
        }

        /**
         * "column_id":1,
         * "column_title":"系统消息"
         */
        public static class ColumnDicBean {
            /**
             * column_id is an int and column_title is the text shown as the column name; both come
             * from the column_dic key.
             */
            private int column_id;
            private String column_title;

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public String getColumn_title() {
                return column_title;
            }

            public void setColumn_title(String column_title) {
                this.column_title = column_title;
            }
        }
    }
}
