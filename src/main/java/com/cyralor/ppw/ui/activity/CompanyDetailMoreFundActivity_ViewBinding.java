/*
 * Fills the four view fields of CompanyDetailMoreFundActivity from its layout and clears them in
 * unbind. No click listeners are attached, and a second unbind throws IllegalStateException.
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

public class CompanyDetailMoreFundActivity_ViewBinding implements Unbinder {
  private CompanyDetailMoreFundActivity target;

  @UiThread
  public CompanyDetailMoreFundActivity_ViewBinding(CompanyDetailMoreFundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailMoreFundActivity_ViewBinding(CompanyDetailMoreFundActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is of
    // another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mFundTotalDesc = Utils.findRequiredViewAsType(source, R.id.fundTotalDesc, "field 'mFundTotalDesc'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFundTotalDesc = null;
    // Once this is null, the activity's presenter callbacks skip all their UI work.
    target.mRefreshLayout = null;
    target.mListUI = null;
  }
}
