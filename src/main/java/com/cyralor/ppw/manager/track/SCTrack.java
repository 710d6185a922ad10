/*
 * Display-string constants for analytics properties: each enum constant carries a Chinese label in
 * its value field, and the tracking code sends that label rather than the constant name as the
 * property value for login method, reservation kind or visitor identity.
 */
package com.cyralor.ppw.manager.track;

/**
 * 神策埋点常量
 */

public final class SCTrack {

    private SCTrack() {
        // 禁止实例化
    }

    /**
     * 登录方式
     */
    public enum LOGIN_TYPE {
        ACCOUNT("账号密码"), PHONE_CODE("手机验证码"), QQ("QQ"), WEIXIN("微信"), WEIBO("微博");
        public String value;

        LOGIN_TYPE(String value) {
            this.value = value;
        }
    }


    /**
     * 预约类型
     */
    public enum ORDER_TYPE {
        PRODUCT("预约产品"), ROADSHOW_WATCH("预约参会"), MANAGER("预约私募经理"), COMPANY("预约私募公司"), CALLSERVICE("预约通话"), ROADSHOW_PRODUCT("咨询路演");
        public String value;

        ORDER_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 用户类型
     */
    public enum USER_TYPE {
        TOURIST("游客"), ACCOUNT("用户");
        public String value;

        USER_TYPE(String value) {
            this.value = value;
        }
    }
}
