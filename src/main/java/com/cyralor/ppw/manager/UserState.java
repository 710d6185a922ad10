/*
 * Persists the user's authentication state in shared preferences under the PREFS_NAME store and
 * answers status questions from it. Writes go through saveAuthInfo, which keeps each of the four
 * status_dic values as its own int key and the whole UserAuthBean.DataBean as one JSON string.
 * updateStatus and syncFromLoginInfo load that JSON with getAuthInfo, change parts of it and save
 * it again. The is* checks and getForceRiskStatus read the int keys, while getRiskStatus,
 * getIdentityName and isInfoChecked parse the JSON on each call. Ban/stop data has its own key,
 * handled through the SpUtil overloads that take no store name, and clearAuthInfo resets both.
 */
package com.cyralor.ppw.manager;

import android.support.annotation.NonNull;

import com.cyralor.ppw.bean.AccountAuditStatusBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;

/**
 * <p>
 *     用户状态
 *     记录用户相关的所有认证状态信息
 * <p/>
 *
 */
public final class UserState {

    //认证数据记录
    public static final String PREFS_NAME = "UserState";

    private static final String LOG_TAG = PREFS_NAME;

    /**
     * 强制评测状态
     * <p>
     *     0：无需评测
     *     1：提示性评测
     *     其他：强制评测
     * </p>
     */
    private static final String KEY_FORCE_RISK = "UserState_KEY_STATE_FORCE_RISK";

    /**
     * 实名认证状态
     */
    private static final String KEY_IDENTITY_AUTH = "UserState_KEY_STATE_IDENTITY_AUTH";

    /**
     * 是否风险评测
     */
    private static final String KEY_RISK_ASSESSMENT = "UserState_KEY_STATE_RISK_ASSESSMENT";

    /**
     * 是否合格投资者确认
     */
    private static final String KEY_INVESTOR_CONFIRM = "UserState_KEY_STATE_INVESTOR_CONFIRM";

    /**
     * 认证信息
     */
    private static final String KEY_LOGIN_USER_AUTH_INFO = "UserState_KEY_LOGIN_USER_AUTH_INFO";

    /**
     * Unlike the other keys, this one is written, read and cleared through the two-argument SpUtil
     * calls that take no PREFS_NAME.
     */
    private static final String KEY_ACCOUNT_BAN_STOP_DATA = "UserState_KEY_ACCOUNT_BAN_STOP_DATA";

    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private UserState() {
    }

    /**
     * 修改用户认证状态
     */
    public static void updateStatus(int forceStatus, int identityStatus, int riskStatus, int investorStatus) {
        // Starts from the stored bean so that info_dic and the other saved fields survive; only
        // the four status values are replaced. For example, updateStatus(0, 1, 1, 0) makes
        // isIdentityAuthed and isRiskAssessed true, isInvestorConfirmed false and
        // getForceRiskStatus 0.
        UserAuthBean.DataBean authInfo = getAuthInfo();
        UserAuthBean.DataBean.StatusDicBean statusDic = authInfo.getStatus_dic();
        if (statusDic == null) {
            // getAuthInfo never returns null, but its status_dic can be null, for example when
            // nothing has been stored yet.
            statusDic = new UserAuthBean.DataBean.StatusDicBean();
        }
        statusDic.setForce_status(forceStatus);
        statusDic.setIdentity_status(identityStatus);
        statusDic.setRisk_status(riskStatus);
        statusDic.setInvestor_status(investorStatus);
        authInfo.setStatus_dic(statusDic);
        // Saving writes both the int keys read by the is* checks and the JSON blob read by the
        // info getters.
        saveAuthInfo(authInfo);
    }

