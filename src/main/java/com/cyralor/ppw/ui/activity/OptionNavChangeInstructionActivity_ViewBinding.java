/*
 * Binds the instruction activity's description field and sends clicks from the close icon and the
 * bottom layout to its onClick; unbind reverses both steps.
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

public class OptionNavChangeInstructionActivity_ViewBinding implements Unbinder {
  private OptionNavChangeInstructionActivity target;

  private View viewIvTitleLeft1;

  private View viewLayoutBottomIKnow;

  @UiThread
  public OptionNavChangeInstructionActivity_ViewBinding(OptionNavChangeInstructionActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionNavChangeInstructionActivity_ViewBinding(
      final OptionNavChangeInstructionActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup throw, and the message names the field or
    // method that needed the view.
    target.tvContentDesc = Utils.findRequiredViewAsType(source, R.id.tv_content_desc, "field 'tvContentDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutBottomIKnow, "method 'onClick'");
    viewLayoutBottomIKnow = view;
    // The bottom layout gets the same debounced listener as the close icon, so both buttons reach
    // finish through the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionNavChangeInstructionActivity target = this.target;
    // target is nulled before cleanup, so calling unbind twice throws rather than working on views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentDesc = null;

    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewLayoutBottomIKnow.setOnClickListener(null);
    viewLayoutBottomIKnow = null;
  }
}
