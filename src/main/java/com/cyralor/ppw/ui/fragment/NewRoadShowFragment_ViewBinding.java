/*
 * Binds NewRoadShowFragment's search icon, indicator and pager fields by id, and sends clicks on
 * the search and history icons to its onclick method through debouncing listeners. unbind clears
 * those fields and listeners and throws if it is called a second time.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class NewRoadShowFragment_ViewBinding implements Unbinder {
  private NewRoadShowFragment target;

  private View viewSearch;

  /**
   * The history icon has no field in the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewRoadshowHistory;

  @UiThread
  public NewRoadShowFragment_ViewBinding(final NewRoadShowFragment target, View source) {
    this.target = target;

    View view;
    // The search icon is looked up once and used both for the ivSearch field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onclick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_roadshow_history, "method 'onclick'");
    viewRoadshowHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRoadShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.magicIndicator = null;
    target.vp = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewRoadshowHistory.setOnClickListener(null);
    viewRoadshowHistory = null;
  }
}
