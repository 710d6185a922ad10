/*
 * Shows a settings screen with cache size and clearing, the app version and an update check, the
 * system notification status and a fund-news push switch. For a logged-in user, the switch first
 * shows the stored state. The presenter then loads the server state and reports through
 * showPushSwitch, showSwitchResult, showLoadError and showSwitchError. The last confirmed state is
 * kept in SpUtil under MSG_FUND_STATUS_KEY and restored when a switch request fails.
 * updatingFundSwitch silences the tracking listener while code sets the switch.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.AppUpdateBean;
import com.cyralor.ppw.bean.MsgPushSwitchBean;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.update.AppUpdateManager;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.ui.helper.MsgPushSwitchCallback;
import com.cyralor.ppw.ui.helper.MsgPushSwitchPresenter;
import com.cyralor.ppw.util.AppInfo;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

/**
 * 这个页面是显示 设置
 */
public class SettingActivity extends BaseActivity implements MsgPushSwitchCallback{
    /* 我设置了是否有下一版本作为标记*/
    private boolean hasNewVersion = false;
    /**
     * This is the text shown after clearing. initViews declares a local long with the same name.
     */
    private String cacheSize = "0M";
    private CommonDialog dialog;
    @BindView(R.id.iv_title_left_1) ImageView ivTitleLeft1;
    @BindView(R.id.tv_title) TextView tvTitle;
    // 清楚缓存
    @BindView(R.id.rl_clearCach) RelativeLayout rlClearCach;
    @BindView(R.id.tv_cach_number) TextView tvCachNumber;
    // 检查更新
    @BindView(R.id.rl_checkUp) RelativeLayout rlCheckUp;
    @BindView(R.id.tv_version_name) TextView tvVersionName;
    @BindView(R.id.tv_red_point)TextView tvRedPoint;
    // 基金要闻
    @BindView(R.id.ll_fund_notice)LinearLayout llFundNotice;
    @BindView(R.id.switchButton_fund) SwitchButton switchButtonFund;
    @BindView(R.id.tv_notice) TextView tvNotice;
    //  消息推送
    @BindView(R.id.rl_set_msg) RelativeLayout rlSetMsg;
    @BindView(R.id.switchButton) SwitchButton switchButton;

    /**
     * Created only for logged-in users, and the switch's click listener is installed only in that
     * same branch.
     */
    private MsgPushSwitchPresenter presenter;
    /* 程序设置开关状态时为true，此时不记录用户切换事件 */
    private boolean updatingFundSwitch = false;

    public static final String MSG_STATUS_KEY = "KEY_MSG_STATUS";
    /**
     * Holds the last confirmed fund switch state. Reads default to true when nothing has been
     * stored.
     */
    public static final String MSG_FUND_STATUS_KEY = "KEY_MSG_FUND_STATUS";

