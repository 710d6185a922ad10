/*
 * Holds a user name string, given to the constructor; because the field is private, it is read or
 * replaced only through the getter and setter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class UserNameEvent extends BaseEvent {
    private String userName;

    public UserNameEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
