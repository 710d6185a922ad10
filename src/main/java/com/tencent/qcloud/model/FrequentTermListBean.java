/*
 * Plain data holder for one frequent-term entry: an integer key paired with its text, each exposed
 * through a getter and setter.
 */
package com.tencent.qcloud.model;

/**
 * 常用话术列表的JavaBean
 */
public class FrequentTermListBean {

    /**
     * frequent_term_key : 1
     * frequent_term_value : 您好，这个问题您可以咨询客服
     */

    private int frequent_term_key;
    /**
     * The adapter shows this text in each row and passes it, with the key, to the click listener.
     */
    private String frequent_term_value;

    public int getFrequent_term_key() {
        return frequent_term_key;
    }

    public void setFrequent_term_key(int frequent_term_key) {
        this.frequent_term_key = frequent_term_key;
    }

    public String getFrequent_term_value() {
        return frequent_term_value;
    }

    public void setFrequent_term_value(String frequent_term_value) {
        this.frequent_term_value = frequent_term_value;
    }
}