    /**
     * 同步登录信息
     */
    public static void syncFromLoginInfo(LoginUserInfo loginUserInfo) {
        // Any exception, such as a null getData() or auth_dic, is logged and swallowed; because
        // the save is the last step, nothing is written in that case.
        try {
            UserAuthBean.DataBean authInfo = getAuthInfo();
            UserAuthBean.DataBean.StatusDicBean statusDic = authInfo.getStatus_dic();
            UserAuthBean.DataBean.InfoDicBean infoDic = authInfo.getInfo_dic();

            if (statusDic == null) {
                statusDic = new UserAuthBean.DataBean.StatusDicBean();
            }
            if (infoDic == null) {
                infoDic = new UserAuthBean.DataBean.InfoDicBean();
            }

            LoginUserInfo.DataBean.AuthDicBean authDic = loginUserInfo.getData().getAuth_dic();
            LoginUserInfo.DataBean.AuthDicBean.StatusDicBean loginStatusDic = authDic.getStatus_dic();
            LoginUserInfo.DataBean.AuthDicBean.InfoDicBean loginInfoDic = authDic.getInfo_dic();
            // If the login data lacks a status or info block, the matching stored values are left
            // unchanged rather than cleared.
            if (loginStatusDic != null) {
                statusDic.setForce_status(loginStatusDic.getForce_status());
                statusDic.setIdentity_status(loginStatusDic.getIdentity_status());
                statusDic.setRisk_status(loginStatusDic.getRisk_status());
                statusDic.setInvestor_status(loginStatusDic.getInvestor_status());
            }
            if (loginInfoDic != null) {
                infoDic.setCard_type(loginInfoDic.getCard_type());
                infoDic.setIdentity_code(loginInfoDic.getIdentity_code());
                infoDic.setIdentity_name(loginInfoDic.getIdentity_name());
                // This is the info_dic risk_status that getRiskStatus returns, separate from the
                // status_dic risk_status that feeds isRiskAssessed.
                infoDic.setRisk_status(loginInfoDic.getRisk_status());
                infoDic.setCheck_status(loginInfoDic.getCheck_status());
            }
            authInfo.setStatus_dic(statusDic);
            authInfo.setInfo_dic(infoDic);
            saveAuthInfo(authInfo);
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * 保存认证信息
     */
    public static synchronized void saveAuthInfo(@NonNull UserAuthBean.DataBean authInfo) {

        // Shares the class lock with getAuthInfo, saveBanStopData and getBanStopData, so a save
        // and a load of this state never interleave.
        UserAuthBean.DataBean.StatusDicBean statusDic = authInfo.getStatus_dic();
        // With no status_dic the int keys keep their earlier values, yet the JSON below is still
        // overwritten, so the two stores can then disagree.
        if (statusDic != null) {
            SpUtil.setInt(PREFS_NAME, KEY_FORCE_RISK, statusDic.getForce_status());
            SpUtil.setInt(PREFS_NAME, KEY_IDENTITY_AUTH, statusDic.getIdentity_status());
            SpUtil.setInt(PREFS_NAME, KEY_RISK_ASSESSMENT, statusDic.getRisk_status());
            SpUtil.setInt(PREFS_NAME, KEY_INVESTOR_CONFIRM, statusDic.getInvestor_status());
        }
        SpUtil.setString(PREFS_NAME, KEY_LOGIN_USER_AUTH_INFO, JsonManager.toJson(authInfo));
    }

    /**
     * Ban/stop data (AccountAuditStatusBean) is stored apart from the authentication info.
     */
    public static void saveAuthInfo(AccountAuditStatusBean.DataBean banStopData) {
        // saveBanStopData ignores a null bean, so stored ban data is never erased through this
        // call.
        saveBanStopData(banStopData);
    }

    public static void clearAuthInfo() {
        // -1 equals the default of every getInt read, so a cleared value reads the same as one
        // never set. All is* checks return false and getForceRiskStatus returns -1.
        SpUtil.setInt(PREFS_NAME, KEY_FORCE_RISK, -1);
        SpUtil.setInt(PREFS_NAME, KEY_IDENTITY_AUTH, -1);
        SpUtil.setInt(PREFS_NAME, KEY_RISK_ASSESSMENT, -1);
        SpUtil.setInt(PREFS_NAME, KEY_INVESTOR_CONFIRM, -1);
        SpUtil.setString(PREFS_NAME, KEY_LOGIN_USER_AUTH_INFO, null);
        // Uses the same two-argument form as saveBanStopData and getBanStopData, so the value
        // cleared here is the one they read.
        SpUtil.setString(KEY_ACCOUNT_BAN_STOP_DATA, null);
    }

    /**
     * 获取认证信息
     */
    @NonNull
    public static synchronized UserAuthBean.DataBean getAuthInfo() {
        // The raw JSON is logged at debug level on every read.
        String data = SpUtil.getString(PREFS_NAME, KEY_LOGIN_USER_AUTH_INFO, null);
        LogUtils.d(LOG_TAG, data);
        UserAuthBean.DataBean authInfo = JsonManager.fromJson(data, UserAuthBean.DataBean.class);
        // When nothing is stored or parsing yields null, an empty bean is returned, so callers
        // never get null but must expect a null status_dic and info_dic.
        if (authInfo == null) {
            authInfo = new UserAuthBean.DataBean();
        }
        return authInfo;
    }

    /**
     * 是否登录
     */
    public static boolean isLoggedIn() {
        return UserUtils.isLoggedIn();
    }

    /**
     * 是否已经完成实名认证
     */
    public static boolean isIdentityAuthed() {
        // Only 1 counts as done; the -1 default, 0 and any other value all read as false.
        int status = SpUtil.getInt(PREFS_NAME, KEY_IDENTITY_AUTH, -1);
        return status == 1;
    }

    /**
     * 是否已经完成风险测评
     */
    public static boolean isRiskAssessed() {
        // Same rule as isIdentityAuthed: only a stored 1 returns true.
        int status = SpUtil.getInt(PREFS_NAME, KEY_RISK_ASSESSMENT, -1);
        return status == 1;
    }
    /**
     * 是否已经确认合格投资者
     */
    public static boolean isInvestorConfirmed() {

        // Same rule: unset, cleared or any value other than 1 returns false.
        int status = SpUtil.getInt(PREFS_NAME, KEY_INVESTOR_CONFIRM, -1);
        return status == 1;
    }

    /**
     * 获取强制评测状态
     */
    public static int getForceRiskStatus() {
        return SpUtil.getInt(PREFS_NAME, KEY_FORCE_RISK, -1);
    }

    /**
     * 认证信息是否匹配（check_status 为 1）
     */
    public static boolean isInfoChecked() {
        boolean isCheck = false;
        try {
            // A missing info_dic throws a NullPointerException here, which is caught, so the
            // method returns false.
            isCheck = getAuthInfo().getInfo_dic().getCheck_status() == 1;
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, e.getMessage());
        }
        return isCheck;
    }

    /**
     * 获取用户风险等级
     */
    public static int getRiskStatus() {
        // Returns 0 when nothing is stored or info_dic is missing.
        int status = 0;
        try {
            status = getAuthInfo().getInfo_dic().getRisk_status();
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, e.getMessage());
        }
        return status;
    }

