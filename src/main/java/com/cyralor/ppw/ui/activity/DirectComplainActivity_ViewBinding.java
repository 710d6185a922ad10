/*
 * Connects the complaint screen's title bar and pager views to the activity's fields and forwards
 * clicks on the left icon and the right text to its onclick method. On unbind it removes both
 * links. Each clickable view is also held here so that its listener can be cleared after the
 * activity's fields are nulled. Construction and unbind run on the UI thread, and unbind works
 * only once.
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
import com.cyralor.ppw.view.NestScrollViewPager;

public class DirectComplainActivity_ViewBinding implements Unbinder {
  private DirectComplainActivity target;

  private View viewIvTitleLeft1;

  private View viewTvTitleRightTxt;

  @UiThread
  public DirectComplainActivity_ViewBinding(DirectComplainActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectComplainActivity_ViewBinding(final DirectComplainActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing or the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'tvTitleRightTxt' and method 'onclick'");
    target.tvTitleRightTxt = Utils.castView(view, R.id.tv_title_right_txt, "field 'tvTitleRightTxt'", TextView.class);
    viewTvTitleRightTxt = view;
    // Both clickable views share one handler, and the activity's onclick tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NestScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectComplainActivity target = this.target;
    // A repeated unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvTitleRightTxt = null;
    target.vp = null;

    // Listener removal uses this class's own view references, which stay valid after the
    // activity's fields were nulled above.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewTvTitleRightTxt.setOnClickListener(null);
    viewTvTitleRightTxt = null;
  }
}
