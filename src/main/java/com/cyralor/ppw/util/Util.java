/*
 * Keeps the logged-in session in shared preferences as JSON, runs the login and logout side
 * effects, and offers helpers for dialing, comparing QA messages, chart colors, system settings
 * screens, ABI listing and route checks. saveLoginUserInfo writes the JSON and then re-reads it
 * through loadLoginUserInfo, so Configs.sdCardPath holds the token. It then notifies listeners,
 * tracking, statistics and push, and resumes any pending route. logout reverses this: it clears
 * the network session, the stored JSON and Configs.sdCardPath before posting the logged-out event.
 * getAccountId and redirectToLoginIfNeeded re-read and parse the stored JSON on every call instead
 * of caching it.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.gensee.entity.QAMsg;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.ui.activity.LoginActivity;

import java.util.ArrayList;

public class Util {
    /**
     * Private so the class is used only through its static methods.
     */
    private Util() {
    }

    private static final String TAG = "Util";

    /**
     * 保存用户登录信息
     */
    public static void saveLoginUserInfo(LoginUserInfo userInfo) {
        // Persist before reloading: loadLoginUserInfo reads back exactly this value, so swapping
        // the two lines would leave Configs.sdCardPath on the previous token.
        SpUtil.setString("key_login_user_info", JsonManager.toJson(userInfo));
        loadLoginUserInfo();

        // Posted after the token is in Configs.sdCardPath, so subscribers reacting to the login
        // event already see it.
        EventManager.post(new LoginStateChangeEvent(true));

        TrackManager.getInstance().uploadAppInstall(false);
        TrackManager.init();

        // The account id for statistics and push comes from getData(); when that is null these two
        // steps are skipped, but the event and tracking above still run.
        if (userInfo.getData() != null) {
            StatisticsManager.onUserSignIn(userInfo.getData().getAccount_id());
            UmengPushUtil.getInstance().enablePush().setAlias().addTags();
        }


        // 	登录成功跳回跳转路由
        RouteUtil.resumePendingRoute();
    }

    /**
     * 读取用户登录信息
     */
    public static LoginUserInfo loadLoginUserInfo() {
        // Returns null when nothing is stored, when the JSON does not parse to an object, or when
        // the object has no token. Configs.sdCardPath is only written on success and is otherwise
        // left as it was.
        LoginUserInfo resultInfo = null;
        String userInfo = SpUtil.getString("key_login_user_info", null);
        if (!StringUtil.isEmpty(userInfo)) {
            resultInfo = JsonManager.parseObject(userInfo, LoginUserInfo.class);
            if (resultInfo != null && resultInfo.getToken() != null) {
                Configs.sdCardPath = resultInfo.getToken();
            } else {
                resultInfo = null;
            }
        }
        return resultInfo;
    }

    /**
     * 退出当前账号
     */
    public static void logout() {
        NetManager.clearSession();
        SpUtil.setString("key_login_user_info", null);
        Configs.sdCardPath = null;

        EventManager.post(new LoginStateChangeEvent(false));

        StatisticsManager.onUserSignOut();
        TrackManager.getInstance().resetBindDevice();
    }

    public static String getAccountId() {
        LoginUserInfo loginUserInfo = loadLoginUserInfo();
        // Null when logged out or when the stored info lacks a data block.
        return loginUserInfo != null && loginUserInfo.getData() != null ? loginUserInfo.getData().getAccount_id() : null;
    }

    public static boolean dialPhone(String url) {
        boolean result = false;
        if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
            // Hyphens are stripped before parsing, e.g. "tel:400-123-4567" becomes
            // "tel:4001234567"; input not starting with "tel:" returns false without starting an
            // activity.
            Uri uri = Uri.parse(url.replace("-", ""));
            Context context = UiUtil.getAppContext();
            if (context != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                // This flag is required to start an activity from outside an Activity context, so
                // dialing works with whatever context UiUtil returns.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result = true;
            }
        }
        // True only when the dial screen was requested; a null app context also yields false.
        return result;
    }

    public static boolean isSameQAMsg(QAMsg a, QAMsg b) {
        boolean result = false;
        // The same reference, including both null, counts as equal; one null or differing runtime
        // classes do not.
        if (a == b) {
            result = true;
        } else if (a != null && b != null && a.getClass() == b.getClass()) {
            // Each string field is compared null-tolerantly: two nulls match, and null against a
            // value does not. The owner id and cancel flag are compared with ==.
            if (a.getQuestOwnerId() == b.getQuestOwnerId() && a.isCancel() == b.isCancel() &&
                    (a.getQuestId() != null ? a.getQuestId().equals(b.getQuestId()) : b.getQuestId() == null) &&
                    (a.getQuestOwnerName() != null ? a.getQuestOwnerName().equals(b.getQuestOwnerName()) : b.getQuestOwnerName() == null) &&
                    (a.getQuestion() != null ? a.getQuestion().equals(b.getQuestion()) : b.getQuestion() == null) &&
                    (a.getAnswerOwner() != null ? a.getAnswerOwner().equals(b.getAnswerOwner()) : b.getAnswerOwner() == null) &&
                    (a.getAnswerId() != null ? a.getAnswerId().equals(b.getAnswerId()) : b.getAnswerId() == null)) {
                // The answer is checked last under the same null rule, and once every earlier
                // field matches, it alone decides the result.
                if (a.getAnswer() != null) {
                    result = a.getAnswer().equals(b.getAnswer());
                } else {
                    result = b.getAnswer() == null;
                }
            }
        }
        return result;
    }

    /**
     * Shared palette filled on first use; getChartColors hands out this same list, so a caller
     * that changes it changes it for every later caller.
     */
    private static ArrayList<Integer> chartColorList = new ArrayList<>();

    private static void initChartColors() {
        // Order matters for charts that pick colors by index: the seven app defaults come first,
        // then the library templates, with holo blue appended last.
        for (int color : DEFAULT_CHART_COLORS) {
            chartColorList.add(color);
        }

        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            chartColorList.add(color);
        }

        for (int color : ColorTemplate.JOYFUL_COLORS) {
            chartColorList.add(color);
        }

        for (int color : ColorTemplate.COLORFUL_COLORS) {
            chartColorList.add(color);
        }

        for (int color : ColorTemplate.LIBERTY_COLORS) {
            chartColorList.add(color);
        }

        for (int color : ColorTemplate.PASTEL_COLORS) {
            chartColorList.add(color);
        }

        chartColorList.add(ColorTemplate.getHoloBlue());
    }

    /**
     * Read only inside initChartColors, which runs after class initialization, so the array is
     * already filled when that loop reads it even though it is declared below chartColorList.
     */
    private static final int[] DEFAULT_CHART_COLORS = {
            ColorTemplate.rgb("#EF534E"),
            ColorTemplate.rgb("#5A9FF0"),
            ColorTemplate.rgb("#F5E8C3"),
            ColorTemplate.rgb("#FBCC5B"),
            ColorTemplate.rgb("#4879C8"),
            ColorTemplate.rgb("#587F40"),
            ColorTemplate.rgb("#434348")
    };

    public static ArrayList<Integer> getChartColors() {
        // An empty list triggers filling; once filled, the list is not rebuilt here.
        if (chartColorList.size() == 0) {
            initChartColors();
        }
        return chartColorList;
    }

    public static void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", UiUtil.getAppContext().getPackageName(), null);
        intent.setData(uri);
        UiUtil.getAppContext().startActivity(intent);
    }

    /**
     * Opens this app's notification settings (Android 8 and later), or its app details page on
     * older versions.
     */
    public static void openNotificationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, UiUtil.getAppContext().getPackageName());
            UiUtil.getAppContext().startActivity(intent);
        } else {
            openAppSettings();
        }
    }

    public static String getSupportedAbis() {
        String result = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] abis = Build.SUPPORTED_ABIS;
            // Joins every supported ABI with ", " and no trailing separator, e.g. {"arm64-v8a",
            // "armeabi-v7a"} gives "arm64-v8a, armeabi-v7a"; below Lollipop only the single
            // primary ABI is returned.
            for (int i = 0; i < abis.length; i++) {
                result += abis[i] + (i == abis.length - 1 ? "" : ", ");
            }
        } else {
            result = Build.CPU_ABI;
        }
        return result;
    }

    public static boolean redirectToLoginIfNeeded(Context context, String channel) {
        boolean result = false;
        // Redirects only when no valid login is stored and the channel contains
        // Const.LOGIN_CHANNEL_CODE; a null or empty channel never redirects. The return value
        // tells the caller whether the login screen was started.
        if (Util.loadLoginUserInfo() == null && !TextUtils.isEmpty(channel) && channel.contains(Const.LOGIN_CHANNEL_CODE)) {
            result = true;
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return result;
    }

    public static boolean isRouteStateLegal(int routeStatus) {
        final String sRouteStatus = "*0*,*101*,*11*,*201*,*202*,*301*,*401*,*501*,*601*,*602*,*603*,*701*,*801*,*802*,*901**1*,*2*,*3*,*4*,*5*,*6*,*7*,";
        // Membership is a substring test on codes wrapped in asterisks: 101 becomes "*101*", which
        // is found, so it is legal, while 10 becomes "*10*", which is not.
        boolean result = sRouteStatus.contains("*" + routeStatus + "*");
        Logg.logDebug(TAG, "checkRouteStateLegal: result:" + result + " ,routeState=" + routeStatus);
        return result;
    }
}
