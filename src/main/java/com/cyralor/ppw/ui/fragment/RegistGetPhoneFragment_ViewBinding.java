/*
 * Ties RegistGetPhoneFragment to its layout. Four views are stored on the fragment, and three
 * views (the phone input, the code button and the back icon) send taps to its shared
 * onClick(View). unbind clears the four fields and the binder's reference, and throws
 * IllegalStateException if called twice.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import com.cyralor.ppw.view.ClearEditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

// Generated code from Butter Knife. Do not modify!
public class RegistGetPhoneFragment_ViewBinding implements Unbinder {
  private RegistGetPhoneFragment target;

  @UiThread
  public RegistGetPhoneFragment_ViewBinding(final RegistGetPhoneFragment target, View source) {
    this.target = target;

    View view;
    // input_phonenumber gets a click listener, and its clicks go to the shared onClick(View).
    view = Utils.findRequiredView(source, R.id.input_phonenumber, "field 'inputPhonenumber' and method 'onClick'");
    target.inputPhonenumber = Utils.castView(view, R.id.input_phonenumber, "field 'inputPhonenumber'", ClearEditText.class);
    // Clicks on the phone input go to onClick as well, so that method sees R.id.input_phonenumber
    // in addition to the button ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    // Here btn_get_check_code is cast to TextView, so in this layout that view only has to be a
    // TextView, while the check-code screen's binder requires a Button for its view of that id.
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
    target.titleDeviderLineView = view;
    // The back button is bound only for clicks; no field holds it.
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
   * Clears the field references only; the listeners stay on the views.
   */
  @Override
  public void unbind() {
    RegistGetPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means a repeated unbind throws instead of clearing the fields again.
    this.target = null;

    target.inputPhonenumber = null;
    target.btnGetCheckCode = null;
    target.tvTitle = null;
    target.titleDeviderLineView = null;
  }
}
