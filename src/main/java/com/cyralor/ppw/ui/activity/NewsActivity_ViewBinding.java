/*
 * Connects NewsActivity's annotated fields and its click handler to the views in its layout, and
 * takes them apart again. The constructor looks up each required view by id, assigns it to the
 * matching field and attaches debounced click listeners that forward to target.onClick. unbind
 * clears those fields and listeners once; after that, NewsActivity's null checks on vp and
 * mLayoutNoDataView make late callbacks return early.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Held so unbind can detach the listener from the back icon.
   */
  private View titleLeftView;

  /**
   * The search icon has no field on the activity, so this reference is the only one unbind can use
   * to detach its listener.
   */
  private View searchView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Binding an activity looks up views from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that depend on this id and goes into the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onClick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    titleLeftView = view;
    // Butter Knife's debouncing listener passes on one click and ignores clicks that come right
    // after it, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'mLayoutDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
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
    NewsActivity target = this.target;
    // A second unbind fails at once, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.magicIndicator = null;
    target.vp = null;
    target.mLayoutNoDataView = null;
    target.mLayoutDate = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
