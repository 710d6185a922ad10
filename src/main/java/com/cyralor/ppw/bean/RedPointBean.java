/*
 * Pairs an account id with a read flag that stays false until setRead(true); going by the getter
 * and setter names, the bean property is called read.
 */
package com.cyralor.ppw.bean;

public class RedPointBean {
    private String account_id;
    private boolean isRead;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
