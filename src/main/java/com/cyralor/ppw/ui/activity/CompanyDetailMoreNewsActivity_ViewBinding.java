/*
 * Binds the title, empty-state view, refresh layout and list of a CompanyDetailMoreNewsActivity to
 * its fields and releases them in unbind. Once the fields are nulled, the activity's load
 * callbacks find mRefreshLayout null and return without touching the views.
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

public class CompanyDetailMoreNewsActivity_ViewBinding implements Unbinder {
  private CompanyDetailMoreNewsActivity mTarget;

  @UiThread
  public CompanyDetailMoreNewsActivity_ViewBinding(CompanyDetailMoreNewsActivity target) {
    // The decor view is the root here, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailMoreNewsActivity_ViewBinding(CompanyDetailMoreNewsActivity target, View source
      ) {
    this.mTarget = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.listUI, "field 'mListUI'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreNewsActivity target = this.mTarget;
    // A second unbind finds mTarget null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTitle = null;
    target.mLayoutNoDataView = null;
    target.mRefreshLayout = null;
    target.mListUI = null;
  }
}
