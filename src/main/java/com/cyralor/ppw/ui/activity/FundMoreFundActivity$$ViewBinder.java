package com.cyralor.ppw.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Binds the five views of FundMoreFundActivity. All are required, so bind fails if the layout
 * lacks any of these ids.
 */
public class FundMoreFundActivity$$ViewBinder<T extends FundMoreFundActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
    target.ivBack = finder.castView(view, R.id.iv_title_left_1, "field 'ivBack'");
    // Only the back icon gets a click listener. Its clicks reach onclick with rapid repeats
    // suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    // The no-data view and the divider are kept as plain View, so no cast is made.
    target.mLayoutNoDataView = view;
    view = finder.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLine'");
    target.titleDeviderLine = view;
  }

  /**
   * Nulls every bound field, so any use of them after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.ivBack = null;
    target.mLayoutNoDataView = null;
    target.titleDeviderLine = null;
  }
}
