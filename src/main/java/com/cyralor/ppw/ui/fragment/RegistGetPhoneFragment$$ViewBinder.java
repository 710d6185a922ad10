package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

// Generated code from Butter Knife. Do not modify!
public class RegistGetPhoneFragment$$ViewBinder<T extends RegistGetPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // input_phonenumber gets a click listener, and its clicks go to the shared onClick(View).
    view = finder.findRequiredView(source, R.id.input_phonenumber, "field 'inputPhonenumber' and method 'onClick'");
    target.inputPhonenumber = finder.castView(view, R.id.input_phonenumber, "field 'inputPhonenumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = finder.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
    target.titleDeviderLineView = view;
    // The back button is bound only for clicks; no field holds it.
    view = finder.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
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
  @Override public void unbind(T target) {
    target.inputPhonenumber = null;
    target.btnGetCheckCode = null;
    target.tvTitle = null;
    target.titleDeviderLineView = null;
  }
}
