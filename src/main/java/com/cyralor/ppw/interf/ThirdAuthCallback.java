package com.cyralor.ppw.interf;

import com.cyralor.ppw.bean.local.ThirdAuthUserInfoModel;

/**
 * Third-party sign-in: it started, and the user info it returned.
 */
public interface ThirdAuthCallback {

    void onAuthStart();

    void onThirdAuthSuccess(ThirdAuthUserInfoModel data);
}
