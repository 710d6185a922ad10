/*
 * Butter Knife binding for MineGesturePasswordOpActivity. The constructor finds the switch, the
 * modify row and the back button under the given view, which is the window's decor view by
 * default. It fills the activity's fields and sends clicks on both the row and the back button
 * through debouncing listeners to the same onClick. onClick tells the two apart by view id. unbind
 * clears the fields and both listeners, and a second call to it throws IllegalStateException.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

public class MineGesturePasswordOpActivity_ViewBinding implements Unbinder {
  private MineGesturePasswordOpActivity target;

  /**
   * Held separately from target.mLayoutModify so that unbind can still detach the listener after
   * the field has been cleared.
   */
  private View layoutModifyView;

  private View titleLeftView;

  @UiThread
  public MineGesturePasswordOpActivity_ViewBinding(MineGesturePasswordOpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGesturePasswordOpActivity_ViewBinding(final MineGesturePasswordOpActivity target, View source) {
    this.target = target;
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'mSwitchButton'", SwitchButton.class);
    View view;
    // A single lookup serves both the mLayoutModify field and the click target. If the id is
    // missing, the lookup throws with this description.
    view = Utils.findRequiredView(source, R.id.layoutModify, "field 'mLayoutModify' and method 'onClick'");
    target.mLayoutModify = view;
    layoutModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused for the back button. Its listener also calls onClick, which runs
    // onBackPressed for this id.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGesturePasswordOpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    // Both activity fields are cleared before the listeners are detached. The listeners are
    // reached through the saved view references, not through these fields.
    target.mLayoutModify = null;

    layoutModifyView.setOnClickListener(null);
    layoutModifyView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
