package com.cyralor.ppw.bean.local;

/**
 * User data from a third-party sign-in: openid and avatar address.
 */
public class ThirdAuthUserInfoModel {

    private String avatarUrl;
    private String openid;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
