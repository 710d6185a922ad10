/*
 * Binds the title TextView of RankIncomExplainActivity and sends clicks on the back icon and the
 * bottom acknowledge area to onClickOfBtns(View). The two-argument constructor does the binding.
 * unbind() nulls the field, detaches both listeners and throws if called twice.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RankIncomExplainActivity_ViewBinding implements Unbinder {
  private RankIncomExplainActivity target;

  /**
   * Neither clickable view is a field on the activity; these two fields are kept only so unbind()
   * can detach their listeners.
   */
  private View viewTitleLeft;

  private View viewBottomIKnow;

  @UiThread
  public RankIncomExplainActivity_ViewBinding(RankIncomExplainActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankIncomExplainActivity_ViewBinding(final RankIncomExplainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView, so a layout mismatch shows up at bind
    // time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutBottomIKnow, "method 'onClickOfBtns'");
    viewBottomIKnow = view;
    // Debounced, so two quick taps call onClickOfBtns, and so finish(), only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIncomExplainActivity target = this.target;
    // target is nulled next, which makes this check reject any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewBottomIKnow.setOnClickListener(null);
    viewBottomIKnow = null;
  }
}
