/*
 * Binds FundMoreFundActivity's views with ButterKnife: the constructor finds the title text,
 * refresh layout, back button, no-data layout and title divider under the given root view, stores
 * each in an activity field and sends back-button clicks to onclick; unbind sets all five fields
 * back to null.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class FundMoreFundActivity_ViewBinding implements Unbinder {
  private FundMoreFundActivity target;

  @UiThread
  public FundMoreFundActivity_ViewBinding(final FundMoreFundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    // castView checks the found view against RefreshLayout, so a different view type under this id
    // fails at bind time, naming the quoted field.
    target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_left_1, "field 'ivBack'", ImageView.class);
    // The debouncing listener drops clicks in quick succession, so a double tap calls onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The no-data layout and divider are kept as plain View, so they need no cast.
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLine'");
    target.titleDeviderLine = view;
  }

  @Override
  public void unbind() {
    FundMoreFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.ivBack = null;
    target.mLayoutNoDataView = null;
    target.titleDeviderLine = null;
  }
}
