package com.cyralor.ppw.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.AccountAuditStatusBean;
import com.cyralor.ppw.event.SwitchFragmentEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

/**
 * 功能：用户被封号与被停号时的提示对话框
 */
public class BanStopDialogActivity extends Activity implements View.OnClickListener {

    /**
     * Values expected in the intent extra; a missing extra reads as 0, which finishes the
     * activity.
     */
    public static final int TYPE_BAN = 1;
    public static final int TYPE_STOP = 2;

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnKnow;
    private TextView btnCall;
    private int dialogType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_stop_dialog);
        dialogType = getIntent().getIntExtra("key_intent_jump_data", 0);
        if (dialogType == 0) {
            finish();
        }
        setFinishOnTouchOutside(false);
        ivIcon = findViewById(R.id.icon);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        btnKnow = findViewById(R.id.btnIKnow);
        btnCall = findViewById(R.id.btnCall);
        btnKnow.setOnClickListener(this);
        btnCall.setOnClickListener(this);

        // Read before the branch, though only the stop branch uses it.
        AccountAuditStatusBean.DataBean mStatusBean = UserState.getBanStopData();
        if (dialogType == TYPE_BAN) {
            ivIcon.setImageResource(R.drawable.icon_warn_red);
            tvTitle.setText("封号提示");
            tvContent.setText(UiUtil.getString(R.string.warning_ban_account_content));
        } else if (dialogType == TYPE_STOP && mStatusBean.getError_code() == 4082
                && !TextUtil.isEmptyOrNull(mStatusBean.getError_message())) {
            ivIcon.setImageResource(R.drawable.icon_warn_yellow);
            tvTitle.setText("停号提示");
            String errorMsg = mStatusBean.getError_message();
            // The server's error message is filled into the warning_stop_im_content template.
            String formatString = TextUtil.formatString(UiUtil.getString(R.string.warning_stop_im_content), errorMsg);
            tvContent.setText(formatString);
        } else {
            finish();
        }
        // The account audit status is requested on every creation, including the branches that
        // already called finish.
        EasyActionManager.queryAccountAuditStatus();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键，不允许通过返回键关闭该对话框
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the dialog for good rather than keeping it in the back
        // stack.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCall:
                finish();
                // The dialog goes on the activity MyApp reports as on top, because this one is
                // already finishing.
                DialogHelper.showServiceCallDialog(MyApp.getInstance().getTopActivity());
                break;

            case R.id.btnIKnow:
                finish();
                UserUtils.logout();

                // When a login screen is on top, navigation is left alone. Otherwise page index 0
                // is set, the home-fragment event is posted, and every activity except the root is
                // finished.
                Activity activity = MyApp.getInstance().getTopActivity();
                if (!(activity instanceof LoginActivity) && !(activity instanceof LoginSetOrInputPwdActivity) &&
                        !(activity instanceof LoginCheckCodeActivity)) {
                    PageState.setPageIndex(0);
                    EventManager.post(new SwitchFragmentEvent("FRAGMENT_MAIN_HOME"));
                    MyApp.getInstance().finishAllActivitiesExceptRoot();
                }
                break;
        }
    }
}
