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

public class RiskNoticeActivity_ViewBinding implements Unbinder {
  private RiskNoticeActivity target;

  private View viewIvTitleLeft1;

  private View viewTvIKnow;

  @UiThread
  public RiskNoticeActivity_ViewBinding(RiskNoticeActivity target) {
    // Searches the whole window from the decor view; each id below must already be in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskNoticeActivity_ViewBinding(final RiskNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This one lookup fills the ivBack field and also gets a listener, so the view is kept in
    // viewIvTitleLeft1 as well.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_left_1, "field 'ivBack'", ImageView.class);
    viewIvTitleLeft1 = view;
    // The listener drops repeated taps that come in too quickly and calls onclick, which tells the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The description names only the method, since tv_i_know has no field; a missing id throws
    // with that text.
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onclick'");
    viewTvIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskNoticeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;

    // The saved views are used because ivBack was just nulled; each listener is removed and its
    // reference dropped.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewTvIKnow.setOnClickListener(null);
    viewTvIKnow = null;
  }
}
