/*
 * Holds the parsed reply for one article: the data object splits into base_dic, oper_dic and
 * post_dic, each mapped to its own nested class. BaseDicBean carries the article URL and a report
 * flag, OperDicBean groups a collect block and a request block, and PostDicBean carries six values
 * that arrive together. Each level can be null when its key is missing, so reading the collect
 * status means walking getData().getOper_dic().getCollect_dic() and checking every step.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class NewsDetailBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three blocks are parsed independently; a reply that carries only base_dic leaves
         * oper_dic and post_dic null rather than empty objects.
         */
        private BaseDicBean base_dic;
        private OperDicBean oper_dic;
        private PostDicBean post_dic;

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

        public PostDicBean getPost_dic() {
            return post_dic;
        }

        public void setPost_dic(PostDicBean post_dic) {
            this.post_dic = post_dic;
        }

        public static class BaseDicBean {

            private boolean is_report;
            private String article_url;

            /**
             * The getter is named isIs_report because the field itself starts with is_; bean
             * introspection strips the is prefix and reads it as the property is_report, the same
             * name the setter gives.
             */
            public boolean isIs_report() {
                return is_report;
            }

            public void setIs_report(boolean is_report) {
                this.is_report = is_report;
            }

            public String getArticle_url() {
                return article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
            }
        }

        public static class OperDicBean {

            /**
             * collect_dic and request_dic are separate objects, so one can be present while the
             * other is null.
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
             * collect_id is text while collect_status and collect_type are int codes whose values
             * this class does not define, so an absent code and a sent zero look the same.
             */
            public static class CollectDicBean {

                private String collect_id;
                private int collect_status;
                private int collect_type;

                public String getCollect_id() {
                    return collect_id;
                }

                public void setCollect_id(String collect_id) {
                    this.collect_id = collect_id;
                }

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
            }

            public static class RequestDicBean {

                /**
                 * The only field of the request block; a missing block leaves getRequest_dic()
                 * null, so the status can only be read after checking the block itself.
                 */
                private int request_status;

                public int getRequest_status() {
                    return request_status;
                }

                public void setRequest_status(int request_status) {
                    this.request_status = request_status;
                }
            }
        }

        /**
         * Carries six values exactly as received, with no checking or derived logic; random and
         * timestamp are ints and the other four are strings.
         */
        public static class PostDicBean {

            private int random;
            private String signature;
            private String source;
            private String specialstr;
            private int timestamp;
            private String uid;

            public int getRandom() {
                return random;
            }

            public void setRandom(int random) {
                this.random = random;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getSpecialstr() {
                return specialstr;
            }

            public void setSpecialstr(String specialstr) {
                this.specialstr = specialstr;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
