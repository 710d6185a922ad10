/*
 * Finds a ProtocolActivity's views by id, stores them in its fields and sends clicks on the
 * title-left image and the agree button to its one onClick(View). The two-argument constructor
 * does the binding. unbind() undoes it by nulling each field and detaching both listeners, and it
 * may run only once.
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

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept so unbind() can detach the click listener it set here.
   */
  private View viewTitleLeft;

  private View viewAgree;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // The window's decor view is the root of the whole hierarchy, so the activity's content must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout error fails at bind time and not
    // at the first tap.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agreen, "field 'btnAgreen' and method 'onClick'");
    // The agree control is stored as a TextView, so the layout may use any TextView subclass for
    // it.
    target.btnAgreen = Utils.castView(view, R.id.btn_agreen, "field 'btnAgreen'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProtocolTitle = Utils.findRequiredViewAsType(source, R.id.tv_protocol_title, "field 'tvProtocolTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // Clearing target first makes it the "still bound" flag, so a second call throws instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnAgreen = null;
    target.tvProtocolTitle = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
