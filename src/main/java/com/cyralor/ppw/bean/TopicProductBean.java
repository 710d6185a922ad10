/*
 * Holds a response whose data carries an is_empty flag, a base object with subject id, link and
 * title, and an operation object that nests a collect object and a request object.
 * TopicProductBean extends BaseResponse and adds only the DataBean. Reaching a collect id takes
 * four hops, getData().getOper_dic().getCollect_dic().getCollect_id(), and each hop can return
 * null. Every accessor reads or writes its field directly, with no checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class TopicProductBean extends BaseResponse {

    /**
     * When unset, this is null, as are base_dic and oper_dic below it, since the class builds none
     * of them itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Read through is_empty() and written through setIs_empty; when unset it is false.
         */
        private boolean is_empty;

        /**
         * base_dic and oper_dic are separate objects, so either can be null while the other is
         * present.
         */
        private BaseDicBean base_dic;
        private OperDicBean oper_dic;

        public boolean is_empty() {
            return is_empty;
        }

        public void setIs_empty(boolean is_empty) {
            this.is_empty = is_empty;
        }

        public BaseDicBean getBase_dic() {
            return base_dic;
        }

        public void setBase_dic(BaseDicBean base_dic) {
            this.base_dic = base_dic;
        }

        public OperDicBean getOper_dic() {
            return oper_dic;
        }

        public void setOper_dic(OperDicBean oper_dic) {
            this.oper_dic = oper_dic;
        }

        public static class BaseDicBean {
            private String subject_id;
            /**
             * All three subject fields are strings stored as given, with no format check on the
             * link.
             */
            private String subject_link;
            private String subject_title;

            public String getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

            public String getSubject_link() {
                return subject_link;
            }

            public void setSubject_link(String subject_link) {
                this.subject_link = subject_link;
            }

            public String getSubject_title() {
                return subject_title;
            }

            public void setSubject_title(String subject_title) {
                this.subject_title = subject_title;
            }
        }

        public static class OperDicBean {
            /**
             * collect_dic and request_dic are independent; code reading request fields must not
             * assume collect_dic is set, or the reverse.
             */
            private CollectDicBean collect_dic;
            private RequestDicBean request_dic;

            public CollectDicBean getCollect_dic() {
                return collect_dic;
            }

            public void setCollect_dic(CollectDicBean collect_dic) {
                this.collect_dic = collect_dic;
            }

            public RequestDicBean getRequest_dic() {
                return request_dic;
            }

            public void setRequest_dic(RequestDicBean request_dic) {
                this.request_dic = request_dic;
            }

            /**
             * Has the same three collect fields as the search list entries but is a separate
             * nested type, so values must be copied field by field between them.
             */
            public static class CollectDicBean {
                private int collect_status;
                private int collect_type;
                private String collect_id;

                public int getCollect_status() {
                    return collect_status;
                }

                public void setCollect_status(int collect_status) {
                    this.collect_status = collect_status;
                }

                public int getCollect_type() {
                    return collect_type;
                }

                public void setCollect_type(int collect_type) {
                    this.collect_type = collect_type;
                }

                public String getCollect_id() {
                    return collect_id;
                }

                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }
            }

            public static class RequestDicBean {
                /**
                 * An int, so an absent status reads as 0, while request_title and request_key read
                 * as null when absent.
                 */
                private int request_status;
                private String request_title;
                private String request_key;

                public int getRequest_status() {
                    return request_status;
                }

                public void setRequest_status(int request_status) {
                    this.request_status = request_status;
                }

                public String getRequest_title() {
                    return request_title;
                }

                public void setRequest_title(String request_title) {
                    this.request_title = request_title;
                }

                public String getRequest_key() {
                    return request_key;
                }

                public void setRequest_key(String request_key) {
                    this.request_key = request_key;
                }
            }
        }
    }
}
