/*
 * Screen that turns the gesture password on or off and opens the flow to change it. On start it
 * queries the server. The result caches the cipher under "key_gpsw_content" in SpUtil and sets the
 * switch and the modify row. Toggling the switch launches the modify screen (request 1001, open)
 * or the check screen (request 1004, close). The modify row launches the check screen (1002) and
 * then the modify screen (1003). onActivityResult treats a non-null data intent as completion,
 * confirms it through EasyActionManager and then updates the views.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.GesturePasswordOperateQueryBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

/**
 * 我的-手势密码-开关页
 */
public class MineGesturePasswordOpActivity extends BaseActivity {

    @BindView(R.id.switchButton)
    SwitchButton mSwitchButton;

    /**
     * Row that opens the change-password flow. It is visible only while the gesture password is
     * on.
     */
    @BindView(R.id.layoutModify)
    View mLayoutModify;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gesture_password_op;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_title)).setText("手势密码");

        loadGestureStatus();
    }

    /**
     * gpsStatus 1 means on. For example, (cipher, 1) caches the cipher, shows the row and checks
     * the switch in the accent colour, while (null, 0) clears the cache and hides the row. The
     * listener is attached here rather than in initView, so toggling the switch starts no flow
     * until the query has succeeded.
     */
    private void updateGestureState(String gpsContent, int gpsStatus) {
        SpUtil.setString("key_gpsw_content", gpsContent);
        boolean flag = gpsStatus == 1;
        mLayoutModify.setVisibility(flag ? View.VISIBLE: View.GONE);
        mSwitchButton.setChecked(flag);
        mSwitchButton.setBackColorRes(flag ? R.color.accent: R.color._ccc);
        mSwitchButton.setOnCheckedChangeListener(checkedChangeListener);
    }

    @OnClick({R.id.iv_title_left_1, R.id.layoutModify})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.layoutModify:
                intent = new Intent(this, GesturePasswordCheckActivity.class);
                // 1002 is used as both the extra and the request code. The result returns to the
                // 1002 branch of onActivityResult.
                intent.putExtra("key_intent_jump_data", 1002);
                startActivityForResult(intent, 1002);

                // 埋点
                AnalyticsManager.trackEvent("ChangeGesturePwd");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent;
        // resultCode is ignored. A non-null data intent counts as completion, and null, for
        // example after backing out, counts as cancellation.
        switch (requestCode) {
            case 1001: // 打开
                if (data != null) {
                    // The views are set to on only when the verification reports success. If it
                    // reports false, the views are left as they are.
                    EasyActionManager.verifyGesturePassword(verifySuccess -> {
                        if (verifySuccess) {
                            mSwitchButton.setChecked(true);
                            mSwitchButton.setBackColorRes(R.color.accent);
                            mLayoutModify.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // A cancelled open flow reverts the switch to off and hides the row.
                    mSwitchButton.setChecked(false);    // 恢复到变灰
                    mSwitchButton.setBackColorRes(R.color._ccc);
                    mLayoutModify.setVisibility(View.GONE);
                }
                break;
            case 1002: // 修改
                if (data != null) {
                    // Once the check has passed, the modify screen is started with extra 1001 but
                    // request code 1003. Its result therefore lands in the 1003 branch, not in the
                    // 1001 branch.
                    intent = new Intent(this, GesturePasswordModifyActivity.class);
                    intent.putExtra("key_intent_jump_data", 1001);
                    startActivityForResult(intent, 1003);
                }
                break;
            case 1003: // 修改之后
                if (data != null) {
                    EasyActionManager.verifyGesturePassword(verifySuccess -> {
                        if (verifySuccess) {
                            mSwitchButton.setChecked(true);
                            mSwitchButton.setBackColorRes(R.color.accent);
                            mLayoutModify.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            case 1004: // 关闭
                if (data != null) {
                    // The cached cipher is cleared only after the state fetch succeeds. On failure
                    // the views keep their current state.
                    EasyActionManager.fetchGesturePasswordState(success -> {
                        if (success) {
                            SpUtil.setString("key_gpsw_content", null);
                            mSwitchButton.setChecked(false);    // 变灰
                            mSwitchButton.setBackColorRes(R.color._ccc);
                            mLayoutModify.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A cancelled close flow puts the switch back to on and shows the row again.
                    mSwitchButton.setChecked(true);     // 恢复
                    mSwitchButton.setBackColorRes(R.color.accent);
                    mLayoutModify.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Analytics are recorded before the branch below, so they are sent even when no screen is
     * launched.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        // 埋点
        if (isChecked) {
            AnalyticsManager.trackEvent("OpenGesturePwd");
            TrackManager.addEvent(AppRoutes.OPEN_GESTURE_PWD);
        } else {
            AnalyticsManager.trackEvent("CloseGesturePwd");
            TrackManager.addEvent(AppRoutes.CLOSE_GESTURE_PWD);
        }

        // 开关改变，进行校验
        String sgpwd = SpUtil.getString("key_gpsw_content", null);
        // With no cached cipher and the switch turned on, a new password is set (1001). With a
        // cached cipher and the switch turned off, the old one is checked (1004). The two other
        // combinations launch nothing.
        if (TextUtils.isEmpty(sgpwd) && isChecked) { // 当前没有缓存 &&开
            Intent intent = new Intent(this, GesturePasswordModifyActivity.class);
            intent.putExtra("key_intent_jump_data", 1001);
            startActivityForResult(intent, 1001);
        } else if (!TextUtils.isEmpty(sgpwd) && !isChecked) { // 当前有缓存 &&关
            Intent intent = new Intent(this, GesturePasswordCheckActivity.class);
            intent.putExtra("key_intent_jump_data", 1004);
            startActivityForResult(intent, 1004);
        }
    };

    /**
     * On failure the request only logs and shows a toast, so the switch listener stays unattached.
     */
    private void loadGestureStatus() {
        // 手势密码的当前状态
        HttpManager.request(ApiUrls.GESTURE_PASSWORD_QUERY, null, new ResponseCallback<GesturePasswordOperateQueryBean>() {
            @Override
            public void onSuccess(GesturePasswordOperateQueryBean bean) {
                handleOperateBean(bean);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.i(TAG, "手势密码状态查询失败: " + e);
                Toast.makeText(MineGesturePasswordOpActivity.this, "手势密码状态获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            public void handleOperateBean(GesturePasswordOperateQueryBean bean) {
                // An oper of "check" with a non-empty cipher turns the screen on. "check" with an
                // empty cipher only logs, which leaves the views and the listener unset. Any other
                // oper turns the screen off and clears the cache.
                if ("check".equals(bean.getOper())) {
                    LogUtils.i(TAG, "手势密码操作：手势密码校验");
                    if (TextUtils.isEmpty(bean.getCipher())) {
                        LogUtils.i(TAG, "手势密码校验: 密码为空");
                    } else {
                        updateGestureState(bean.getCipher(), 1);
                    }
                } else {
                    updateGestureState(null, 0);
                }
            }
        });
    }

}
