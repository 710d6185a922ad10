/*
 * Connects OptionEditActivity's fields to views under a root view. It also sends clicks from four
 * views (select-all, delete, close and done) to the activity's single onClick. The one-argument
 * constructor starts the search at the window's decor view. Each clickable view is kept in its own
 * field so unbind can detach its listener.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class OptionEditActivity_ViewBinding implements Unbinder {
  private OptionEditActivity target;

  private View viewBtnSelectAll;

  private View viewBtnDelete;

  private View viewIvTitleLeft1;

  private View viewTvTitleRightTxt;

  @UiThread
  public OptionEditActivity_ViewBinding(OptionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionEditActivity_ViewBinding(final OptionEditActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once, cast to TextView for
    // the field and kept for listener removal. The delete button below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mOperationAll' and method 'onClick'");
    target.mOperationAll = Utils.castView(view, R.id.btn_select_all, "field 'mOperationAll'", TextView.class);
    viewBtnSelectAll = view;
    // Debouncing turns rapid repeated taps into one onClick call, which matters for the done
    // button because each call starts a save and finishes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mOperationDelete' and method 'onClick'");
    target.mOperationDelete = Utils.castView(view, R.id.btn_delete, "field 'mOperationDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Close and done are bound only for clicks; the activity has no field for either view.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "method 'onClick'");
    viewTvTitleRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionEditActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutData = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mOperationAll = null;
    target.mOperationDelete = null;

    // Removing the four listeners after nulling the fields stops the views from keeping the
    // activity reachable through their click handlers.
    viewBtnSelectAll.setOnClickListener(null);
    viewBtnSelectAll = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewTvTitleRightTxt.setOnClickListener(null);
    viewTvTitleRightTxt = null;
  }
}
