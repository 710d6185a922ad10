/*
 * Holds the reply to an identity submission as data with three sub-objects. identity_dic has the
 * submitted identity fields and two picture strings. risk_dic has two address strings and a
 * post_data block. status_dic has five int status codes. Getters return what was stored and
 * setters overwrite it, so each level may be null and unset ints read 0. This status block carries
 * check_status, which the status block of RealNameAuthInfoBean lacks, and the two classes share no
 * types.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class RealNameAuthResultBean extends BaseResponse {

    /**
     * Null until setData runs, so each of the three sub-objects is reachable only after a null
     * check on data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private IdentityDicBean identity_dic;
        private RiskDicBean risk_dic;
        private StatusDicBean status_dic;

        public StatusDicBean getStatus_dic() {
            return status_dic;
        }

        public void setStatus_dic(StatusDicBean status_dic) {
            this.status_dic = status_dic;
        }

        public IdentityDicBean getIdentity_dic() {
            return identity_dic;
        }

        public void setIdentity_dic(IdentityDicBean identity_dic) {
            this.identity_dic = identity_dic;
        }

        public RiskDicBean getRisk_dic() {
            return risk_dic;
        }

        public void setRisk_dic(RiskDicBean risk_dic) {
            this.risk_dic = risk_dic;
        }

        /**
         * url, risk_url and post_data are kept as separate fields; this class does not combine
         * them into a request.
         */
        public static class RiskDicBean {
            private PostDataBean post_data;
            private String url;
            private String risk_url;

            public String getRisk_url() {
                return risk_url;
            }

            public void setRisk_url(String risk_url) {
                this.risk_url = risk_url;
            }

            public PostDataBean getPost_data() {
                return post_data;
            }

            public void setPost_data(PostDataBean post_data) {
                this.post_data = post_data;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Six values kept as given: timestamp and random are ints and the rest are Strings.
             * Nothing here computes signature from the other fields or checks it against them; all
             * six are stored and returned exactly as set.
             */
            public static class PostDataBean {
                private String uid;
                private String source;
                /**
                 * An int, capped at 2147483647, like random below; both read 0 when never set.
                 */
                private int timestamp;
                private int random;
                private String signature;
                private String specialstr;

                public String getSpecialstr() {
                    return specialstr;
                }

                public void setSpecialstr(String specialstr) {
                    this.specialstr = specialstr;
                }

                public int getRandom() {
                    return random;
                }

                public void setRandom(int random) {
                    this.random = random;
                }

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }
            }
        }

        /**
         * This identity_status is a separate field from identity_status in StatusDicBean, so the
         * two can hold different values.
         */
        public static class IdentityDicBean {
            private int card_type;
            private String identity_code;
            private String identity_name;
            private int identity_status;
            /**
             * first_picture and second_picture are plain Strings; nothing here loads or checks
             * their content.
             */
            private String first_picture;
            private String second_picture;

            public int getIdentity_status() {
                return identity_status;
            }

            public void setIdentity_status(int identity_status) {
                this.identity_status = identity_status;
            }

            public int getCard_type() {
                return card_type;
            }

            public void setCard_type(int card_type) {
                this.card_type = card_type;
            }

            public String getIdentity_code() {
                return identity_code;
            }

            public void setIdentity_code(String identity_code) {
                this.identity_code = identity_code;
            }

            public String getIdentity_name() {
                return identity_name;
            }

            public void setIdentity_name(String identity_name) {
                this.identity_name = identity_name;
            }

            public String getFirst_picture() {
                return first_picture;
            }

            public void setFirst_picture(String first_picture) {
                this.first_picture = first_picture;
            }

            public String getSecond_picture() {
                return second_picture;
            }

            public void setSecond_picture(String second_picture) {
                this.second_picture = second_picture;
            }
        }

        /**
         * Five int codes, one more than the status block in RealNameAuthInfoBean. The extra one is
         * check_status, which that class keeps in its info block instead.
         */
        public static class StatusDicBean {
            private int identity_status;
            private int risk_status;
            private int investor_status;
            private int check_status;
            private int force_status;

            public int getForce_status() {
                return force_status;
            }

            public void setForce_status(int force_status) {
                this.force_status = force_status;
            }

            public int getIdentity_status() {
                return identity_status;
            }

            public void setIdentity_status(int identity_status) {
                this.identity_status = identity_status;
            }

            public int getRisk_status() {
                return risk_status;
            }

            public void setRisk_status(int risk_status) {
                this.risk_status = risk_status;
            }

            public int getInvestor_status() {
                return investor_status;
            }

            public void setInvestor_status(int investor_status) {
                this.investor_status = investor_status;
            }

            public int getCheck_status() {
                return check_status;
            }

            public void setCheck_status(int check_status) {
                this.check_status = check_status;
            }
        }
    }
}
