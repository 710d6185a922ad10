/*
 * Connects a RegistGetCheckcodeFragment to its inflated layout. The constructor looks up each id
 * in source, casts it to the field's type and stores it on the fragment. It also sends taps on
 * five views to the fragment's single onClick(View). unbind later drops the stored views and the
 * binder's own reference, so the constructor must run first and unbind at most once, since a
 * second call throws IllegalStateException.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.Button;
import com.cyralor.ppw.view.ClearEditText;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

// Generated code from Butter Knife. Do not modify!
public class RegistGetCheckcodeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind tells that it has
   * already run.
   */
  private RegistGetCheckcodeFragment target;

  /**
   * Generated binder: every view id must exist in the layout, because findRequiredView fails on a
   * missing view.
   */
  @UiThread
  public RegistGetCheckcodeFragment_ViewBinding(final RegistGetCheckcodeFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each listener below attaches to the view found just
    // before it.
    View view;
    view = Utils.findRequiredView(source, R.id.et_check_code, "field 'etCheckCode'");
    target.etCheckCode = Utils.castView(view, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // The description names both the field and the method, so an exception for a missing
    // btn_get_check_code reports both uses, while the castView call after it names only the field.
    view = Utils.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'", Button.class);
    // All four click targets go to the single onClick(View), which switches on the view id.
    // Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The listener captures the constructor parameter target, not the binder's field, so it
      // still reaches the fragment after unbind has cleared this.target.
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onClick'");
    // btnRegist is typed as TextView, so the layout may hold a Button or any other TextView
    // subclass here; castView throws only when the view is not a TextView.
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_regist_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_regist_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
    // A plain View field takes the found view as is, so any view type under this id is accepted.
    target.titleDeviderLineView = view;
    // iv_title_left_1 has no field, only a click listener, so unbind has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind() {
    RegistGetCheckcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference before the fields makes the null check above throw on any
    // later call.
    this.target = null;

    target.etCheckCode = null;
    target.btnGetCheckCode = null;
    target.etPassword = null;
    target.ivEye = null;
    target.tvProtocol = null;
    target.btnRegist = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.titleDeviderLineView = null;
  }
}
