/*
 * Binds MyReservationFragment to its layout. The constructor assigns the SmartRefreshLayout and
 * RecyclerView found under source, and throws if either id is missing or has the wrong type.
 * unbind clears both fields and throws on a second call. The fragment's network callback checks
 * the cleared mLayoutRefresh before it touches any view.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class MyReservationFragment_ViewBinding implements Unbinder {
  private MyReservationFragment target;

  @UiThread
  public MyReservationFragment_ViewBinding(MyReservationFragment target, View source) {
    this.target = target;

    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mListUI = null;
  }
}
