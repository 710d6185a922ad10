package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Binds GoodProductActivity's annotated fields and its back-button click.
 */
public class GoodProductActivity$$ViewBinder<T extends GoodProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshlayout, "field 'mRefreshLayout'");
    // The back button is looked up only to attach the click listener; it has no field.
    view = finder.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    // DebouncingOnClickListener drops a second click that comes before the first one is handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickOfBtns(v);
        }
      });
  }

  /**
   * Only fields are cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mRefreshLayout = null;
  }
}
