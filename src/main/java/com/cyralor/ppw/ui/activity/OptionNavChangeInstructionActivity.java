/*
 * Static explanation of how net value changes are computed. It fills the title and an HTML
 * description, and closes on either the close icon or the bottom confirm layout. It reports the
 * page's start to TrackManager in onResume and its end in onPause.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.HtmlUtils;

public class OptionNavChangeInstructionActivity extends BaseActivity {

    @BindView(R.id.tv_content_desc)
    TextView tvContentDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_nav_change_instruction;
    }

    @Override
    protected void initData() {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText("净值变动说明");

        // HtmlUtils.fromHtml turns the font tag into coloured text, so the phrase for accumulated
        // net value is highlighted in the description.
        tvContentDesc.setText(HtmlUtils.fromHtml("为了能够准确的反应基金产品的收益情况，" +
                "所有的净值变动将基于产品<font color='#e60012'>累计净值</font>来计算。计算公式如下："));
    }

    @OnClick({R.id.iv_title_left_1,R.id.mLayoutBottomIKnow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
            case R.id.mLayoutBottomIKnow:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The matching trackEnd in onPause uses the same route code, so the two calls bracket the
        // time the page is in the foreground.
        TrackManager.track(AppRoutes.pageNetValueChange);
        super.onResume();
    }

    @Override
    protected void onPause() {
        TrackManager.trackEnd(AppRoutes.pageNetValueChange);
        super.onPause();
    }
}
