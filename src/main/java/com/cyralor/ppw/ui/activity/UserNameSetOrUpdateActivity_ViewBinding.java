/*
 * Binds UserNameSetOrUpdateActivity's three views from its layout and sends taps on the back icon
 * and the save button to its onclick. The constructor finds each required view by id, casts it
 * into the activity's field and attaches a debouncing click listener. unbind reverses this. It may
 * run only once, because the first call clears target and a second call throws.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InputEditText;

public class UserNameSetOrUpdateActivity_ViewBinding implements Unbinder {
  private UserNameSetOrUpdateActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View viewIvTitleLeft1;

  private View viewBtnSave;

  @UiThread
  public UserNameSetOrUpdateActivity_ViewBinding(UserNameSetOrUpdateActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameSetOrUpdateActivity_ViewBinding(final UserNameSetOrUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.itUserName = Utils.findRequiredViewAsType(source, R.id.it_userName, "field 'itUserName'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onclick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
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
    UserNameSetOrUpdateActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.itUserName = null;
    target.btnSave = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
