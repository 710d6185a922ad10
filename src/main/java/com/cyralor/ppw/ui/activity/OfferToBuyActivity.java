/*
 * Shows the terms returned by OfferToBuyPresenter as rows of key/value views. initViewAndData
 * reads the jump-data string from the intent, closes the screen when it is empty, and otherwise
 * asks the presenter to load it. The presenter answers through showOfferToBuy or showError from
 * OfferToBuyView. An error offers a retry that reloads with the same jumpData, and onDestroy
 * passes cleanup on to the presenter.
 */
package com.cyralor.ppw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OfferToBuyBean;
import com.cyralor.ppw.ui.helper.OfferToBuyPresenter;
import com.cyralor.ppw.ui.helper.OfferToBuyView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.ItemKeyWithValueView;

public class OfferToBuyActivity extends BaseActivity implements OfferToBuyView {
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_close_date) ItemKeyWithValueView tvCloseDate;
  @BindView(R.id.tv_open_date) ItemKeyWithValueView tvOpenDate;
  @BindView(R.id.tv_buy_point) ItemKeyWithValueView tvBuyPoint;
  @BindView(R.id.tv_add_point) ItemKeyWithValueView tvAddPoint;
  @BindView(R.id.tv_buy_fee_rate) ItemKeyWithValueView tvBuyFeeRate;
  @BindView(R.id.tv_ransom_fee_rate) ItemKeyWithValueView tvRansomFeeRate;
  @BindView(R.id.tv_warn_point) ItemKeyWithValueView tvWarnPoint;
  @BindView(R.id.tv_cut_point) ItemKeyWithValueView tvCutPoint;
  @BindView(R.id.ll_date) LinearLayout llDate;
  @BindView(R.id.tv_i_know) TextView tvIKnow;
  @BindView(R.id.layout_data) View mLayoutData;
  @BindView(R.id.layout_no_data) View mLayoutNoDataView;
  private OfferToBuyPresenter presenter;
  /**
   * Kept so the retry listener in showError can repeat the exact same request.
   */
  private String jumpData;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fund_offer_to_buy;
  }

  @Override
  protected void initViewAndData() {
    tvTitle.setText(R.string.title_offer_to_buy);
    jumpData = getIntent().getStringExtra("key_intent_jump_data");
    if (TextUtil.isEmptyOrNull(jumpData)) {
      finish();
      // Returning here leaves presenter null, which is why onDestroy checks it.
      return;
    }
    presenter = new OfferToBuyPresenter(this);
    ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
    presenter.loadOfferToBuy(jumpData);
  }

  @OnClick({R.id.iv_title_left_1, R.id.tv_i_know}) public void onclick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_left_1:
      case R.id.tv_i_know:
        finish();
        break;
    }
  }

  @Override
  public void showError(String errMsg) {
    // Callbacks can arrive after the screen starts closing, or after unbind has nulled the bound
    // views. A null mLayoutData is how the second case shows up, and both cases skip all view
    // work.
    if (isFinishing() || isDestroyed() || mLayoutData == null) return;
    ViewUtils.showStateWithRetry(
        2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            presenter.loadOfferToBuy(jumpData);
          }
        });
    // The retry state is shown even without a message; the toast appears only for non-empty text.
    if (!TextUtils.isEmpty(errMsg)) {
      UiUtil.showToast(errMsg);
    }
  }

  @Override
  public void showOfferToBuy(OfferToBuyBean bean) {
    // A response without its data object is ignored, and whatever state was shown before stays on
    // screen.
    if (isFinishing() || isDestroyed() || mLayoutData == null || bean == null || bean.getData() == null) return;
    ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
    OfferToBuyBean.DataBean data = bean.getData();
    tvCloseDate.setItemValue(data.getClose_date());
    tvOpenDate.setItemValue(data.getOpen_date());
    tvBuyPoint.setItemValue(data.getBuy_point());
    tvAddPoint.setItemValue(data.getAdd_point());
    String buy_fee_rate = data.getBuy_fee_rate();
    // A non-empty note goes on its own line under the rate: rate "1.5%" with note "per year" gives
    // "1.5%\nper year". An empty or null note leaves the rate as it is.
    if (!TextUtil.isEmptyOrNull(data.getBuy_fee_rate_note())) {
      buy_fee_rate = buy_fee_rate + "\n" + data.getBuy_fee_rate_note();
    }
    tvBuyFeeRate.setItemValue(buy_fee_rate);
    String ransom_fee_rate = data.getRansom_fee_rate();
    if (!TextUtil.isEmptyOrNull(data.getRansom_fee_rate_note())) {
      ransom_fee_rate = ransom_fee_rate + "\n" + data.getRansom_fee_rate_note();
    }
    tvRansomFeeRate.setItemValue(ransom_fee_rate);
    tvWarnPoint.setItemValue(data.getWarn_point());
    tvCutPoint.setItemValue(data.getCut_point());
  }

  /**
   * The back icon also triggers onclick, so a tap reaches finish through both methods.
   */
  @OnClick({ R.id.iv_title_left_1 }) public void onClickOfBtns(View view) {
    finish();
  }

  @Override
  protected void onDestroy() {
    if (presenter != null) {
      presenter.onDestroy();
    }
    super.onDestroy();
  }
}
