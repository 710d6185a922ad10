/*
 * Connects DualSubmitSuccessActivity's fields to views in its layout and sends clicks on the title
 * icon and the audit button to the activity's onClick. The constructor resolves every field under
 * a source view and keeps the two clickable views in private fields. unbind nulls the activity
 * fields and then uses the private fields to remove their listeners. Create it once, after the
 * content view is set, and call unbind no more than once.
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

public class DualSubmitSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private DualSubmitSuccessActivity target;

  /**
   * Kept untyped only so that unbind can detach the listener even after the activity field is
   * nulled.
   */
  private View viewIvTitleLeft1;

  private View viewBtnAudit1;

  @UiThread
  public DualSubmitSuccessActivity_ViewBinding(DualSubmitSuccessActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualSubmitSuccessActivity_ViewBinding(final DualSubmitSuccessActivity target, View source
      ) {
    this.target = target;

    View view;
    // The view is found once and then cast; castView throws if the layout has a different type at
    // this id, and the untyped reference is still what gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    // Debounced so that a double tap calls onClick, and so returnToRecordList, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvHandingTime = Utils.findRequiredViewAsType(source, R.id.tv_handing_time, "field 'tvHandingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_audit1, "field 'btnAudit1' and method 'onClick'");
    target.btnAudit1 = Utils.castView(view, R.id.btn_audit1, "field 'btnAudit1'", TextView.class);
    viewBtnAudit1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DualSubmitSuccessActivity target = this.target;
    // Rejects a second unbind before it can touch listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvProductName = null;
    target.tvSerialNumber = null;
    target.tvHandingTime = null;
    target.btnAudit1 = null;
    target.llContent = null;
    target.layoutNoData = null;

    // Clearing the listeners removes the captured target reference from views that may outlive the
    // activity.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewBtnAudit1.setOnClickListener(null);
    viewBtnAudit1 = null;
  }
}
