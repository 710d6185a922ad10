package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * ButterKnife binder. The title icon and the search view both go to onClickOfBtns through
 * debouncing listeners, so quick repeat taps are dropped. findRequiredView fails at bind time when
 * an id is missing from the layout.
 */
public class RoadshowFragment$$ViewBinder<T extends RoadshowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<RefreshLayout>castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
    view = finder.findRequiredView(source, R.id.titleSearch, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound field is cleared; the click listeners stay on the views.
    target.mRefreshLayout = null;
  }
}
