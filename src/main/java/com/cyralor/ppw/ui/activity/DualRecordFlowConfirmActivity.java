/*
 * Shows a confirmation screen in the dual-record flow: the back button closes it and the start
 * button asks for microphone and camera permissions through SplashAuthUI. The permission result
 * arrives in onActivityResult, which opens DualRecordVideoConfirmActivity only when the
 * permissions were granted.
 */
package com.cyralor.ppw.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.elrilor.splashpermissionsauth.SplashAuthUI;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;

public class DualRecordFlowConfirmActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dual_record_flow_confirm;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_title)).setText("风险确认(3/5)");
    }

    @OnClick({R.id.iv_title_left_1, R.id.mBtnStart})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.mBtnStart:
                // request audio and camera permissions, result comes back with request code 110
                SplashAuthUI.requestPermissions(this, 110, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the permission request started by the start button is handled. Any other request
        // code, or a result other than RESULT_OK, leaves this screen open and launches nothing.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                launch(DualRecordVideoConfirmActivity.class);
            }
        }
    }
}
