/*
 * Binds DirectBLookOrFollowMeListActivity's refresh layout and list to views found by id, and
 * forwards back-button clicks to its onClick through a debouncing listener. unbind clears these
 * bindings and can succeed only once per instance.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class DirectBLookOrFollowMeListActivity_ViewBinding implements Unbinder {
  private DirectBLookOrFollowMeListActivity target;

  private View viewTitleLeft;

  @UiThread
  public DirectBLookOrFollowMeListActivity_ViewBinding(DirectBLookOrFollowMeListActivity target) {
    // Uses the decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectBLookOrFollowMeListActivity_ViewBinding(final DirectBLookOrFollowMeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewTitleLeft = view;
    // Debouncing drops a click that follows another too quickly, so the back action is not
    // triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectBLookOrFollowMeListActivity target = this.target;
    // A second call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's callbacks return early.
    target.mRefreshLayout = null;
    target.mListUI = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
