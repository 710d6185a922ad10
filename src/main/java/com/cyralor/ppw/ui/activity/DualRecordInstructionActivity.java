/*
 * Presents the dual-record instructions with an agreement checkbox that controls whether the start
 * button is enabled. Tapping the row around the checkbox toggles it, and the protocol link opens
 * ProtocolActivity. Start moves on to the ID-card photo step and closes this screen.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.HtmlUtils;

public class DualRecordInstructionActivity extends BaseActivity {

    @BindView(R.id.mCheckbox)
    CheckBox mCheckbox;
    @BindView(R.id.mBtnStart)
    TextView mBtnStart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dual_record_instruction;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_title)).setText("双录认证");
        TextView mInstructionDesc = (TextView) findView(R.id.dual_instruction_desc);
        String showInstruction = "请准备<font color='#e60012'>二代身份证等有效证件</font>、<font color='#e60012'>麦克风打开</font>、建议<font color='#e60012'>WiFi环境</font>；请保证双录内容<font color='#e60012'>真实有效</font>。";
        // The font tags colour the key requirements, and HtmlUtils.fromHtml turns the markup into
        // styled text.
        mInstructionDesc.setText(HtmlUtils.fromHtml(showInstruction));
        // The button is synced once before the listener is attached, so it matches the box's first
        // state; after that every check change updates it.
        mBtnStart.setEnabled(mCheckbox.isChecked());
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBtnStart.setEnabled(isChecked);
            }
        });
    }

    @OnClick({R.id.iv_title_left_1, R.id.mLayoutCheckbox, R.id.mShowProtocol, R.id.mBtnStart})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.mLayoutCheckbox:
                // Toggling through setChecked fires the change listener, so the start button also
                // follows a tap on the row.
                mCheckbox.setChecked(!mCheckbox.isChecked());
                break;
            case R.id.mShowProtocol:
                launchWithExtra(ProtocolActivity.class, "3");
                break;
            case R.id.mBtnStart:
                if (mBtnStart.isEnabled()) {
                    launch(DualUpIDCardPhotoActivity.class);
                    // Finishing here means that pressing back on the next step does not return to
                    // this screen.
                    finish();
                }
                break;
        }
    }
}
