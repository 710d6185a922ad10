/*
 * Binds the detail screen's layout views into the activity's fields and routes clicks on seven
 * views to the activity's single onClick handler. The two-argument constructor looks up every
 * required view under the given root, stores it on the target and attaches a debouncing listener
 * where a click is wanted. It keeps the target and each clickable view so that unbind can later
 * clear the target's fields and detach the listeners. A missing or wrongly typed view makes
 * construction throw, so the layout and these ids must stay in step.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomScrollView;
import com.cyralor.ppw.view.FundDetailItem;

/**
 * Holds the binding between one CurrencyFundDetailActivity and its views; each instance must be
 * unbound at most once.
 */
public class CurrencyFundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CurrencyFundDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same pattern applies to each
   * View field below.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewAddOptional;

  private View viewSubscribe;

  private View viewHistoryIncome;

  private View viewMoreElement;

  private View viewTelephoneCounseling;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set or the lookups will fail.
   */
  @UiThread
  public CurrencyFundDetailActivity_ViewBinding(CurrencyFundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field lookups run in source order and each throws at once if its id is absent, so a single
   * missing id stops every binding after it.
   */
  @UiThread
  public CurrencyFundDetailActivity_ViewBinding(final CurrencyFundDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has another type.
    target.tvYearProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_profit, "field 'tvYearProfit'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvFundRemark = Utils.findRequiredViewAsType(source, R.id.tv_fund_remark, "field 'tvFundRemark'", TextView.class);
    target.tvTensOfThousandsProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_tens_of_thousands_profit_title, "field 'tvTensOfThousandsProfitTitle'", TextView.class);
    target.llFundName = Utils.findRequiredViewAsType(source, R.id.ll_fund_name, "field 'llFundName'", FundDetailItem.class);
    target.llFundCode = Utils.findRequiredViewAsType(source, R.id.ll_fund_code, "field 'llFundCode'", FundDetailItem.class);
    target.llFundType = Utils.findRequiredViewAsType(source, R.id.ll_fund_type, "field 'llFundType'", FundDetailItem.class);
    target.llFundCreateDate = Utils.findRequiredViewAsType(source, R.id.ll_fund_create_date, "field 'llFundCreateDate'", FundDetailItem.class);
    target.llAssetSize = Utils.findRequiredViewAsType(source, R.id.ll_asset_size, "field 'llAssetSize'", FundDetailItem.class);
    target.llFundManager = Utils.findRequiredViewAsType(source, R.id.ll_fund_manager, "field 'llFundManager'", FundDetailItem.class);
    target.llFundCustodian = Utils.findRequiredViewAsType(source, R.id.ll_fund_custodian, "field 'llFundCustodian'", FundDetailItem.class);
    target.ll_administarnt = Utils.findRequiredViewAsType(source, R.id.ll_administarnt, "field 'll_administarnt'", FundDetailItem.class);
    target.llRateExlain = Utils.findRequiredViewAsType(source, R.id.ll_rate_exlain, "field 'llRateExlain'", FundDetailItem.class);
    target.llScopeOfInvestment = Utils.findRequiredViewAsType(source, R.id.ll_scope_of_investment, "field 'llScopeOfInvestment'", FundDetailItem.class);
    target.llInvestmentStrategy = Utils.findRequiredViewAsType(source, R.id.ll_investment_strategy, "field 'llInvestmentStrategy'", FundDetailItem.class);
    target.llDividendPolicy = Utils.findRequiredViewAsType(source, R.id.ll_dividend_policy, "field 'llDividendPolicy'", FundDetailItem.class);
    // Clickable views take two steps: find the plain View, then cast it for the field, so the same
    // object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "field 'ivTitleRight1' and method 'onClick'");
    target.ivTitleRight1 = Utils.castView(view, R.id.iv_title_right_1, "field 'ivTitleRight1'", ImageView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.customScrollView = Utils.findRequiredViewAsType(source, R.id.customScrollView, "field 'customScrollView'", CustomScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_optional, "field 'tvAddOptional' and method 'onClick'");
    target.tvAddOptional = Utils.castView(view, R.id.tv_add_optional, "field 'tvAddOptional'", TextView.class);
    viewAddOptional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe_Btn, "field 'tvSubscribeBtn' and method 'onClick'");
    target.tvSubscribeBtn = Utils.castView(view, R.id.tv_subscribe_Btn, "field 'tvSubscribeBtn'", TextView.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout's no-data container lands in the field llNoDate.
    target.llNoDate = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'llNoDate'", LinearLayout.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history_income, "field 'llHistoryIncome' and method 'onClick'");
    target.llHistoryIncome = Utils.castView(view, R.id.ll_history_income, "field 'llHistoryIncome'", RelativeLayout.class);
    viewHistoryIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRecordsMore = Utils.findRequiredViewAsType(source, R.id.ll_records_more, "field 'llRecordsMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more_element, "field 'btnMoreElement' and method 'onClick'");
    target.btnMoreElement = Utils.castView(view, R.id.btn_more_element, "field 'btnMoreElement'", TextView.class);
    viewMoreElement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, with no cast, because the field is declared as View.
    target.viewManagerMask = Utils.findRequiredView(source, R.id.view_manager_mask, "field 'viewManagerMask'");
    // No field receives this view, so viewTelephoneCounseling is the only reference that lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_telephone_counseling, "method 'onClick'");
    viewTelephoneCounseling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners; subclasses that override it must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrencyFundDetailActivity target = this.target;
    // A second call finds target already null and fails, which exposes double-unbind bugs instead
    // of hiding them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding still
    // counts as released.
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree, so views touched
    // after unbind will cause a NullPointerException.
    target.tvYearProfit = null;
    target.tvTotalProfit = null;
    target.tvFundRemark = null;
    target.tvTensOfThousandsProfitTitle = null;
    target.llFundName = null;
    target.llFundCode = null;
    target.llFundType = null;
    target.llFundCreateDate = null;
    target.llAssetSize = null;
    target.llFundManager = null;
    target.llFundCustodian = null;
    target.ll_administarnt = null;
    target.llRateExlain = null;
    target.llScopeOfInvestment = null;
    target.llInvestmentStrategy = null;
    target.llDividendPolicy = null;
    target.ivTitleLeft1 = null;
    target.ivTitleRight1 = null;
    target.tvTitle = null;
    target.smartRefresh = null;
    target.customScrollView = null;
    target.llBottom = null;
    target.tvAddOptional = null;
    target.tvSubscribeBtn = null;
    target.llNoDate = null;
    target.tvFundName = null;
    target.llHistoryIncome = null;
    target.llRecordsMore = null;
    target.btnMoreElement = null;
    target.viewManagerMask = null;

    // Listeners are removed from the stored views rather than the target's fields, because those
    // fields are already null by this point and one view never had a field.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAddOptional.setOnClickListener(null);
    viewAddOptional = null;
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewHistoryIncome.setOnClickListener(null);
    viewHistoryIncome = null;
    viewMoreElement.setOnClickListener(null);
    viewMoreElement = null;
    viewTelephoneCounseling.setOnClickListener(null);
    viewTelephoneCounseling = null;
  }
}
