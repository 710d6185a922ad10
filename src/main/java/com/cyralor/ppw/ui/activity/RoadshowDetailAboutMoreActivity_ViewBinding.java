/*
 * Binds four fields of RoadshowDetailAboutMoreActivity to views by id, checking each view's type,
 * and nulls them again in unbind.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds RoadshowDetailAboutMoreActivity's fields; its click listeners are set in code.
 */
public class RoadshowDetailAboutMoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null.
   */
  private RoadshowDetailAboutMoreActivity target;

  @UiThread
  public RoadshowDetailAboutMoreActivity_ViewBinding(RoadshowDetailAboutMoreActivity target) {
    // The search starts from the window's decor view, so the activity's content view must be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadshowDetailAboutMoreActivity_ViewBinding(RoadshowDetailAboutMoreActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The no-data view gets no type check because the field is a plain View.
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowDetailAboutMoreActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mListUI = null;
    target.mRefreshLayout = null;
    target.mLayoutNoDataView = null;
  }
}
