/*
 * Connects RoadshowSubjectListActivity's view fields to the views in its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root and
 * hands it to the two-argument constructor, which fills every bound field. unbind clears those
 * fields again and may run only once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadshowSubjectListActivity_ViewBinding implements Unbinder {
  private RoadshowSubjectListActivity target;

  @UiThread
  public RoadshowSubjectListActivity_ViewBinding(RoadshowSubjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadshowSubjectListActivity_ViewBinding(RoadshowSubjectListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is not found under source, and
    // the typed lookups also throw when the view is not of the stated class.
    target.mLayoutTitlebar = Utils.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitlebar'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_devider_line, "field 'mTitleLine'");
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subjectTitle, "field 'subjectTitle'", TextView.class);
    target.subjectDesc = Utils.findRequiredViewAsType(source, R.id.subjectDesc, "field 'subjectDesc'", TextView.class);
    target.subjectWatchedNum = Utils.findRequiredViewAsType(source, R.id.subjectWatchedNum, "field 'subjectWatchedNum'", TextView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mLayoutRefresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowSubjectListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already set to null
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's presenter callbacks see mLayoutRefresh as null and
    // return early.
    target.mLayoutTitlebar = null;
    target.mTitle = null;
    target.mTitleLine = null;
    target.mImg = null;
    target.subjectTitle = null;
    target.subjectDesc = null;
    target.subjectWatchedNum = null;
    target.mLayoutRefresh = null;
    target.mListUI = null;
  }
}
