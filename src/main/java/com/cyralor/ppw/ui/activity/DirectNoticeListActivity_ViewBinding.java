/*
 * Connects the refresh layout and the expandable list to fields of DirectNoticeListActivity, and
 * sends debounced clicks on the title bar's left icon to its onClick. unbind clears both fields,
 * removes the listener and throws if it is called a second time.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class DirectNoticeListActivity_ViewBinding implements Unbinder {
  private DirectNoticeListActivity target;

  private View viewIvTitleLeft1;

  @UiThread
  public DirectNoticeListActivity_ViewBinding(DirectNoticeListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectNoticeListActivity_ViewBinding(final DirectNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
    viewIvTitleLeft1 = view;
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
    DirectNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListUI = null;

    // Removing the listener drops the anonymous listener that holds the activity.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
  }
}
