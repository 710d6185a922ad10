/*
 * Routes taps on the two buttons of RegisterSuccessTipActivity to its onClick and removes those
 * listeners on unbind. No activity fields are bound, so the listeners and the two saved views are
 * all that unbind must release. Construct it after the layout is set and call unbind at most once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RegisterSuccessTipActivity_ViewBinding implements Unbinder {
  private RegisterSuccessTipActivity target;

  private View viewTvGoAuth;

  private View viewTvNotAuth;

  @UiThread
  public RegisterSuccessTipActivity_ViewBinding(RegisterSuccessTipActivity target) {
    // Searches the whole window from the decor view, so the two button ids must already be in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessTipActivity_ViewBinding(final RegisterSuccessTipActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since this id has no field; a missing id throws
    // IllegalStateException with that text.
    view = Utils.findRequiredView(source, R.id.tv_go_auth, "method 'onClick'");
    viewTvGoAuth = view;
    // Both listeners drop repeated taps that come in too quickly and call the same onClick, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_auth, "method 'onClick'");
    viewTvNotAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessTipActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clears each listener and drops the saved view, so nothing holds the views after unbind.
    viewTvGoAuth.setOnClickListener(null);
    viewTvGoAuth = null;
    viewTvNotAuth.setOnClickListener(null);
    viewTvNotAuth = null;
  }
}
