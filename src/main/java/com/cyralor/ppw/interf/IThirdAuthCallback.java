/*
 * Reports a third-party sign-in outcome: user info on success, nothing on failure.
 */
package com.cyralor.ppw.interf;

import com.cyralor.ppw.bean.local.ThirdAuthUserInfoModel;

public interface IThirdAuthCallback {
    void onAuthSuccess(ThirdAuthUserInfoModel info);
    void onAuthFailed();
}
