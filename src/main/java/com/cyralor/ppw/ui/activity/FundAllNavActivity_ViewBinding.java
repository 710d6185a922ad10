/*
 * Binds FundAllNavActivity's annotated fields to views found under a root view and routes clicks
 * on the close icon and the view_has_tip view to the activity's onclick. The constructor must run
 * before the activity touches any bound field; unbind reverses it by nulling the fields and
 * detaching both listeners, after which the activity's null checks on mRefreshLayout apply.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InnerBubbleLayout;

public class FundAllNavActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FundAllNavActivity target;

  private View ivBackView;

  /**
   * Kept only so unbind can detach its click listener; view_has_tip has no field on the activity.
   */
  private View viewHasTipView;

  @UiThread
  public FundAllNavActivity_ViewBinding(FundAllNavActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundAllNavActivity_ViewBinding(final FundAllNavActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Found once as a plain view so the same instance serves both the ivBack field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_left_1, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.titleDeviderLine = Utils.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLine'");
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", FrameLayout.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvFundIncomeNavExplain = Utils.findRequiredViewAsType(source, R.id.fund_income_nav_explain, "field 'tvFundIncomeNavExplain'", TextView.class);
    target.innerBubbleLayout = Utils.findRequiredViewAsType(source, R.id.innerBubbleLayout, "field 'innerBubbleLayout'", InnerBubbleLayout.class);
    view = Utils.findRequiredView(source, R.id.view_has_tip, "method 'onclick'");
    viewHasTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundAllNavActivity target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivBack = null;
    target.mLayoutNoDataView = null;
    target.titleDeviderLine = null;
    target.layoutData = null;
    target.tvIncomeTitle = null;
    target.tvFundIncomeNavExplain = null;
    target.innerBubbleLayout = null;

    // Detaching the listeners lets both views drop their reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    viewHasTipView.setOnClickListener(null);
    viewHasTipView = null;
  }
}
