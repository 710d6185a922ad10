/*
 * Wires the back arrow and the add-group button of OptionAnalysisHistoryActivity to its onClick
 * method through debounced listeners. No activity fields are assigned, because that activity finds
 * its views itself with findView. The constructor keeps each button so unbind can remove its
 * listener. unbind clears everything once and throws on a second call.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * 期权分析-> 分组列表界面  --> 弹出窗，提示长按删除历史记录和，添加分组按钮
 *
 */

public class OptionAnalysisHistoryActivity_ViewBinding implements Unbinder {
  private OptionAnalysisHistoryActivity activity;

  private View leftButton;
  private View addGroupButton;

  @UiThread
  public OptionAnalysisHistoryActivity_ViewBinding(OptionAnalysisHistoryActivity activity) {
    // The window's decor view serves as the search root when no source view is given.
    this(activity, activity.getWindow().getDecorView());
  }
  @UiThread
  public OptionAnalysisHistoryActivity_ViewBinding(final OptionAnalysisHistoryActivity activity, View source) {
    this.activity = activity;

    View view;
    // A missing view id makes binding fail at once with an error naming onClick.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    leftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_group, "method 'onClick'");
    addGroupButton = view;
    // Both buttons forward to the same onClick, which tells them apart by view id. The debouncing
    // listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAnalysisHistoryActivity target = activity;
    // A null activity means bindings were already cleared, so a repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Removing the listeners drops the buttons' references to the activity held by the anonymous
    // classes.
    leftButton.setOnClickListener(null);
    leftButton = null;
      addGroupButton.setOnClickListener(null);
    addGroupButton = null;
  }
}
