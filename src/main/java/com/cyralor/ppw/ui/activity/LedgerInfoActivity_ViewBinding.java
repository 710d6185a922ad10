/*
 * Routes clicks on seven views of the ledger info screen to LedgerInfoActivity.onClickOfBtns,
 * passing the clicked view. The constructor finds each view, keeps it in a field and attaches a
 * ButterKnife DebouncingOnClickListener. unbind detaches those listeners and drops the references,
 * and may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class LedgerInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target means the bindings are already cleared, and a second
   * unbind is rejected.
   */
  private LedgerInfoActivity target;

  /**
   * Each view field is kept only so unbind can remove that view's listener; all of them stay
   * non-null from construction until unbind.
   */
  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewFundInfo;

  private View viewDate;

  private View viewDelete;

  private View viewCalculate;

  private View viewSave;

  @UiThread
  public LedgerInfoActivity_ViewBinding(LedgerInfoActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerInfoActivity_ViewBinding(final LedgerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is missing under source; the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewTitleLeft = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap calls onClickOfBtns once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fund_info, "method 'onClickOfBtns'");
    viewFundInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDate, "method 'onClickOfBtns'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClickOfBtns'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCalculate, "method 'onClickOfBtns'");
    viewCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickOfBtns'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickOfBtns(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast instead of dereferencing the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewFundInfo.setOnClickListener(null);
    viewFundInfo = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCalculate.setOnClickListener(null);
    viewCalculate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
