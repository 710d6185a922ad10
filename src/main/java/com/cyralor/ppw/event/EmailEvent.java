/*
 * Holds one email string, given to the constructor and read or replaced afterwards through the
 * getter and setter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class EmailEvent extends BaseEvent {
    private String email;

    public EmailEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
