/*
 * Holds two string keys, chat_key and info_key, and appears in AttentionClientBean's routing data
 * as the chat route key.
 */
package com.cyralor.ppw.bean;

public class ChatRouteKeyBean {

    private String chat_key;
    private String info_key;

    public String getChat_key() {
        return chat_key;
    }

    public void setChat_key(String chat_key) {
        this.chat_key = chat_key;
    }

    public String getInfo_key() {
        return info_key;
    }

    public void setInfo_key(String info_key) {
        this.info_key = info_key;
    }

    /**
     * Quotes each key, so a null key prints as 'null'.
     */
    @Override
    public String toString() {
        return "ChatRouteKeyBean{" +
                "chat_key='" + chat_key + '\'' +
                ", info_key='" + info_key + '\'' +
                '}';
    }
}
