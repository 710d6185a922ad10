/*
 * Binds GoodProductActivity's views with ButterKnife: the constructor finds the title text,
 * no-data layout, data layout and refresh layout under the given root view, stores them in
 * activity fields and sends clicks of the title back button to onClickOfBtns; unbind clears the
 * four fields.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class GoodProductActivity_ViewBinding implements Unbinder {
  private GoodProductActivity target;

  @UiThread
  public GoodProductActivity_ViewBinding(final GoodProductActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = Utils.castView(view, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.refreshlayout, "field 'mRefreshLayout'", RefreshLayout.class);
    // The back button is looked up only to attach its listener and is kept in no field, so unbind
    // has nothing of it to clear.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
  }

  @Override
  public void unbind() {
    GoodProductActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mRefreshLayout = null;
  }
}
