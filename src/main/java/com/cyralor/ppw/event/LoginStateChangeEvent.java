package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:登录状态变化，携带是否已经登陆的信息
 */
public class LoginStateChangeEvent extends BaseEvent {
    /**
     * True when the user is logged in; the constructor always overwrites the false default.
     */
    public boolean loggedIn = false;

    public LoginStateChangeEvent(boolean logged) {
        this.loggedIn = logged;
    }
}
