/*
 * Shows a fund's notice details: open and close dates, buy and add points, buy and ransom fee
 * rates, and warn and cut points. initData reads the jump data from the intent and either closes
 * the screen when it is missing or applies state 0 and asks a FundNoticePresenter to load the
 * notice. The presenter reports back through showNotice or showError, and each retry from the
 * error state calls loadNotice again with the same jump data.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundNoticeBean;
import com.cyralor.ppw.ui.helper.FundNoticePresenter;
import com.cyralor.ppw.ui.helper.FundNoticeView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

public class FundAllNoticeActivity extends BaseActivity implements FundNoticeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;
    @BindView(R.id.tv_buy_point)
    TextView tvBuyPoint;
    @BindView(R.id.tv_add_point)
    TextView tvAddPoint;
    @BindView(R.id.tv_buy_fee_rate)
    TextView tvBuyFeeRate;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R.id.tv_ransom_fee_rate)
    TextView tvRansomFeeRate;
    @BindView(R.id.tv_warn_point)
    TextView tvWarnPoint;
    @BindView(R.id.tv_cut_point)
    TextView tvCutPoint;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    /**
     * Created only when jump data exists, which is why onDestroy checks for null.
     */
    private FundNoticePresenter presenter;
    @BindView(R.id.tv_close_date)
    TextView tvCloseDate;
    private String jumpData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_all_notice;
    }

    @Override
    protected void initData() {
        // Title and close icon are set before the jump data check, so they are in place even on
        // the path that finishes at once.
        tvTitle.setText(R.string.fund_notice);
        ivBack.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
        } else {
            presenter = new FundNoticePresenter(this);
            // State 0 is applied before the request; showNotice or showError later replace it with
            // state 3 or 2.
            ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
            presenter.loadNotice(jumpData);
        }
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Any failure swaps the content for state 2 with a retry, whatever was shown before; the
        // toast appears only for a non-empty message.
        if (!TextUtil.isEmptyOrNull(error)) {
            UiUtil.showToast(error);
        }
        ViewUtils.showStateWithRetry(
                2,
                mLayoutNoDataView,
                mLayoutData,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.loadNotice(jumpData);
                    }
                });

    }

    @Override
    public void showNotice(FundNoticeBean bean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // State 3 is applied even when bean is null, in which case the text views keep whatever
        // text they already had.
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        if (bean != null) {
            FundNoticeBean.NoticeBean notice = bean.getNotice();
            // Each text view gets the matching field of the nested notice object, one to one.
            tvCloseDate.setText(notice.getClose_date());
            tvOpenDate.setText(notice.getOpen_date());
            tvBuyPoint.setText(notice.getBuy_point());
            tvAddPoint.setText(notice.getAdd_point());
            tvBuyFeeRate.setText(notice.getBuy_fee_rate());
            tvRansomFeeRate.setText(notice.getRansom_fee_rate());
            tvWarnPoint.setText(notice.getWarn_point());
            tvCutPoint.setText(notice.getCut_point());
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