    /**
     * 用户风险等级 (the risk_status of getRiskStatus).
     */
    public static int getUserGrade() {
        return getRiskStatus();
    }

    /**
     * 获取身份名称
     */
    public static String getIdentityName() {
        // Falls back to an empty string only when the lookup throws; a stored bean whose
        // identity_name is null yields null.
        String identityName = "";
        try {
            identityName = getAuthInfo().getInfo_dic().getIdentity_name();
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, e.getMessage());
        }
        return identityName;
    }

    /**
     * 是否被封号
     */
    public static boolean isAccountBanned() {
        AccountAuditStatusBean.DataBean banStopData = getBanStopData();
        // getBanStopData always returns a bean, so the result depends only on error_code matching
        // 4082.
        return banStopData != null && banStopData.getError_code() == 4082;
    }

    /**
     * 保存封号信息
     */
    public static synchronized void saveBanStopData(AccountAuditStatusBean.DataBean dataBean) {
        if (dataBean != null) {
            // Null input is skipped, so any earlier ban data stays in place.
            SpUtil.setString(KEY_ACCOUNT_BAN_STOP_DATA, JsonManager.toJson(dataBean));
        }
    }

    /**
     * 获取封号信息
     */
    public static synchronized AccountAuditStatusBean.DataBean getBanStopData() {
        String data = SpUtil.getString(KEY_ACCOUNT_BAN_STOP_DATA, null);
        LogUtils.d(LOG_TAG, data);
        AccountAuditStatusBean.DataBean dataBean = JsonManager.fromJson(data, AccountAuditStatusBean.DataBean.class);
        if (dataBean == null) {
            // Like getAuthInfo, this returns an empty bean instead of null when nothing is stored
            // or parsing yields null.
            dataBean = new AccountAuditStatusBean.DataBean();
        }
        return dataBean;
    }

    /**
     * 用于输出调试信息
     */
    public static String describeState() {
        StringBuilder builder = new StringBuilder("用户认证信息:");
        builder.append("{");
        builder.append("登录状态").append("(").append(isLoggedIn()).append(")").append(",");
        builder.append("实名").append("(").append(isIdentityAuthed()).append(")").append(",");
        builder.append("评测").append("(").append(isRiskAssessed()).append(")").append(",");
        builder.append("确认合格投资者").append("(").append(isInvestorConfirmed()).append(")").append(",");
        builder.append("匹配").append("(").append(isInfoChecked()).append(")").append(",");
        // 0 and 1 get their own labels, and every other value is labelled as forced, including the
        // -1 of an unset or cleared store; after clearAuthInfo this entry prints "(-1-强制评测)".
        int forceRiskStatus = getForceRiskStatus();
        String riskTypeDesc;
        if (forceRiskStatus == 0) {
            riskTypeDesc = "无需评测";
        } else if (forceRiskStatus == 1) {
            riskTypeDesc = "提示性评测";
        } else {
            riskTypeDesc = "强制评测";
        }
        builder.append("强制评测类型").append("(").append(forceRiskStatus).append("-").append(riskTypeDesc).append(")").append(",");
        builder.append("用户风险等级").append("(").append(getRiskStatus()).append(")");
        builder.append("}");
        return builder.toString();
    }
}
