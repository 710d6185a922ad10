/*
 * Sends the user to the first unfinished step in a fixed order: login when no logged-in account
 * data exists, then real-name authentication, then risk assessment.
 */
package com.cyralor.ppw.ui.helper;

import android.app.Activity;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.RealNameAuthActivity;
import com.cyralor.ppw.ui.activity.RiskAssessmentActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.UserUtils;

/**
 * 根据用户的认证状态跳转到对应的认证页面
 */
public class AuthNavigator {

    private static int COMPLETED_FLAG = 1;

    public static void navigateByAuthState(Activity activity, int elementAuth, int auth_infor, int bank_auth) {
        UserStateHelper.currentState();
        // With no activity given, navigation starts from the app's current top activity.
        if (null == activity) {
            activity = MyApp.getInstance().getTopActivity();
        }
        // Each level is checked in turn, so a missing user info, data or account_dic sends the
        // user to login before any flag is read.
        if (UserUtils.getLoginUserInfo() == null || UserUtils.getLoginUserInfo().getData() == null || UserUtils.getLoginUserInfo().getData().getAccount_dic() == null) {
            ActivityNavigator.with(activity).jumpTo(LoginActivity.class);
            return;
        }
        // Only the value 1 passes a step. Any other value sends the user to that step, and earlier
        // steps take priority.
        if (elementAuth != COMPLETED_FLAG) {
            ActivityNavigator.with(activity).jumpTo(RealNameAuthActivity.class);
        } else if (auth_infor != COMPLETED_FLAG) {
            ActivityNavigator.with(activity).jumpTo(RiskAssessmentActivity.class);
        } else if (bank_auth != COMPLETED_FLAG) {
        }
    }

    private void prepareActivity(Activity activity) {
    }

    private void releaseActivity(Activity activity) {
    }
}
