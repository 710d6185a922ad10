/*
 * Holds the reply for one message's detail. It is a BaseResponse whose info object carries the
 * message's id, title, body, image, sender, summary and time, all as strings. Callers read
 * getInfo() and then a field getter.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class MsgDetailBean extends BaseResponse {

    /**
     * "info":
     * {
     * "message_id":"123456",
     * "message_title":"",
     * "message_content":"",
     * "message_from_info":"",
     * "message_profile":"",
     * "message_from_time":""
     * }
     */

    private InfoBean info;

    /**
     * Returns null until setInfo runs, so check it before reading any message text.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * All seven fields are Strings, so message_id stays text such as "123456" even though it looks
     * numeric. message_image is not in the sample above but maps the same way by name, and any key
     * missing from the reply leaves its field null.
     */
    public static class InfoBean {
        private String message_id;
        private String message_title;
        private String message_content;
        private String message_image;
        private String message_from_info;
        private String message_profile;
        private String message_from_time;

        public String getMessage_image() {
            return message_image;
        }

        public void setMessage_image(String message_image) {
            this.message_image = message_image;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getMessage_from_info() {
            return message_from_info;
        }

        public void setMessage_from_info(String message_from_info) {
            this.message_from_info = message_from_info;
        }

        public String getMessage_from_time() {
            return message_from_time;
        }

        public void setMessage_from_time(String message_from_time) {
            this.message_from_time = message_from_time;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getMessage_profile() {
            return message_profile;
        }

        public void setMessage_profile(String message_profile) {
            this.message_profile = message_profile;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }
    }
}
