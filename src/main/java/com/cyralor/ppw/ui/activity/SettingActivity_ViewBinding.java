/*
 * Connects SettingActivity's layout to its fields and click handler. Each view is looked up by id
 * under a root view, cast to the field's type and stored on the activity. Four views also get a
 * listener that forwards clicks to the activity's onclick method. Those clickable views are kept
 * in this object's own fields so unbind can later detach their listeners. unbind must follow the
 * constructor exactly once: it nulls every bound field on the activity and throws if called again.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners; set in the constructor and nulled in
   * unbind.
   */
  private View viewIvTitleLeft1;
  private View viewRlClearCach;
  private View viewRlCheckUp;
  private View viewRlOpenNotice;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is missing,
    // and the typed variants also fail when the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap reaches onclick once. The clicked view is passed on, letting onclick tell the
    // four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.rlSetMsg = Utils.findRequiredViewAsType(source, R.id.rl_set_msg, "field 'rlSetMsg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_checkUp, "field 'rlCheckUp' and method 'onclick'");
    target.rlCheckUp = Utils.castView(view, R.id.rl_checkUp, "field 'rlCheckUp'", RelativeLayout.class);
    viewRlCheckUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.llFundNotice = Utils.findRequiredViewAsType(source, R.id.ll_fund_notice, "field 'llFundNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_clearCach, "field 'rlClearCach' and method 'onclick'");
    target.rlClearCach = Utils.castView(view, R.id.rl_clearCach, "field 'rlClearCach'", RelativeLayout.class);
    viewRlClearCach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.tvCachNumber = Utils.findRequiredViewAsType(source, R.id.tv_cach_number, "field 'tvCachNumber'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.switchButtonFund = Utils.findRequiredViewAsType(source, R.id.switchButton_fund, "field 'switchButtonFund'", SwitchButton.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // rl_open_notice has no field on the activity; it is bound only for its click, so its view is
    // kept here alone.
    view = Utils.findRequiredView(source, R.id.rl_open_notice, "method 'onclick'");
    viewRlOpenNotice = view;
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
    SettingActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTitleLeft1 = null;
    target.rlSetMsg = null;
    target.rlCheckUp = null;
    target.llFundNotice = null;
    target.rlClearCach = null;
    target.tvCachNumber = null;
    target.switchButton = null;
    target.switchButtonFund = null;
    target.tvVersionName = null;
    target.tvRedPoint = null;
    target.tvNotice = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity through the anonymous listeners.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewRlCheckUp.setOnClickListener(null);
    viewRlCheckUp = null;
    viewRlClearCach.setOnClickListener(null);
    viewRlClearCach = null;
    viewRlOpenNotice.setOnClickListener(null);
    viewRlOpenNotice = null;
  }
}
