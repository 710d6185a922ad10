/*
 * Shows a debug screen that gathers environment, login user, SDK user, device and statistics
 * details into one HTML text block, plus switches backed by stored preferences. initData builds
 * the text from five helpers, each returning an HTML fragment made with wrapBold and lineBreak. It
 * then sets each switch from its stored value before attaching the listener that writes changes
 * back. onClick handles the back button and three PelvaDorAPI actions; a successful login or
 * update calls initData again, so the text shows the new SDK user. Four of the five switches write
 * only when AppConfig.environment is not 3.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.util.AppInfo;
import com.cyralor.ppw.util.ClipboardUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.pelvador.PelvaDorAPI;
import com.umeng.analytics.AnalyticsConfig;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;

/**
 * 调试页面
 */
@SuppressWarnings("ConstantConditions")
public class DebugPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the combined info text; a long press copies its displayed text, without the HTML tags,
     * to the clipboard.
     */
    @BindView(R.id.info)
    TextView mInfoUI;

    @BindView(R.id.switchCheckDebug)
    SwitchCompat mSwitchCheckDebug;

    @BindView(R.id.switchCheckUpdate)
    SwitchCompat mSwitchButtonCheckUpdate;

    @BindView(R.id.switchShowDebugViews)
    SwitchCompat mSwitchShowDebugViews;

    @BindView(R.id.switchForceShowGuidePage)
    SwitchCompat switchForceShowGuidePage;

    @BindView(R.id.switchOpenLoggerPager)
    SwitchCompat switchOpenLoggerPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_page;
    }

    @Override
    protected void initData() {
        ((TextView) findView(R.id.tv_title)).setText("这是你不该看到的");
        // Returning true consumes the long press, so no other long-click handling runs after the
        // copy.
        mInfoUI.setOnLongClickListener((view) -> {
            ClipboardUtils.copy(mInfoUI.getText().toString());
            UiUtil.showToast("已复制到剪切板");
            return true;
        });

        // Each helper already ends with its own break, and one more is added between sections, so
        // sections are separated by a blank line.
        String info = getEnvironmentInfo() +
                lineBreak() +
                getUserInfo() +
                lineBreak() +
                getPelvadorUserInfo() +
                lineBreak() +
                getDeviceInfo() +
                lineBreak() +
                getStatisticsInfo();

        // The string carries <b> and <br/> tags, so it goes through HtmlUtils.fromHtml before
        // being shown.
        mInfoUI.setText(HtmlUtils.fromHtml(info));

        // The state is restored before the listener is attached, so setting the initial value does
        // not write anything back.
        mSwitchCheckDebug.setChecked(LogUtils.isEnabled());
        // When environment is 3 the switch still flips on screen, but LogUtils keeps its value;
        // the next initData shows the real state again.
        mSwitchCheckDebug.setOnCheckedChangeListener((button, isChecked) -> {
            // 生产环境(3)下不允许修改
            if (AppConfig.environment != 3) {
                LogUtils.setEnabled(isChecked);
            }
        });

        // Defaults to true, so the launch update check counts as on until the key has been stored.
        mSwitchButtonCheckUpdate.setChecked(SpUtil.getBoolean("key_debug_check_update_when_launch", true));
        mSwitchButtonCheckUpdate.setOnCheckedChangeListener((button, isChecked) -> {
            if (AppConfig.environment != 3) {
                SpUtil.setBoolean("key_debug_check_update_when_launch", isChecked);
            }
        });

        mSwitchShowDebugViews.setChecked(SpUtil.getBoolean("key_debug_show_switch_debug_views_show", false));
        mSwitchShowDebugViews.setOnCheckedChangeListener((button, isChecked) -> {
            if (AppConfig.environment != 3) {
                // The toast asks for a restart; here the new value is only stored.
                UiUtil.showToast("重新启动APP生效");
                SpUtil.setBoolean("key_debug_show_switch_debug_views_show", isChecked);
            }
        });

        // Defaults to false when the key has never been written.
        switchForceShowGuidePage.setChecked(SpUtil.getBoolean("key_need_show_guide_force", false));
        switchForceShowGuidePage.setOnCheckedChangeListener((button, isChecked) -> {
            if (AppConfig.environment != 3) {
                SpUtil.setBoolean("key_need_show_guide_force", isChecked);
            }
        });

        switchOpenLoggerPager.setChecked(SpUtil.getBoolean("key_is_open_logger_pager", false));
        // This listener has no environment check, so the preference is written in every
        // environment, including 3.
        switchOpenLoggerPager.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            UiUtil.showToast("重新启动APP生效");
            SpUtil.setBoolean("key_is_open_logger_pager", isChecked);
        }));
    }

    /**
     * Maps environment codes 0 to 3 to labels; any other code gives an empty label, leaving only
     * the bold heading. For example, environment 2 yields "<b>当前接口:</b> 预生产环境 <br/>".
     */
    private String getEnvironmentInfo() {
        String info;
        switch (AppConfig.environment) {
            case 0:
                info = " 开发环境 ";
                break;
            case 1:
                info = " 测试环境 ";
                break;
            case 2:
                info = " 预生产环境 ";
                break;
            case 3:
                info = " 生产环境 ";
                break;
            default:
                info = "";
        }
        return wrapBold("当前接口:") +
                info +
                lineBreak();
    }

    private String getUserInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(wrapBold("用户信息:"));
        builder.append(lineBreak());

        LoginUserInfo info = UserUtils.getLoginUserInfo();
        // The result, its data and its account map are each checked for null, and any missing
        // level shows the not-logged-in line instead of throwing.
        if (info == null || info.getData() == null || info.getData().getAccount_dic() == null) {
            builder.append("未登录");
            builder.append(lineBreak());
        } else {
            LoginUserInfo.DataBean.AccountDicBean dic = info.getData().getAccount_dic();
            builder.append("用户ID: ").append(dic.getAccount_id()).append(lineBreak());
            builder.append("用户昵称: ").append(dic.getAccount_name()).append(lineBreak());
            builder.append("用户电话: ").append(dic.getAccount_phone()).append(lineBreak());
            builder.append("用户邮箱: ").append(dic.getAccount_email()).append(lineBreak());
            builder.append("用户地址: ").append(dic.getAccount_address()).append(lineBreak());
            // Appends whatever text UserState.describeState returns, unchanged.
            builder.append(UserState.describeState()).append(lineBreak());
            builder.append(lineBreak());
        }
        return builder.toString();
    }

    private String getPelvadorUserInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(wrapBold("微吼用户信息:")).append(lineBreak());

        // Reads the SDK's static current user; null is reported with the
        // not-registered-or-logged-in line.
        UserInfo user = PelvadorSDK.user;
        if (user == null) {
            builder.append("未登录或注册").append(lineBreak());
        } else {
            builder.append("微吼用户ID: ").append(user.user_id).append(lineBreak());
            builder.append("排排用户ID: ").append(user.account).append(lineBreak());
            builder.append("用户昵称: ").append(user.nick_name).append(lineBreak());
            builder.append("头像地址: ").append(user.avatar).append(lineBreak());
            builder.append(lineBreak());
        }
        return builder.toString();
    }

    private String getDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(wrapBold("设备信息:"));
        builder.append(lineBreak());
        // Height is printed before width, so a 1920-high, 1080-wide screen shows "1920x1080".
        builder.append("分辨率: ").append(DeviceInfo.screenHeightPixels).append("x").append(DeviceInfo.screenWidthPixels).append(lineBreak());
        builder.append("密度比: ").append(DeviceInfo.screenDensity).append(lineBreak());
        builder.append("IMEI: ").append(DeviceInfo.deviceIMEI).append(lineBreak());
        builder.append("MAC: ").append(DeviceInfo.deviceMac).append(lineBreak());
        builder.append("UUID: ").append(DeviceInfo.deviceUUID).append(lineBreak());
        builder.append("ABI: ").append(UserUtils.getCpuAbi()).append(lineBreak());

        // The value is Build.VERSION.RELEASE, the release string such as "9", not the numeric API
        // level.
        builder.append("SDK Version: ").append(android.os.Build.VERSION.RELEASE).append(lineBreak());
        builder.append("制造商: ").append(android.os.Build.MANUFACTURER).append(lineBreak());
        builder.append("品牌: ").append(android.os.Build.BRAND).append(lineBreak());
        builder.append("机型: ").append(android.os.Build.MODEL).append(lineBreak());

        builder.append(lineBreak());

        return builder.toString();
    }

    private String getStatisticsInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(wrapBold("统计信息:")).append(lineBreak());

        builder.append("当前版本: ").append(AppInfo.getVersionName(this))
                .append("(").append(AppInfo.getVersionCode(this)).append(")")
                .append(lineBreak());
        builder.append("友盟渠道号: ").append(AnalyticsConfig.getChannel(UiUtil.getAppContext())).append(lineBreak());
        // Shows "-1" when no channel has been stored under key_channel.
        builder.append("OpenInstall渠道: ").append(SpUtil.getString("key_channel", "-1")).append(lineBreak());
        builder.append("当前IP: ").append(TrackManager.getIp()).append(lineBreak());
        builder.append("当前SessionID: ").append(TrackManager.getSessionId()).append(lineBreak());

        builder.append(lineBreak());
        return builder.toString();
    }

    private static String wrapBold(String s) {
        return "<b>" + s + "</b>";
    }

    private static String lineBreak() {
        return "<br/>";
    }

    /**
     * One handler serves the back button and three SDK-user buttons; the binding class forwards
     * each of their clicks here.
     */
    @OnClick({R.id.btn_pelvador_user_rigester,
            R.id.btn_pelvador_user_login,
            R.id.btn_pelvador_user_update,
            R.id.iv_title_left_1})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.btn_pelvador_user_rigester:
                // Only success gives feedback; unlike login and update, the info text is not
                // rebuilt afterwards.
                PelvaDorAPI.registerMe(isSuccessed -> {
                    if (isSuccessed) {
                        UiUtil.showToast("注册微吼用户成功");
                    }
                });
                break;
            case R.id.btn_pelvador_user_login:
                PelvaDorAPI.loginPelvadorUser(isSuccessed -> {
                    if (isSuccessed) {
                        UiUtil.showToast("登录微吼成功");
                        // Rebuilds the whole text and re-reads every switch, replacing the
                        // listeners attached on the previous run.
                        initData();
                    }
                });
                break;

            case R.id.btn_pelvador_user_update:
                PelvaDorAPI.updateMe(isSuccessed -> {
                    if (isSuccessed) {
                        UiUtil.showToast("更新微吼用户信息成功");
                        initData();
                    }
                });
                break;
            default:
        }
    }
}
