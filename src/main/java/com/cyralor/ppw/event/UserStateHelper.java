/*
 * Maps the user's standing, read from UserState, to an int code. The code is 1 when the user is
 * not logged in; 2, 3 or 4 for the first unmet step among identity, risk assessment and investor
 * confirmation; and Integer.MAX_VALUE otherwise. currentState and create both pass false, so the
 * steps are checked only when the force-risk status is 2. isIncomplete reports whether a code is
 * one of the three step codes.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.util.LogUtils;

import com.cyralor.ppw.base.BaseTagged;

public class UserStateHelper extends BaseTagged {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    /**
     * 返回用户当前状态
     *
     * @return 用户当前状态
     */
    public static int currentState() {
        return checkState(false);
    }

    /**
     * The user's current state, as {@link #currentState()}.
     */
    public static int create() {
        return currentState();
    }

    /**
     * 判断用户是否通过权限验证
     *
     * @param userHabit true 时始终逐项验证，false 将根据强制验证状态进行验证
     */
    public static int checkState(boolean userHabit) {
        // 记录用户状态信息
        LogUtils.d("UserState", UserState.describeState());
        // 处理未登录状态
        if (!UserState.isLoggedIn()) {
            return STATE_ONE;
        }
        // 获取强制风测验证状态
        int forceRiskStatus = UserState.getForceRiskStatus();
        // 需要验证时逐项检查
        if (forceRiskStatus == 2 || userHabit) {
            // The first failed check returns, so a user lacking both identity and risk assessment
            // gets 2, not 3.
            if (!UserState.isIdentityAuthed()) {
                return STATE_TWO;
            }
            if (!UserState.isRiskAssessed()) {
                return STATE_THREE;
            }
            if (!UserState.isInvestorConfirmed()) {
                return STATE_FOUR;
            }
            // 通过所有验证
            return Integer.MAX_VALUE;
        }
        // 强制风测验证有效时，不做任何处理
        if (forceRiskStatus == 1 && !userHabit) {
            return Integer.MAX_VALUE;
        }
        // 其他情况，正常处理
        return Integer.MAX_VALUE;
    }

    /**
     * 根据用户状态，判断是否命中验证规则
     *
     * @param result 用户当前状态
     * @return true 命中验证规则，需要进行相应处理；false 不需要继续处理
     */
    public static boolean isIncomplete(int result) {
        // STATE_ONE is not listed, so a logged-out result of 1 returns false here, as does
        // Integer.MAX_VALUE.
        if (result == STATE_TWO) return true;
        if (result == STATE_THREE) return true;
        if (result == STATE_FOUR) return true;
        return false;
    }

}
