/*
 * Shows a currency fund's fee rates from a JSON intent extra. initData sets the title, parses
 * "key_intent_jump_data" into a RateDicBean, and closes the screen if the extra is empty or does
 * not parse. showFeeValues then fills six key-value rows, each shown only when its rate string is
 * non-empty, so a missing rate hides its row instead of leaving a blank. The back icon and the
 * acknowledge text both just close the screen, while onResume and onPause report page entry and
 * exit for the rate description route.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CurrencyFundInfoBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ItemKeyWithValueView;

/**
 * 货币基金费率说明
 */
public class CurrencyFundRateExplainActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_management_fee)
    ItemKeyWithValueView tvManagementFee;
    @BindView(R.id.tv_hosting_fees)
    ItemKeyWithValueView tvHostingFees;
    @BindView(R.id.tv_sales_service_rate)
    ItemKeyWithValueView tvSalesServiceRate;
    @BindView(R.id.tv_maximum_subscription_rate)
    ItemKeyWithValueView tvMaximumSubscriptionRate;
    @BindView(R.id.tv_maximum_buy_rate)
    ItemKeyWithValueView tvMaximumBuyRate;
    @BindView(R.id.tv_highest_redemption_rate)
    ItemKeyWithValueView tvHighestRedemptionRate;
    /**
     * Parsed fee data, set once in initData before showFeeValues reads it.
     */
    private CurrencyFundInfoBean.DataBean.InformationDicBean.RateDicBean rateDic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_fund_rate_explain;
    }

    @Override
    protected void initData() {
        // The title is set before the extra is checked, so it is already in place even if the
        // screen closes at once.
        tvTitle.setText(UiUtil.getString(R.string.currency_detail_rate_exlain));
        String key_intent_jump_data = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(key_intent_jump_data)) {
            finish();
            return;
        }
        // A null result covers JSON that cannot be parsed into the bean; the screen then closes
        // rather than showing empty rows.
        rateDic = JsonManager.fromJson(key_intent_jump_data, CurrencyFundInfoBean.DataBean.InformationDicBean.RateDicBean.class);
        if (rateDic == null) {
            finish();
            return;
        }
        showFeeValues();
    }

    // 显示费率
    private void showFeeValues() {
        // Every block here sets the value before making the row visible, and uses GONE so hidden
        // rows take up no space. The same pattern repeats for each of the six getters.
        String trust = rateDic.getManagementfee_trust();
        if (TextUtil.isEmptyOrNull(trust)) {
            tvManagementFee.setVisibility(View.GONE);
        } else {
            tvManagementFee.setItemValue(trust);
            tvManagementFee.setVisibility(View.VISIBLE);
        }
        String bank = rateDic.getManagementfee_bank();
        if (TextUtil.isEmptyOrNull(bank)) {
            tvHostingFees.setVisibility(View.GONE);
        } else {
            tvHostingFees.setItemValue(bank);
            tvHostingFees.setVisibility(View.VISIBLE);
        }
        String salService = rateDic.getSale_service_fee();
        if (TextUtil.isEmptyOrNull(salService)) {
            tvSalesServiceRate.setVisibility(View.GONE);
        } else {
            tvSalesServiceRate.setItemValue(salService);
            tvSalesServiceRate.setVisibility(View.VISIBLE);
        }
        String subscription = rateDic.getSubscription_fee();
        if (TextUtil.isEmptyOrNull(subscription)) {
            tvMaximumSubscriptionRate.setVisibility(View.GONE);
        } else {
            tvMaximumSubscriptionRate.setItemValue(subscription);
            tvMaximumSubscriptionRate.setVisibility(View.VISIBLE);
        }
        String apply = rateDic.getApply_fee();
        if (TextUtil.isEmptyOrNull(apply)) {
            tvMaximumBuyRate.setVisibility(View.GONE);
        } else {
            tvMaximumBuyRate.setItemValue(apply);
            tvMaximumBuyRate.setVisibility(View.VISIBLE);
        }
        String redemption = rateDic.getRedemption_fee();
        if (TextUtil.isEmptyOrNull(redemption)) {
            tvHighestRedemptionRate.setVisibility(View.GONE);
        } else {
            tvHighestRedemptionRate.setItemValue(redemption);
            tvHighestRedemptionRate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the title back icon and the acknowledge text close the screen.
     */
    @OnClick({R.id.iv_title_left_1, R.id.tv_i_know})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.tv_i_know:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-in is reported on every resume and matched by a page-out in onPause, so one visit
        // can produce several pairs.
        TrackManager.addPageIn(AppRoutes.pageRateDescription);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.pageRateDescription);
    }
}
