/*
 * Binds the title, empty-state view, refresh layout and list of a CompanyDetailMoreManagerActivity
 * to its fields, and clears them in unbind. The activity's callbacks check mRefreshLayout for
 * null, so once these fields are cleared those callbacks do nothing.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class CompanyDetailMoreManagerActivity_ViewBinding implements Unbinder {
  private CompanyDetailMoreManagerActivity mTarget;

  @UiThread
  public CompanyDetailMoreManagerActivity_ViewBinding(CompanyDetailMoreManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailMoreManagerActivity_ViewBinding(CompanyDetailMoreManagerActivity target,
      View source) {
    this.mTarget = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The empty-state view is looked up without a type check, since its field is a plain View.
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreManagerActivity target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // mTarget is nulled before the fields, so a second unbind call throws instead of running
    // twice.
    this.mTarget = null;

    target.mTitle = null;
    target.mLayoutNoDataView = null;
    target.mRefreshLayout = null;
    target.mListUI = null;
  }
}
