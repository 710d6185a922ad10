/*
 * Binds RankLocationSearchActivity's search input, the no-result button text, the four state
 * containers and the result list into its fields, and sends taps on the cancel control to
 * onClickOfBtns(View). The two-argument constructor does all lookups against a source view; the
 * other form uses the window's decor view. unbind() nulls all seven fields and detaches the cancel
 * listener.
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
import com.cyralor.ppw.view.InputEditText;

public class RankLocationSearchActivity_ViewBinding implements Unbinder {
  private RankLocationSearchActivity target;

  /**
   * Cancel is not stored on the activity, so this reference is the only way unbind() can reach its
   * listener.
   */
  private View viewSearchCancel;

  @UiThread
  public RankLocationSearchActivity_ViewBinding(RankLocationSearchActivity target) {
    // The decor view is the window root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankLocationSearchActivity_ViewBinding(final RankLocationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and the typed ones also throw on a type
    // mismatch, so a broken layout fails here rather than in initViews.
    target.mInputSearchUI = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInputSearchUI'", InputEditText.class);
    target.mBtnChangeFilters2 = Utils.findRequiredViewAsType(source, R.id.btn_goto_change_filters_line2, "field 'mBtnChangeFilters2'", TextView.class);
    // The four state containers are bound as plain Views because the activity only changes their
    // visibility.
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch'");
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClickOfBtns'");
    viewSearchCancel = view;
    // Debounced, so a quick double tap on cancel calls onClickOfBtns, and so finish(), once.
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
    RankLocationSearchActivity target = this.target;
    // The binding can be cleared only once; target is nulled straight after this check, so later
    // calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputSearchUI = null;
    target.mBtnChangeFilters2 = null;
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mLayoutEmpty = null;
    target.mLayoutSearch = null;
    target.mRecyclerViewSearch = null;

    // Removing the listener drops the anonymous listener's reference to target from a view that
    // may outlive this binding.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
