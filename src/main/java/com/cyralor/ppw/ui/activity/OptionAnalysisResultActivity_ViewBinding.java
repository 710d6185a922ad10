/*
 * Wires the seven buttons of the result screen to OptionAnalysisResultActivity.onClickOfBtns and
 * keeps a reference to each view so that unbind can detach them. Each listener is a ButterKnife
 * DebouncingOnClickListener, which filters rapid repeated clicks before passing the clicked view
 * on. The constructor must run after the activity's layout is set; unbind must be called at most
 * once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionAnalysisResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private OptionAnalysisResultActivity target;

  private View titleLeftView;

  private View titleRightView;

  private View resetInfoView;

  private View feedbackView;

  private View seeAllFundRatioView;

  private View saveView;

  private View getAdviceView;

  @UiThread
  public OptionAnalysisResultActivity_ViewBinding(OptionAnalysisResultActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionAnalysisResultActivity_ViewBinding(final OptionAnalysisResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only names the binding
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetInfo, "method 'onClickOfBtns'");
    resetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClickOfBtns'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_all_fundratio, "method 'onClickOfBtns'");
    seeAllFundRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickOfBtns'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetadvice, "method 'onClickOfBtns'");
    getAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first marks the binding as used before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener and dropping each view means no later click can reach the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    resetInfoView.setOnClickListener(null);
    resetInfoView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    seeAllFundRatioView.setOnClickListener(null);
    seeAllFundRatioView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    getAdviceView.setOnClickListener(null);
    getAdviceView = null;
  }
}
