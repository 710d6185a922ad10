/*
 * Binds GetPhoneFragment's title-left icon, phone input, get-check-code text and divider line. The
 * first three are hooked to the fragment's onClick through debouncing listeners, and unbind nulls
 * the four fields.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import com.cyralor.ppw.view.ClearEditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class GetPhoneFragment_ViewBinding implements Unbinder {
  private GetPhoneFragment target;

  @UiThread
  public GetPhoneFragment_ViewBinding(final GetPhoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone input also forwards taps to onClick, so onClick receives clicks from three views
    // and must branch on the clicked view's id. Typing into the field is not a click and does not
    // call it.
    view = Utils.findRequiredView(source, R.id.input_phonenumber, "field 'inputPhoneNumber' and method 'onClick'");
    target.inputPhoneNumber = Utils.castView(view, R.id.input_phonenumber, "field 'inputPhoneNumber'", ClearEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    // Here btnGetCheckCode only needs to be a TextView; a Button also passes the cast, being a
    // TextView subclass.
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleDeviderLineView = Utils.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
  }

  @Override
  public void unbind() {
    GetPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    // The click listeners set above stay on the views.
    this.target = null;

    target.ivTitleLeft1 = null;
    target.inputPhoneNumber = null;
    target.btnGetCheckCode = null;
    target.titleDeviderLineView = null;
  }
}
