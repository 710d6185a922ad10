package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MyWebView;

/**
 * Binds the web view, progress bar and both state containers. findRequiredView throws if an id is
 * missing, and castView checks each view's type.
 */
public class TopicProductFragment$$ViewBinder<T extends TopicProductFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.pb_loading, "field 'mLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
  }

  /**
   * Clears the bound fields once the fragment's view is torn down.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mLoadingProgressBar = null;
    target.mLayoutData = null;
    target.mLayoutNoDataView = null;
  }
}
