package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Binds GetCheckcodeFragment's views by id and forwards taps on the back icon, send button, eye
 * icon and submit button to onClick.
 */
public class GetCheckcodeFragment$$ViewBinder<T extends GetCheckcodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = finder.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'");
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check code and password fields are bound without a click listener.
    target.etCheckCode = finder.castView(finder.findRequiredView(source, R.id.et_check_code, "field 'etCheckCode'"), R.id.et_check_code, "field 'etCheckCode'");
    view = finder.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = finder.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is kept as a plain View because only its visibility is changed.
    target.titleDeviderLineView = finder.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_pwd_phone, "field 'tvPhone'"), R.id.tv_pwd_phone, "field 'tvPhone'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft1 = null;
    target.etCheckCode = null;
    target.btnGetCheckCode = null;
    target.etPassword = null;
    target.ivEye = null;
    target.btnSubmit = null;
    target.titleDeviderLineView = null;
    target.tvPhone = null;
  }
}
