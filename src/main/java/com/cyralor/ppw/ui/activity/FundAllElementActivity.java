/*
 * Shows one fund's profile rows, fetched by a presenter with the string passed in the intent extra
 * "key_intent_jump_data". init checks that extra, sets the layout to state 0 and starts the load.
 * The presenter answers through showError, which sets state 2 with a retry that reloads the same
 * string, or through showElement, which sets state 3 and fills every row. Fee rows can carry a
 * note on a second line. The parent-fund row is hidden, shown as plain text, or shown as a link to
 * FundDetailActivity. Both callbacks return early once the activity is finishing, destroyed or
 * unbound.
 */
package com.cyralor.ppw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundElementBean;
import com.cyralor.ppw.ui.helper.FundElementPresenter;
import com.cyralor.ppw.ui.helper.FundElementView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.ItemKeyWithValueView;

public class FundAllElementActivity extends BaseActivity implements FundElementView {

    @BindView(R.id.tv_register_number)
    ItemKeyWithValueView tvRegisterNumber;
    @BindView(R.id.tv_create_date)
    ItemKeyWithValueView tvCreateDate;
    @BindView(R.id.tv_investment_adviser)
    ItemKeyWithValueView tvInvestmentAdviser;
    @BindView(R.id.tv_performance_reward)
    ItemKeyWithValueView tvPerformanceReward;
    @BindView(R.id.tv_administrant)
    ItemKeyWithValueView tvAdministrant;
    @BindView(R.id.tv_custodian)
    ItemKeyWithValueView tvCustodian;
    @BindView(R.id.tv_initial_scale)
    ItemKeyWithValueView tvInitialScale;
    @BindView(R.id.tv_duration)
    ItemKeyWithValueView tvDuration;
    @BindView(R.id.tv_fund_type)
    ItemKeyWithValueView tvFundType;
    @BindView(R.id.tv_investment_strategy)
    ItemKeyWithValueView tvInvestmentStrategy;
    @BindView(R.id.tv_child_strategy)
    ItemKeyWithValueView tvChildStrategy;
    @BindView(R.id.tv_classify)
    ItemKeyWithValueView tvClassify;
    @BindView(R.id.tv_administrant_fee)
    ItemKeyWithValueView tvAdministrantFee;
    @BindView(R.id.tv_umbrella)
    ItemKeyWithValueView tvUmbrella;
    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fund_name)
    ItemKeyWithValueView tvFundName;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.tv_mother_fund)
    ItemKeyWithValueView tvMotherFund;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;

    /**
     * Created only after the intent extra passes the check in init, so it stays null when the
     * screen closes at once.
     */
    private FundElementPresenter elementPresenter;
    /**
     * Read once in init and reused by the retry listener, so a retry requests the same data.
     */
    private String jumpData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_all_element;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.fund_element);
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Finishing and returning skips presenter creation and the load; the null check in
        // onDestroy covers this path.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }
        elementPresenter = new FundElementPresenter(this);
        // The state is set to 0 before the request starts; showError later sets 2 and showElement
        // sets 3.
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
        elementPresenter.loadElement(jumpData);
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_i_know})
    public void onclick(View view) {
        switch (view.getId()) {
            // The back icon and tv_i_know both just close the screen.
            case R.id.tv_i_know:
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }

    @Override
    public void showError(String message) {
        // Callbacks can arrive after the screen is gone; tvMotherFund becomes null once the
        // bindings are cleared, so it serves as a check that the views are still bound.
        if (isFinishing() || isDestroyed() || tvMotherFund == null) {
            return;
        }
        // The retry listener only reloads with the same jumpData; the next callback sets the state
        // again.
        ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                elementPresenter.loadElement(jumpData);
            }
        });

        if (!TextUtils.isEmpty(message)) {
            // A null or empty message skips the toast, but the state change above happens
            // regardless.
            UiUtil.showToastWithDuration(message, 17);
        }
    }

    @Override
    public void showElement(FundElementBean data) {
        if (isFinishing() || isDestroyed() || tvMotherFund == null) {
            return;
        }
        // A null response or null data leaves the state unchanged, so the screen keeps whatever it
        // showed last.
        if (data == null) {
            return;
        }

        final FundElementBean.DataBean dataBean = data.getData();
        if (dataBean == null) {
            return;
        }
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);

        tvFundName.setItemValue(dataBean.getFund_name());
        tvRegisterNumber.setItemValue(dataBean.getRegister_number());
        tvCreateDate.setItemValue(dataBean.getCreate_date());
        tvInvestmentAdviser.setItemValue(dataBean.getInvestment_adviser());
        String performanceReward = dataBean.getPerformance_fee();
        String performance_fee_note = dataBean.getPerformance_fee_note();
        // Example: fee "20%" with note "over benchmark" shows "20%\nover benchmark"; with a null
        // or empty note only "20%" is shown.
        if (!TextUtil.isEmptyOrNull(performance_fee_note)) {
            performanceReward = performanceReward + "\n" + performance_fee_note;
        }
        tvPerformanceReward.setItemValue(performanceReward);
        tvAdministrant.setItemValue(dataBean.getAdministrant());
        tvCustodian.setItemValue(dataBean.getCustodian());
        tvInitialScale.setItemValue(dataBean.getInitial_scale());
        tvDuration.setItemValue(dataBean.getDuration());
        tvFundType.setItemValue(dataBean.getFund_type());
        tvInvestmentStrategy.setItemValue(dataBean.getInvestment_strategy());
        tvChildStrategy.setItemValue(dataBean.getChild_strategy());
        tvClassify.setItemValue(dataBean.getClassify());
        tvUmbrella.setItemValue(dataBean.getUmbrella());
        String administrantFee = dataBean.getManagement_fee();
        String management_fee_note = dataBean.getManagement_fee_note();
        // Same rule as the performance fee: the note goes on a second line only when it is not
        // null or empty.
        if (!TextUtil.isEmptyOrNull(management_fee_note)) {
            administrantFee = administrantFee + "\n" + management_fee_note;
        }
        tvAdministrantFee.setItemValue(administrantFee);

        final FundElementBean.DataBean.ParentFundDicBean parentFund = dataBean.getParent_fund_dic();
        // The row is hidden when there is no parent or the parent has no fund_id; otherwise it
        // shows the parent's name.
        if (parentFund == null || parentFund.getFund_id() == null) {
            tvMotherFund.setVisibility(View.GONE);
        } else {
            tvMotherFund.setVisibility(View.VISIBLE);
            tvMotherFund.setItemValue(parentFund.getFund_name());
            // Only status "1" makes the row a link in the accent colour that opens
            // FundDetailActivity with the parent's fund_id; any other status, null included, shows
            // it in _666 and not clickable.
            if ("1".equals(parentFund.getFund_status())) {
                tvMotherFund.setClickable(true);
                tvMotherFund.setValueColor(R.color.accent);
                tvMotherFund.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        jumpToActivity(FundDetailActivity.class, parentFund.getFund_id());
                    }

                });
            } else {
                tvMotherFund.setClickable(false);
                tvMotherFund.setValueColor(R.color._666);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Still null when init finished early because the extra was missing.
        if (elementPresenter != null) {
            elementPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
