/*
 * Connects DebugPageActivity's bound fields and its onClick to views found under a root view. The
 * constructor looks up each view by id and stores it in the activity's field. It then wraps clicks
 * on four views in debouncing listeners that forward to target.onClick, and keeps those views so
 * unbind can detach them later. unbind clears the fields and listeners and drops its reference to
 * the activity, so it can succeed only once per instance.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DebugPageActivity_ViewBinding implements Unbinder {
  private DebugPageActivity target;

  private View viewTitleLeft;

  private View viewPelvadorUserRegister;

  private View viewPelvadorUserLogin;

  private View viewPelvadorUserUpdate;

  @UiThread
  public DebugPageActivity_ViewBinding(DebugPageActivity target) {
    // Uses the activity's decor view as the root, so the id lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugPageActivity_ViewBinding(final DebugPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view has another type.
    target.mInfoUI = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfoUI'", TextView.class);
    target.mSwitchCheckDebug = Utils.findRequiredViewAsType(source, R.id.switchCheckDebug, "field 'mSwitchCheckDebug'", SwitchCompat.class);
    target.mSwitchButtonCheckUpdate = Utils.findRequiredViewAsType(source, R.id.switchCheckUpdate, "field 'mSwitchButtonCheckUpdate'", SwitchCompat.class);
    target.mSwitchShowDebugViews = Utils.findRequiredViewAsType(source, R.id.switchShowDebugViews, "field 'mSwitchShowDebugViews'", SwitchCompat.class);
    target.switchForceShowGuidePage = Utils.findRequiredViewAsType(source, R.id.switchForceShowGuidePage, "field 'switchForceShowGuidePage'", SwitchCompat.class);
    target.switchOpenLoggerPager = Utils.findRequiredViewAsType(source, R.id.switchOpenLoggerPager, "field 'switchOpenLoggerPager'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    viewTitleLeft = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps do
    // not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pelvador_user_rigester, "method 'onClick'");
    viewPelvadorUserRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pelvador_user_login, "method 'onClick'");
    viewPelvadorUserLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pelvador_user_update, "method 'onClick'");
    viewPelvadorUserUpdate = view;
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
    DebugPageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mInfoUI = null;
    target.mSwitchCheckDebug = null;
    target.mSwitchButtonCheckUpdate = null;
    target.mSwitchShowDebugViews = null;
    target.switchForceShowGuidePage = null;
    target.switchOpenLoggerPager = null;

    // Removing each listener drops the anonymous instance that captures the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewPelvadorUserRegister.setOnClickListener(null);
    viewPelvadorUserRegister = null;
    viewPelvadorUserLogin.setOnClickListener(null);
    viewPelvadorUserLogin = null;
    viewPelvadorUserUpdate.setOnClickListener(null);
    viewPelvadorUserUpdate = null;
  }
}
