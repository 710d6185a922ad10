/*
 * Butter Knife binder for the email screen. It finds the back icon, the email input and the save
 * button, and routes clicks on the back icon and save button to the activity's onclick through
 * debounced listeners. unbind clears the fields and listeners, and rejects a second call.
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

public class EmailSetOrUpdateActivity_ViewBinding implements Unbinder {
  private EmailSetOrUpdateActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewTitleLeft1;

  private View viewSave;

  @UiThread
  public EmailSetOrUpdateActivity_ViewBinding(EmailSetOrUpdateActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailSetOrUpdateActivity_ViewBinding(final EmailSetOrUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or has the wrong type, and the message names the
    // field and handler.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The input has no click binding, so it is only found and cast.
    target.itEmail = Utils.findRequiredViewAsType(source, R.id.it_email, "field 'itEmail'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onclick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewSave = view;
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
    EmailSetOrUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.itEmail = null;
    target.btnSave = null;

    viewTitleLeft1.setOnClickListener(null);
    viewTitleLeft1 = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
