/*
 * Holds one message reply flat, with six string fields and no nested objects or lists.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class IMppwServiceSysMsgBean extends BaseResponse {

    private String code;
    private String content;
    private String key;
    /**
     * port and code are Strings here, unlike the int route ports in the insurance beans, so a
     * caller must parse them and expect null when they are absent.
     */
    private String port;
    /**
     * system_type is taken as-is; nothing in the bean restricts its values.
     */
    private String system_type;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSystem_type() {
        return system_type;
    }

    public void setSystem_type(String system_type) {
        this.system_type = system_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
