/*
 * Shows a titled block of explanatory text about a currency fund and closes when the back arrow or
 * the confirm button is pressed. The title, the text and an explain type come from intent extras.
 * The type picks which page route is sent to TrackManager on resume and on pause, so the page-in
 * and page-out events stay paired.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;

public class CurrencyFundOtherExplainActivity extends BaseActivity {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Read once in initData and then used unchanged by onResume and onPause, so both always report
     * the same route.
     */
    private int explainType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_fund_other_explain;
    }

    @Override
    protected void initData() {
        // Without a title extra, the title view keeps whatever text the layout gave it.
        String title = getIntent().getStringExtra("KEY_CURRENCY_FUND_EXPLAIN_TITLE");
        if (!TextUtil.isEmptyOrNull(title)) {
            tvTitle.setText(title);
        }
        // The content is required: when it is missing or empty the activity finishes instead of
        // showing an empty page.
        String content = getIntent().getStringExtra("key_intent_jump_data");
        if (!TextUtil.isEmptyOrNull(content)) {
            // Newlines are turned into <br> tags before HTML parsing, because the parser would
            // otherwise fold them into spaces. For example, "a\nb" is shown on two lines.
            content = content.replace("\n", "<br>");
            tvContent.setText(HtmlUtils.fromHtml(content));
        } else {
            finish();
        }
        // The key string is used exactly as written. If the extra is absent, the default 0 sends
        // the page to the first tracking route.
        explainType = getIntent().getIntExtra("KEY_CURRENCY_FUND_EXPLAIN_TY[E", 0);

    }

    /**
     * The back arrow and the confirm button both just close the screen.
     */
    @OnClick({R.id.iv_title_left_1,
            R.id.tv_i_know})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
            case R.id.tv_i_know:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Types other than 0, 1 and 2 record no page-in event.
        switch (explainType) {
            case 0:
                TrackManager.addPageIn(AppRoutes.pageScopeInvestment);
                break;
            case 1:
                TrackManager.addPageIn(AppRoutes.pageInvestmentStrategy);
                break;
            case 2:
                TrackManager.addPageIn(AppRoutes.pageDividendPolicy);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same type-to-route mapping as onResume, so each page-in gets a matching
        // page-out.
        switch (explainType) {
            case 0:
                TrackManager.addPageOut(AppRoutes.pageScopeInvestment);
                break;
            case 1:
                TrackManager.addPageOut(AppRoutes.pageInvestmentStrategy);
                break;
            case 2:
                TrackManager.addPageOut(AppRoutes.pageDividendPolicy);
                break;
        }
    }

}
