/*
 * Binds GetCheckcodeFragment's views and routes their clicks. The constructor finds each required
 * view in the fragment's root and casts it to its field type. For the title-left icon, the
 * get-check-code button, the eye icon and the submit text, it also attaches a debouncing listener
 * that calls target.onClick with the clicked view. onClick therefore has to tell these four apart
 * by view id. unbind nulls all eight fields but leaves the listeners on the views.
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

public class GetCheckcodeFragment_ViewBinding implements Unbinder {
  private GetCheckcodeFragment target;

  @UiThread
  public GetCheckcodeFragment_ViewBinding(final GetCheckcodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, across all debounced views. A rapid double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etCheckCode takes no listener, so taps on it never reach onClick.
    target.etCheckCode = Utils.castView(Utils.findRequiredView(source, R.id.et_check_code, "field 'etCheckCode'"), R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_check_code, "field 'btnGetCheckCode' and method 'onClick'");
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_get_check_code, "field 'btnGetCheckCode'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView requires the view under et_password to be a ClearEditText; a plain EditText there
    // throws IllegalStateException.
    target.etPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titleDeviderLineView is stored without a cast, so only its presence under
    // R.id.title_devider_line is checked.
    target.titleDeviderLineView = Utils.findRequiredView(source, R.id.title_devider_line, "field 'titleDeviderLineView'");
    target.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_pwd_phone, "field 'tvPhone'"), R.id.tv_pwd_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    GetCheckcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
