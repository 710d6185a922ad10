/*
 * Shows one of several agreement texts, chosen by the string extra "key_intent_jump_data", and
 * sets the title and HTML content to match. Both the back icon and the agree button leave the
 * screen through onBackPressed.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_agreen)
    TextView btnAgreen;
    @BindView(R.id.tv_protocol_title)
    TextView tvProtocolTitle;
    /**
     * Codes compared against the intent extra. Any value other than 0, 1 or 2, TYPE_DUAL included,
     * reaches the final branch.
     */
    public static final String TYPE_SETTING = "0";
    public static final String TYPE_USER = "1";
    public static final String TYPE_CERTIFICATE = "2";
    public static final String TYPE_DUAL = "3";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("key_intent_jump_data");
        // With no type, the screen stays open and shows whatever the layout itself defines.
        if (TextUtil.isEmptyOrNull(type)) {
            return;
        }

        // The extra heading is hidden first and shown again only in the last branch, so it appears
        // for no other type.
        tvProtocolTitle.setVisibility(View.GONE);
        if (type.equals(TYPE_USER)) {
            tvTitle.setText(R.string.protocol_user_title);
            tvContent.setText(HtmlUtils.fromHtml(getResources().getString(R.string.protocol)));
        } else if (type.equals(TYPE_SETTING)) {
            tvTitle.setText(R.string.protocol_settting_title);
            tvContent.setText(HtmlUtils.fromHtml(getResources().getString(R.string.protocol)));
        } else if (type.equals(TYPE_CERTIFICATE)) {
            tvTitle.setText(R.string.protocol_certificate_title);
            tvContent.setText(HtmlUtils.fromHtml(getResources().getString(R.string.certificate)));
        } else {
            // Only this branch shows the second heading above the content, with a newline between
            // its two parts.
            tvTitle.setText(R.string.dualrecord_protocol);
            tvProtocolTitle.setVisibility(View.VISIBLE);
            tvProtocolTitle.setText("示例机构 \n 双录用户服务协议");
            tvContent.setText(HtmlUtils.fromHtml(getResources().getString(R.string.dual_protocol)));
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.btn_agreen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.btn_agreen:
                onBackPressed();
                break;
        }
    }
}
