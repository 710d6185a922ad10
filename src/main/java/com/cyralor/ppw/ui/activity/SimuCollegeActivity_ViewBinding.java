/*
 * Binds SimuCollegeActivity's title, WebView and progress bar to its fields by id, and routes
 * clicks on the title's left icon to onClickOfBtns through a debounced listener. unbind, allowed
 * once, nulls those three fields and detaches the listener; the activity's null checks in its
 * WebView callbacks guard against this.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ObservableWebView;

public class SimuCollegeActivity_ViewBinding implements Unbinder {
  private SimuCollegeActivity target;

  /**
   * Held only so unbind can clear the click listener, since the icon has no field on the activity.
   */
  private View viewIvTitleLeft1;

  @UiThread
  public SimuCollegeActivity_ViewBinding(SimuCollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimuCollegeActivity_ViewBinding(final SimuCollegeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", ObservableWebView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimuCollegeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;
    target.mLoadingProgressBar = null;

    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
  }
}
