/*
 * Connects a NewsDetailActivity to its inflated layout. The constructor finds each required view
 * by id, stores it in the activity's fields, and sends clicks on six views to the activity's
 * onclick method. The clickable views are also kept here, so unbind can null the activity's fields
 * and still detach every listener. A binding is used once: it must be built after the content view
 * exists, and unbind may run only one time.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MyWebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings were already
   * released.
   */
  private NewsDetailActivity target;

  /**
   * Each clickable view is held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View ivShareView;

  private View tvCollectBtnView;

  private View tvShareBtnView;

  private View tvApplyReportBtnView;

  private View tvCloseView;

  private View ivBackView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The window's decor view is the root of the whole hierarchy, so every id below is looked up
    // there. The activity's content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw IllegalStateException with
    // the quoted description in its message. A layout that no longer matches therefore fails right
    // here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "field 'ivShare' and method 'onclick'");
    target.ivShare = Utils.castView(view, R.id.iv_title_right_1, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset on the
    // main thread, so a quick double tap reaches onclick once. The clicked view is passed on so
    // onclick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.flWeb = Utils.findRequiredViewAsType(source, R.id.fl_web, "field 'flWeb'", FrameLayout.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect_btn, "field 'tvCollectBtn' and method 'onclick'");
    target.tvCollectBtn = Utils.castView(view, R.id.tv_collect_btn, "field 'tvCollectBtn'", TextView.class);
    tvCollectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_btn, "field 'tvShareBtn' and method 'onclick'");
    target.tvShareBtn = Utils.castView(view, R.id.tv_share_btn, "field 'tvShareBtn'", TextView.class);
    tvShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_report_btn, "field 'tvApplyReportBtn' and method 'onclick'");
    target.tvApplyReportBtn = Utils.castView(view, R.id.tv_apply_report_btn, "field 'tvApplyReportBtn'", TextView.class);
    tvApplyReportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left_txt, "field 'tvClose' and method 'onclick'");
    target.tvClose = Utils.castView(view, R.id.tv_title_left_txt, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The back icon has no field in the activity, so this binding holds the only reference, used
    // just to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second call throws here before touching the view references, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvTitle = null;
    target.mLoadingProgressBar = null;
    target.btnApply = null;
    target.ivShare = null;
    target.flWeb = null;
    target.llBottomBtn = null;
    target.tvCollectBtn = null;
    target.tvShareBtn = null;
    target.tvApplyReportBtn = null;
    target.tvClose = null;

    // Clearing each listener drops the anonymous listener, and the activity reference it holds,
    // from views that may outlive the activity.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCollectBtnView.setOnClickListener(null);
    tvCollectBtnView = null;
    tvShareBtnView.setOnClickListener(null);
    tvShareBtnView = null;
    tvApplyReportBtnView.setOnClickListener(null);
    tvApplyReportBtnView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
