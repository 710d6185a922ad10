/*
 * Binds FundAllNoticeActivity's annotated fields to views found under a root view and sends
 * close-icon clicks to the activity's onclick through a debounced listener. unbind releases the
 * same set: it nulls every bound field, detaches the listener and throws if run a second time.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundAllNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private FundAllNoticeActivity target;

  /**
   * Held so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public FundAllNoticeActivity_ViewBinding(FundAllNoticeActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAllNoticeActivity_ViewBinding(final FundAllNoticeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or wrong view type throws here, so a successful bind
    // leaves no field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_close_date, "field 'tvCloseDate'", TextView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
    target.tvBuyPoint = Utils.findRequiredViewAsType(source, R.id.tv_buy_point, "field 'tvBuyPoint'", TextView.class);
    target.tvAddPoint = Utils.findRequiredViewAsType(source, R.id.tv_add_point, "field 'tvAddPoint'", TextView.class);
    target.tvBuyFeeRate = Utils.findRequiredViewAsType(source, R.id.tv_buy_fee_rate, "field 'tvBuyFeeRate'", TextView.class);
    target.tvRansomFeeRate = Utils.findRequiredViewAsType(source, R.id.tv_ransom_fee_rate, "field 'tvRansomFeeRate'", TextView.class);
    target.tvWarnPoint = Utils.findRequiredViewAsType(source, R.id.tv_warn_point, "field 'tvWarnPoint'", TextView.class);
    target.tvCutPoint = Utils.findRequiredViewAsType(source, R.id.tv_cut_point, "field 'tvCutPoint'", TextView.class);
    View view;
    // The close icon is looked up once and shared by the ivBack field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_left_1, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing skips repeated clicks arriving in quick succession before onclick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FundAllNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCloseDate = null;
    target.tvOpenDate = null;
    target.tvBuyPoint = null;
    target.tvAddPoint = null;
    target.tvBuyFeeRate = null;
    target.tvRansomFeeRate = null;
    target.tvWarnPoint = null;
    target.tvCutPoint = null;
    target.ivBack = null;
    target.mLayoutData = null;
    target.mLayoutNoDataView = null;

    // Detaching the listener lets the view drop its reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
