package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Binds GetPhoneFragment's views by id; the back icon, the phone field and the send button all
 * forward taps to onClick.
 */
public class GetPhoneFragment$$ViewBinder<T extends GetPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = finder.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'");
    // DebouncingOnClickListener ignores clicks that follow in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone field also gets a click listener, though onClick has no case for it.
    view = finder.findRequiredView(source, R.id.input_phonenumber, "field 'inputPhoneNumber' and method 'onClick'");
    target.inputPhoneNumber = finder.castView(view, R.id.input_phonenumber, "field 'inputPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = finder.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleDeviderLineView = finder.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft1 = null;
    target.inputPhoneNumber = null;
    target.btnGetCheckCode = null;
    target.titleDeviderLineView = null;
  }
}
