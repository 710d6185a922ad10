/*
 * Keeps the logged-in user's record as JSON in preferences and gives the app helpers built around
 * it, along with small UI tasks. onLoginSuccess stores the record and re-reads it through
 * getLoginUserInfo, so AppConfig.channel holds the token that isLoggedIn checks. It then logs into
 * IM and binds analytics, push and tracking before routing, and logout clears the same state. Most
 * account helpers re-parse the stored JSON on every call, treat a missing account record as not
 * logged in and key per-account security flags by account id. The other methods turn grade, follow
 * and preference codes into text, colors and icons, and format numbers, times and phone input.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.CodeFlagEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.FingerprintPwdSetOrAuthActivity;
import com.cyralor.ppw.ui.activity.GesturePasswordModifyActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.pelvador.business.PelvadorSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class UserUtils {
    private static final String TAG = "Util";

    private UserUtils() {
    }

    // 图表默认颜色
    private static final int[] GRADE_COLORS = new int[]{
            ColorTemplate.rgb("#e60012"),
            ColorTemplate.rgb("#5A9FF0"),
            ColorTemplate.rgb("#FF8800"),
            ColorTemplate.rgb("#FBCC5B"),
            ColorTemplate.rgb("#4879C8"),
            ColorTemplate.rgb("#587F40"),
            ColorTemplate.rgb("#434348")
    };

    /**
     * 登录成功 保存登录用户资料的方法
     *
     * @param info 用户信息
     */
    public static void onLoginSuccess(LoginUserInfo info) {
        // Saved before getLoginUserInfo, which reads this key back and copies the token into
        // AppConfig.channel; the other order would cache the previous record's token for the steps
        // below.
        SpUtil.setString("key_login_user_info", JsonManager.toJson(info));
        // 读取登录信息并缓存 token
        getLoginUserInfo();
        UserState.syncFromLoginInfo(info);

        // 登录 IM：Tencent Cloud IM
        loginIm(info);

        // Broadcasts the logged-in flag; logout posts the same event with false.
        EventManager.post(new BooleanFlagEvent(true));

        TrackManager.getInstance().uploadAppInstall(false);
        TrackManager.loadState();

        // Analytics, push and tracking are bound only when the record carries an account; routing
        // below runs either way.
        if (info != null && info.getData() != null && info.getData().getAccount_dic() != null) {
            // 统计：绑定账号信息
            AnalyticsManager.bindAccount(String.valueOf(info.getData().getAccount_dic().getAccount_id()));

            // 推送：注册友盟推送并绑定推送到用户
            UmengPushUtils.getInstance().register().bindAlias();

            // 埋点：登录成功，绑定用户
            SCTrackManager.getInstance().bindLoginUser();

            // 记录登录成功的手机号
            SpUtil.setString("key_login_success_phone_number", info.getData().getAccount_dic().getAccount_phone());
        }

        // Routing comes last so every store and binding above has already been started.
        RouteUtil.routeAfterLogin();
    }

    /**
     * 登录 IM
     *
     * @param info 登录 model
     */
    private static void loginIm(LoginUserInfo info) {
        // Without data or a signal record IM login is skipped silently; a failed login only logs
        // and shows a toast.
        if (info != null && info.getData() != null) {
            LoginUserInfo.DataBean.SignalDicBean signalDic = info.getData().getSignal_dic();
            if (signalDic != null) {
                LoginBusiness.loginIm(signalDic.getIdentifier(),
                        signalDic.getUser_sig(),
                        new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.d("IM", " IM 登录失败");
                                UiUtil.showToast(" IM 登录失败");
                            }

                            @Override
                            public void onSuccess() {
                                LogUtils.d("IM", " IM 登录成功");
                            }
                        });
            }
        }
    }

    /**
     * 获取登录用户资料
     *
     * @return 返回登录用户资料
     */
    public static LoginUserInfo getLoginUserInfo() {
        // Parses the stored JSON afresh on every call. Any failure (no stored record, unparsable
        // JSON or a record without data) ends in the catch, is logged and returns null, and
        // AppConfig.channel keeps its earlier value.
        try {
            LoginUserInfo info = JsonManager.fromJson(SpUtil.getString("key_login_user_info", null), LoginUserInfo.class);
            AppConfig.channel = info.getData().getToken();
            return info;
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * 是否已经登录
     *
     * @return 是否已经登录
     */
    public static boolean isLoggedIn() {
        // Reads no preferences: true only while a non-empty token is cached, which
        // getLoginUserInfo sets and logout clears.
        return !TextUtils.isEmpty(AppConfig.channel);
    }

    /**
     * 用户退出登录
     */
    public static void logout() {
        // Auth state, the stored record and the cached token are cleared before the false flag is
        // posted, so its listeners already see isLoggedIn as false.
        UserState.clearAuthInfo();
        SpUtil.setString("key_login_user_info", null);
        AppConfig.channel = null;
        EventManager.post(new BooleanFlagEvent(false));
        // 解除统计绑定的账号信息
        AnalyticsManager.unbindAccount();
        // 重置绑定设备
        TrackManager.getInstance().resetBindDevice();
        // 埋点：解绑登录用户
        SCTrackManager.getInstance().unbindLoginUser();

        // Pelvador 退出登录
        PelvadorSDK.logout();
    }


    /**
     * Like getAccountLinkType and getAccountPhone, this re-parses the record and falls back to
     * null (or 0) when there is no account record.
     */
    public static String getAccountId() {
        LoginUserInfo loginUserInfo = getLoginUserInfo();
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null) {
            return String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id());
        }
        return null;
    }

    /**
     * 获取当前登录用户的账号关联类型
     *
     * @return 账号类型
     */
    public static int getAccountLinkType() {
        LoginUserInfo loginUserInfo = getLoginUserInfo();
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null) {
            return loginUserInfo.getData().getAccount_dic().getAccount_link_type();
        }
        return 0;
    }

    public static String getAccountPhone() {
        LoginUserInfo loginUserInfo = getLoginUserInfo();
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null) {
            return loginUserInfo.getData().getAccount_dic().getAccount_phone();
        }
        return null;
    }


    /**
     * The same null chain the account helpers use to decide whether an account is logged in.
     */
    public static boolean hasAccount(LoginUserInfo loginUserInfo) {
        return loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null;
    }


    /**
     * Only "tel:" strings are handled, with hyphens stripped first, e.g. "tel:010-1234" becomes
     * "tel:0101234". This opens the dialler without placing a call, and NEW_TASK is needed because
     * it starts from the application context. Returns false for empty text, another scheme or a
     * missing context.
     */
    public static boolean callPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.startsWith("tel:")) {
                Uri uri = Uri.parse(phone.replace("-", ""));
                Context context = UiUtil.getAppContext();
                if (context != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String getUserGradeName(int grade) {
        return getUserGradeNameById(grade);
    }

    public static String getCurrentUserGradeName() {
        return getUserGradeName(UserState.getUserGrade());
    }

    /**
     * Grades 1 to 5 pick entries 0 to 4 of grade_product, so that array needs at least five items;
     * any other grade gives "--".
     */
    public static String getProductGradeName(int grade) {
        String gradeName = "--";
        List<String> list = Arrays.asList(UiUtil.getStringArray(R.array.grade_product));

        switch (grade) {
            case 1:
                gradeName = list.get(0);
                break;
            case 2:
                gradeName = list.get(1);
                break;
            case 3:
                gradeName = list.get(2);
                break;
            case 4:
                gradeName = list.get(3);
                break;
            case 5:
                gradeName = list.get(4);
                break;
        }
        return gradeName;
    }

    /**
     * Same mapping over grade_user, but an unknown id gives an empty string instead of "--".
     */
    private static String getUserGradeNameById(int id) {
        String userGradeName = "";
        List<String> list = Arrays.asList(UiUtil.getStringArray(R.array.grade_user));

        switch (id) {
            case 1:
                userGradeName = list.get(0);
                break;
            case 2:
                userGradeName = list.get(1);
                break;
            case 3:
                userGradeName = list.get(2);
                break;
            case 4:
                userGradeName = list.get(3);
                break;
            case 5:
                userGradeName = list.get(4);
                break;
        }
        return userGradeName;
    }

    /**
     * 根据评级设置文字
     *
     * @param textView 文本控件
     * @param grade    评级
     */
    public static void setGradeText(TextView textView, int grade) {
        String gradeText;

        // Grade 0 has its own label, and other grades go through getProductGradeName. A grade
        // outside 0 to 5 shows "--" and keeps the view's current text color, because the switch
        // below sets none.
        if (grade == 0) {
            gradeText = "未评级";
        } else {
            gradeText = getProductGradeName(grade);
        }

        switch (grade) {
            case 0:
                textView.setTextColor(UiUtil.getColor(R.color.aa));
                break;
            case 1:
                textView.setTextColor(UiUtil.getColor(R.color.blue_4ca1f6));
                break;
            case 2:
            case 3:
            case 4:
                textView.setTextColor(UiUtil.getColor(R.color.golden_ecae50));
                break;
            case 5:
                textView.setTextColor(UiUtil.getColor(R.color.accent));
                break;
        }

        textView.setText(gradeText);
    }

    /**
     * 手势密码是否开启
     *
     * @return 是否开启
     */
    public static boolean isCipherOpen() {
        boolean isOpen = false;
        // Needs an account and a cipher record whose is_open is 1; each getLoginUserInfo call here
        // parses the JSON again.
        if (hasAccount(getLoginUserInfo())) {
            if (getLoginUserInfo().getData().getCipher_dic() != null && getLoginUserInfo().getData().getCipher_dic().getIs_open() == 1) {
                isOpen = true;
            }
        }
        return isOpen;
    }

    /**
     * 设置当前用户指纹验证开启状态
     *
     * @param isEnabled 开启状态
     */
    public static void setFingerprintEnabled(boolean isEnabled) {
        if (hasAccount(UserUtils.getLoginUserInfo())) {
            // Stored per account, e.g. account 1024 uses key "1024_fingerprint"; with no account
            // nothing is saved.
            SpUtil.setBoolean(getAccountId() + "_fingerprint", isEnabled);
        }
    }

    /**
     * 获取当前用户指纹验证开启状态
     *
     * @return 是否开启状态
     */
    public static boolean isFingerprintEnabled() {
        // Reads the same per-account key; false whenever there is no account.
        return hasAccount(UserUtils.getLoginUserInfo()) && SpUtil.getBoolean(getAccountId() + "_fingerprint", false);
    }


    /**
     * 安全设置引导是否已经显示过，未登录时视为已显示
     *
     * @return 是否已经显示过
     */
    public static boolean isFirstShowFingerprintGuide() {
        // The "_hasShow" key is written by checkSecurityAndJump; with no account the guide counts
        // as already shown.
        return !hasAccount(UserUtils.getLoginUserInfo()) || SpUtil.getBoolean(getAccountId() + "_hasShow", false);
    }


    /**
     * 检查安全模式：检查手势密码和指纹是否开启，然后选择跳转对应的页面
     *
     * @param activity  页面
     * @param fromWhere 来源页面
     */
    public static void checkSecurityAndJump(Activity activity, int fromWhere) {
        boolean cipherOpen = UserUtils.isCipherOpen();
        boolean fingerprintOpen = UserUtils.isFingerprintEnabled();

        // Both protections on, or the guide already shown, posts a true flag and stops. Otherwise
        // a false flag is posted, the guide is marked as shown for this account so it runs only
        // once, and a setup screen opens.
        if ((cipherOpen && fingerprintOpen) || UserUtils.isFirstShowFingerprintGuide()) {
            EventManager.post(new CodeFlagEvent(fromWhere, true));
        } else {
            EventManager.post(new CodeFlagEvent(fromWhere, false));
            // This branch runs only with an account, because no account makes
            // isFirstShowFingerprintGuide true, so getAccountId is not null here.
            SpUtil.setBoolean(getAccountId() + "_hasShow", true);
            // Gesture setup comes first. The fingerprint screen opens only when the gesture
            // password is already on, which in this branch means fingerprint is off.
            if (!cipherOpen) {
                ActivityNavigator.with(activity) // 手势密码未开启，跳转设置
                        .putExtra("key_intent_jump_data", 1001)
                        .putExtra("login_after_set_gp", true)
                        .start(GesturePasswordModifyActivity.class);
            } else if (cipherOpen && !fingerprintOpen) {
                activity.startActivity(new Intent(activity, FingerprintPwdSetOrAuthActivity.class));
            }
        }
    }


    /**
     * Filled once, on the first getChartColors call; callers get this same mutable list, so any
     * change they make is seen by every later caller.
     */
    private static ArrayList<Integer> chartColors = new ArrayList<>();

    private static void initChartColors() {
        // The seven custom colors go first, so the first chart series use them before the
        // library's template palettes; holo blue is added last.
        for (int color : GRADE_COLORS) {
            chartColors.add(color);
        }

        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            chartColors.add(color);
        }

        for (int color : ColorTemplate.JOYFUL_COLORS) {
            chartColors.add(color);
        }

        for (int color : ColorTemplate.COLORFUL_COLORS) {
            chartColors.add(color);
        }

        for (int color : ColorTemplate.LIBERTY_COLORS) {
            chartColors.add(color);
        }

        for (int color : ColorTemplate.PASTEL_COLORS) {
            chartColors.add(color);
        }

        chartColors.add(ColorTemplate.getHoloBlue());
    }


    public static ArrayList<Integer> getChartColors() {
        // An empty list means it has not been filled yet.
        if (chartColors.size() == 0) {
            initChartColors();
        }
        return chartColors;
    }

    /**
     * 打开系统权限开启界面
     */
    public static void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK is needed because the settings page is started from the application context,
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 根据包名打开对应的设置界面
        Uri uri = Uri.fromParts("package", UiUtil.getAppContext().getPackageName(), null);
        intent.setData(uri);
        UiUtil.getAppContext().startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    public static String getCpuAbi() {
        String cpuAbis = "";

        // From Lollipop on, all supported ABIs are joined in preference order with ", ", e.g.
        // "arm64-v8a, armeabi-v7a"; older devices report the single CPU_ABI.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abis = Build.SUPPORTED_ABIS;
            for (int i = 0; i < abis.length; i++) {
                cpuAbis += abis[i] + (i == abis.length - 1 ? "" : ", ");
            }
        } else {
            cpuAbis = Build.CPU_ABI;
        }

        return cpuAbis;
    }


    /**
     * 检查登录态并跳转：未登录且内容包含登录标识时跳转到登录页面
     *
     * @param context   上下文
     * @param scanValue 待检查的内容
     * @return 是否需要登录
     */
    public static boolean checkLoginRedirect(Context context, String scanValue) {
        // Opens login only when no record is stored and the text contains the login source marker;
        // returning true tells the caller to stop handling the text.
        if (UserUtils.getLoginUserInfo() == null && !TextUtils.isEmpty(scanValue) && scanValue.contains(AppConstants.LOGIN_SOURCE_NAME)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }


    public static boolean showThrowableMessage(Throwable throwable) {
        // True only when a toast was shown, which needs a throwable with a non-empty message.
        return throwable != null && showToast(throwable.getMessage());
    }

    public static boolean showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            UiUtil.showToast(message);
            return true;
        }
        return false;
    }


    public static String formatTimeRange(long startTime, long endTime) {
        // Builds startTime's yyyy-MM-dd, six spaces, then the HH:mm of start and end joined by
        // "-"; endTime's date is not printed.
        return DateUtils.format(DateUtils.toDate(startTime), "yyyy-MM-dd") +
                "      " + DateUtils.format(DateUtils.toDate(startTime), "HH:mm") +
                "-" +
                DateUtils.format(DateUtils.toDate(endTime), "HH:mm");
    }


    public static boolean isRoundNumber(int number) {
        // Round means a multiple of the power of ten one digit shorter than the number: below 100
        // a multiple of 10, below 1000 a multiple of 100, and so on up to 10^7. So 70 and 3000 are
        // round while 250 and 3500 are not; 0 and negative multiples of 10 count as round, and
        // 100,000,000 or more never does.
        boolean roundNumber = true;
        if (number < 100) {
            if (number % 10 != 0) {
                roundNumber = false;
            }
        } else if (number < 1000) {
            if (number % 100 != 0) {
                roundNumber = false;
            }
        } else if (number < 10000) {
            if (number % 1000 != 0) {
                roundNumber = false;
            }
        } else if (number < 100000) {
            if (number % 10000 != 0) {
                roundNumber = false;
            }
        } else if (number < 1000000) {
            if (number % 100000 != 0) {
                roundNumber = false;
            }
        } else if (number < 10000000) {
            if (number % 1000000 != 0) {
                roundNumber = false;
            }
        } else if (number < 100000000) {
            if (number % 10000000 != 0) {
                roundNumber = false;
            }
        } else {
            roundNumber = false;
        }

        return roundNumber;
    }


    /**
     * 修改 EditText 显示内容的样式,中间以空格分隔
     *
     * @param etPhone 手机号输入框
     */
    public static void addSpacingFormatter(EditText etPhone) {
        // Groups digits 3-4-4, e.g. "13800138000" shows as "138 0013 8000".
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder(s.toString());
                // When nothing was removed, a space is appended as soon as the third or eighth
                // character arrives, so "138" becomes "138 ".
                if (before == 0) {
                    if (sb.length() == 3 || sb.length() == 8) {
                        sb.append(' ');
                    }
                }
                // If a non-space lands where a space belongs (length 4 or 9), e.g. "1380", a space
                // is inserted before it to give "138 0".
                if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
                // setText calls this listener again; the equality check ends that loop once the
                // text is already formatted, and the cursor moves to the end.
                if (!sb.toString().equals(s.toString())) {
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(sb.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 投资方向 int 类型列表转换为 String 类型列表
     *
     * @param donaFlag 投资方向
     * @return 转换后的列表
     */
    public static ArrayList<String> mapToDnNames(List<Integer> donaFlag) {
        ArrayList<String> dnNames = null;
        // Codes are 1-based indexes into PREFER_STRATEGY_LIST, and zero, negative or too-large
        // codes are dropped, e.g. [1, 0, 9] with a three-entry list gives only the first name.
        // Null or empty input returns null, not an empty list.
        if (donaFlag != null && donaFlag.size() != 0) {
            dnNames = new ArrayList<>();
            int donaMaxIndex = AppConstants.PREFER_STRATEGY_LIST.size();
            for (int i = 0; i < donaFlag.size(); i++) {
                if (donaFlag.get(i) > 0 && donaFlag.get(i) <= donaMaxIndex) {
                    dnNames.add(AppConstants.PREFER_STRATEGY_LIST.get(donaFlag.get(i) - 1));
                }
            }
        }
        return dnNames;
    }

    /**
     * 投资类型 int 类型列表转换为 String 类型列表
     *
     * @param donoFlag 投资类型
     * @return 转换后的列表
     */
    public static ArrayList<String> mapToDoNames(List<Integer> donoFlag) {
        ArrayList<String> doNames = null;
        // Same 1-based mapping against PREFER_TYPE_LIST, with the same null result for null or
        // empty input.
        if (donoFlag != null && donoFlag.size() != 0) {
            doNames = new ArrayList<>();
            int donoMaxIndex = AppConstants.PREFER_TYPE_LIST.size();
            for (int i = 0; i < donoFlag.size(); i++) {
                if (donoFlag.get(i) > 0 && donoFlag.get(i) <= donoMaxIndex) {
                    doNames.add(AppConstants.PREFER_TYPE_LIST.get(donoFlag.get(i) - 1));
                }
            }
        }
        return doNames;
    }


    /**
     * 显示关注状态
     *
     * @param tvFollowStatus 文本控件
     * @param iconGravity    icon 位置
     * @param sizeFlag       图标大小 1 小图标，其他 大图标
     * @param directFollow   直接关注
     * @param beDirected     被关注
     */
    public static void setFollowStatus(TextView tvFollowStatus, int iconGravity, int sizeFlag, int directFollow, int beDirected) {
        if ((directFollow == 0) && (beDirected == 0)) {
            // INVISIBLE rather than GONE keeps the view's space in the layout when neither side
            // follows.
            tvFollowStatus.setVisibility(View.INVISIBLE);
        } else {
            tvFollowStatus.setVisibility(View.VISIBLE);
            Drawable drawable;
            String followText;
            // Any directFollow other than 1, with the pair not both 0, ends in the followed-by
            // case.
            if (directFollow == 1 && beDirected == 1) {
                followText = "相互关注";
                drawable = UiUtil.getDrawable(sizeFlag == 1 ? R.drawable.icon_direct_follow_mutual_small : R.drawable.icon_direct_follow_mutual_big);
            } else if (directFollow == 1) {
                followText = "已关注";
                drawable = UiUtil.getDrawable(sizeFlag == 1 ? R.drawable.icon_direct_follow_small : R.drawable.icon_direct_follow_big);
            } else {
                followText = "被关注";
                drawable = UiUtil.getDrawable(sizeFlag == 1 ? R.drawable.icon_direct_follow_be_follow_small : R.drawable.icon_direct_follow_be_follow_big);
            }
            tvFollowStatus.setText(followText);

            // 1 puts the icon left of the text, 2 above, 3 right, and any other value below.
            if (iconGravity == 1) {
                tvFollowStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (iconGravity == 2) {
                tvFollowStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if (iconGravity == 3) {
                tvFollowStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tvFollowStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            }
        }

    }


    /** Same as {@link #getLoginUserInfo()}. */
    public static LoginUserInfo getUser() {
        return getLoginUserInfo();
    }

    public static LoginUserInfo getUserInfo() {
        return getLoginUserInfo();
    }

    /** The logged-in user's token, or "" when nobody is logged in. */
    public static String getUserToken() {
        LoginUserInfo info = getLoginUserInfo();
        // A stored record without data or without a token also gives "".
        return info == null || info.getData() == null || info.getData().getToken() == null ? "" : info.getData().getToken();
    }

    /** Same as {@link #isFingerprintEnabled()}. */
    public static boolean isFingerprintSet() {
        return isFingerprintEnabled();
    }

    /** Shows the error's message, if it has one; see {@link #showThrowableMessage(Throwable)}. */
    public static boolean handleError(Throwable error) {
        return showThrowableMessage(error);
    }

    /** 净值日期 of the latest net-value notices: today, as yyyy-MM-dd. */
    public static String getNavDate() {
        return DateUtils.formatDate(new Date(), "yyyy-MM-dd");
    }
}
