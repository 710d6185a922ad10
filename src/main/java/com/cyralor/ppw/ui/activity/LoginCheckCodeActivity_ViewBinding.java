/*
 * The six fields are found and type-checked in one step by findRequiredViewAsType, so a missing id
 * or a wrong view type fails the bind. The two clickable views have no activity fields; they are
 * kept in private fields here only so unbind can remove their listeners. Unbinding twice throws.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CheckCodePaneView;
import com.cyralor.ppw.view.CountdownButton;

/**
 * Binds LoginCheckCodeActivity's fields and sends the back and close buttons to onClick.
 */
public class LoginCheckCodeActivity_ViewBinding implements Unbinder {
  private LoginCheckCodeActivity target;

  /**
   * Held only so unbind can clear this view's click listener.
   */
  private View viewIvBack;

  private View viewIvLoginClosePage;

  @UiThread
  public LoginCheckCodeActivity_ViewBinding(LoginCheckCodeActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCheckCodeActivity_ViewBinding(final LoginCheckCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoginAdTip = Utils.findRequiredViewAsType(source, R.id.login_ad_tip, "field 'tvLoginAdTip'", TextView.class);
    target.checkCodePaneView = Utils.findRequiredViewAsType(source, R.id.checkCodePaneView, "field 'checkCodePaneView'", CheckCodePaneView.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", CountdownButton.class);
    target.btnNextOrLogin = Utils.findRequiredViewAsType(source, R.id.btn_next_or_login, "field 'btnNextOrLogin'", TextView.class);
    target.tvCodeErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_code_error_tip, "field 'tvCodeErrorTip'", TextView.class);
    target.tvSendCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_send_code_tip, "field 'tvSendCodeTip'", TextView.class);
    // The back button has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close_page, "method 'onClick'");
    viewIvLoginClosePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginCheckCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.tvLoginAdTip = null;
    target.checkCodePaneView = null;
    target.btnGetCode = null;
    target.btnNextOrLogin = null;
    target.tvCodeErrorTip = null;
    target.tvSendCodeTip = null;

    // The listeners capture the activity, so removing them stops the views from holding it after
    // unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvLoginClosePage.setOnClickListener(null);
    viewIvLoginClosePage = null;
  }
}
