/*
 * Butter Knife binding for MsgNoticeDetailActivity. The constructor finds the back button, the
 * title, date and content texts, the web view and the image view under the given view, which is
 * the window's decor view by default. It assigns them to the activity's fields and sends
 * back-button clicks through a debouncing listener to onclick. unbind sets every field back to
 * null and removes the click listener. The activity checks one of those cleared fields, tvTitle,
 * to ignore late presenter callbacks.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class MsgNoticeDetailActivity_ViewBinding implements Unbinder {
  private MsgNoticeDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View titleLeftView;

  @UiThread
  public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNoticeDetailActivity_ViewBinding(final MsgNoticeDetailActivity target, View source) {
    this.target = target;
    View view;
    // One lookup serves both the field and the click handler. It throws if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    // castView checks that the found view is an ImageView before it is stored in the field.
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each lookup below throws if its id is missing or the view has the wrong type, so binding
    // fails early instead of leaving null fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.ivNewsImg = Utils.findRequiredViewAsType(source, R.id.iv_newsImg, "field 'ivNewsImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeDetailActivity target = this.target;
    // target is set to null on the first unbind, so this check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    // Clearing tvTitle is what makes showMsgDetail and showError in the activity return early
    // after unbinding.
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.mWebView = null;
    target.ivNewsImg = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
