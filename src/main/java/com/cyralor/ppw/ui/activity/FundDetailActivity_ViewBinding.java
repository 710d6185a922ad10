/*
 * Binds FundDetailActivity's view fields to the views found under a root view, and routes clicks
 * on the back and share title icons to onclick. unbind undoes this by clearing the fields and
 * detaching both listeners.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomScrollView;

public class FundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws instead of running twice.
   */
  private FundDetailActivity target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewShare;

  @UiThread
  public FundDetailActivity_ViewBinding(FundDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundDetailActivity_ViewBinding(final FundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "field 'ivShareBtn' and method 'onclick'");
    target.ivShareBtn = Utils.castView(view, R.id.iv_title_right_1, "field 'ivShareBtn'", ImageView.class);
    viewShare = view;
    // The debouncing listener drops repeated clicks that come in too quickly, so one tap reaches
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScrollView'", CustomScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_fund_bottom_btn, "field 'llBottom'", LinearLayout.class);
    target.llLocalContent = Utils.findRequiredViewAsType(source, R.id.ll_local_content, "field 'llLocalContent'", LinearLayout.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
    viewBack = view;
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
    FundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.llContent = null;
    target.tvTitle = null;
    target.ivShareBtn = null;
    target.mLayoutNoDataView = null;
    target.myScrollView = null;
    target.llBottom = null;
    target.llLocalContent = null;
    target.flWebview = null;
    target.mWebView = null;
    target.mLoadingProgressBar = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
