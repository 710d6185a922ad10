/*
 * Connects the annotated fields of DualAuditResultActivity to the views of its layout and routes
 * clicks on the back icon and both buttons to the activity's onClick. The constructor looks up
 * each view by id under a source view and assigns it to the target's field; for the three
 * clickable views it also keeps a reference so unbind can remove their listeners. unbind clears
 * the fields and listeners and then rejects any later call.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualAuditResultActivity_ViewBinding implements Unbinder {
  private DualAuditResultActivity target;

  /**
   * Held only so unbind can detach the click listener; views without a click handler need no such
   * reference.
   */
  private View ivTitleLeft1View;

  private View btnAudit1View;

  private View btnAudit2View;

  @UiThread
  public DualAuditResultActivity_ViewBinding(DualAuditResultActivity target) {
    // Binding to an activity searches from its window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualAuditResultActivity_ViewBinding(final DualAuditResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    ivTitleLeft1View = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast to the field type in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStatu = Utils.findRequiredViewAsType(source, R.id.iv_statu, "field 'ivStatu'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvHandingTime = Utils.findRequiredViewAsType(source, R.id.tv_handing_time, "field 'tvHandingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_audit1, "field 'btnAudit1' and method 'onClick'");
    target.btnAudit1 = Utils.castView(view, R.id.btn_audit1, "field 'btnAudit1'", TextView.class);
    btnAudit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit2, "field 'btnAudit2' and method 'onClick'");
    target.btnAudit2 = Utils.castView(view, R.id.btn_audit2, "field 'btnAudit2'", TextView.class);
    btnAudit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DualAuditResultActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the check above catches any repeated call.
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.ivStatu = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.tvProductName = null;
    target.tvSerialNumber = null;
    target.tvHandingTime = null;
    target.btnAudit1 = null;
    target.btnAudit2 = null;
    target.layoutNoData = null;
    target.llContent = null;

    // Listeners are removed through the kept view references, since the target's fields were
    // already nulled above.
    ivTitleLeft1View.setOnClickListener(null);
    ivTitleLeft1View = null;
    btnAudit1View.setOnClickListener(null);
    btnAudit1View = null;
    btnAudit2View.setOnClickListener(null);
    btnAudit2View = null;
  }
}