    @Override protected void onResume() {
        super.onResume();
        if (tvNotice != null) {
            // Refreshed on every resume, so returning from the system settings shows the current
            // permission.
            tvNotice.setText(NotificationPermissionHelper.isNotificationEnabled() ? "已开启" : "已关闭");
        }
        TrackManager.addPageIn(AppRoutes.memberSetting);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.memberSetting);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.mine_home_set);
        long cacheSize = CacheManager.getSize();
        // A size of 0 leaves the layout's own text in place.
        if (cacheSize > 0){
            tvCachNumber.setText(NumberUtil.formatFileSize(cacheSize));
        }
        // 获取版本号
        tvVersionName.setText(String.format("当前版本%s", AppInfo.getVersionName(this)));
        // 控制基金要闻显示
        if (UserUtils.getLoginUserInfo() != null) {
            llFundNotice.setVisibility(View.VISIBLE);

            showLoading();
            presenter = new MsgPushSwitchPresenter(this);
            presenter.loadPushSwitch();
            // Sets the switch from the stored value right away. The server state from
            // loadPushSwitch overrides it later.
            refreshFundSwitch();

            // 点击按钮进行操作事件
            switchButtonFund.setOnClickListener(v -> {
                showLoading();
                // Sends "1" when the switch reads checked and "0" otherwise. Loading stays visible
                // until a result or error callback arrives.
                if (switchButtonFund.isChecked()) {
                    presenter.switchPush("1");
                } else {
                    presenter.switchPush("0");
                }
            });
        } else {
            llFundNotice.setVisibility(View.GONE);
        }
        NotificationPermissionHelper.showNotificationDialogIfNeeded("消息通知已关闭", "当前无法接收该消息通知");
        //判断更新
        checkForUpdate();
    }

    @Override
    public void showPushSwitch(MsgPushSwitchBean msgPushSwitchBean) {
        // The callbacks can arrive after the screen closes. In that case they return before
        // touching any views.
        if(isDestroyed() || isFinishing()){
            return;
        }
        hideLoading();
        if (msgPushSwitchBean != null) {
            SpUtil.setBoolean(MSG_FUND_STATUS_KEY, msgPushSwitchBean.getNotice_switch());
            // The flag keeps the checked-change listener from logging these programmatic changes
            // as user toggles. A null bean only hides the loading indicator.
            updatingFundSwitch = true;
            if (msgPushSwitchBean.getNotice_switch()) {
                setSwitchState(switchButtonFund, true);
            } else {
                setSwitchState(switchButtonFund, false);
            }
            updatingFundSwitch = false;
        }
    }

    @Override
    public void showLoadError(String errorStr) {
        if(isDestroyed() || isFinishing()){
            return;
        }
        hideLoading();
        if (!TextUtil.isEmptyOrNull(errorStr)) {
            UiUtil.showToast(errorStr);
        }
    }

    @Override
    public void showSwitchResult(BaseResponse baseResponse) {
        if(isDestroyed() || isFinishing()){
            return;
        }
        hideLoading();
        if (baseResponse != null) {
            // On success, the switch's current state is stored as confirmed. A null response
            // leaves the stored value unchanged.
            SpUtil.setBoolean(MSG_FUND_STATUS_KEY, switchButtonFund.isChecked());
            setSwitchState(switchButtonFund, switchButtonFund.isChecked());
        }
    }

    @Override
    public void showSwitchError(String errorStr) {
        if(isDestroyed() || isFinishing()){
            return;
        }
        hideLoading();
        updatingFundSwitch = true;
        // On failure, the switch reverts to the last confirmed state (true if none was stored)
        // without logging a toggle event.
        setSwitchState(switchButtonFund, SpUtil.getBoolean(MSG_FUND_STATUS_KEY, true));
        updatingFundSwitch = false;
        if (!TextUtil.isEmptyOrNull(errorStr)) {
            UiUtil.showToast(errorStr);
        }

    }

    @OnClick({R.id.iv_title_left_1, R.id.rl_checkUp, R.id.rl_clearCach, R.id.rl_open_notice})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.rl_checkUp:
                // Stays false until the update callback returns data. A tap before the check
                // finishes reports the app as up to date.
                if(!hasNewVersion){
                    UiUtil.showToast("已经是最新版本!");
                    return;
                }
                if(updateData != null){
                    UpdateDialogActivity.start(this, updateData);
                }
                break;
            case R.id.rl_clearCach: //清除缓存
                showClearCacheDialog();
                break;
            case R.id.rl_open_notice:
                UserUtils.openAppSettings();
                break;
        }
    }

    private void showClearCacheDialog(){
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setGravity(Gravity.CENTER);
        builder.setTitle(UiUtil.getString(R.string.clearCach_dialog_title ));
        builder.setMessage(UiUtil.getString(R.string.clearCach_dialog_content));
        builder.setCancelable(false);
        builder.setMessageColor(UiUtil.getColor(R.color._666));

        // The lambda's dialog parameter shadows the field, so the field is cancelled explicitly.
        builder.setNegativeButton(UiUtil.getString(R.string.cancel), (dialog, which) -> SettingActivity.this.dialog.cancel());
        builder.setPositiveButton(UiUtil.getString(R.string.sure), (dialog, which) -> {
            // 设置toast显示居中
            UiUtil.showToastWithDuration(UiUtil.getString(R.string.clearCach_success), Gravity.CENTER);
            CacheManager.clear();
            // Shows the "0M" field value, not a freshly measured size.
            tvCachNumber.setText(cacheSize); // 缓存清空后显示0M
            SettingActivity.this.dialog.cancel();
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 刷新基金要闻消息推送
     */
    public void refreshFundSwitch() {
        // Logs the starting state (112027 for on, 112028 for off) before the listener exists, so
        // this first set is not counted as a toggle.
        if (SpUtil.getBoolean(MSG_FUND_STATUS_KEY, true)) {
            TrackManager.addEvent(AppRoutes.code112027);
            setSwitchState(switchButtonFund, true);
        } else {
            TrackManager.addEvent(AppRoutes.code112028);
            setSwitchState(switchButtonFund, false);
        }
        // Each toggle made while the flag is off logs 112029 or 112030 and recolors the switch.
        switchButtonFund.setOnCheckedChangeListener((toggleButton, isChecked) -> {
            if (updatingFundSwitch) {
                return;
            }
            if (isChecked) {
                TrackManager.addEvent(AppRoutes.code112029);
                setSwitchState(switchButtonFund, true);
            } else {
                TrackManager.addEvent(AppRoutes.code112030);
                setSwitchState(switchButtonFund, false);
            }
        });
    }

    /**
     * Sets the checked state together with the back color: accent when on, _ccc when off.
     */
    public void setSwitchState(SwitchButton toggle, boolean isOpen) {
        if (isOpen) {
            toggle.setChecked(true);
            toggle.setBackColorRes(R.color.accent);
        } else {
            toggle.setChecked(false);
            toggle.setBackColorRes(R.color._ccc);
        }
    }

    private AppUpdateBean.DataBean updateData;
    private void checkForUpdate() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        showLoading();
        // A null result means there is no update: the red point is hidden and hasNewVersion is
        // false. If the views are already unbound, the loading indicator is still hidden but the
        // flags are left unchanged.
        AppUpdateManager.getInstance().checkUpdate(dataBean -> {
            hideLoading();
            if (tvRedPoint != null) {
                hasNewVersion = dataBean != null;
                tvRedPoint.setVisibility(dataBean == null ? View.GONE : View.VISIBLE);
                updateData = dataBean;
            }
        });
    }
}
