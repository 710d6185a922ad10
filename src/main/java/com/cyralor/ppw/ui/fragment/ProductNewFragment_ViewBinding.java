/*
 * Fills ProductNewFragment's indicator and pager by id and sends clicks on the title's right icon
 * to onClick through a DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls
 * the fields, removes the click listener and throws if called a second time.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ScrollParentViewPager;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class ProductNewFragment_ViewBinding implements Unbinder {
  private ProductNewFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewTitleRight;

  @UiThread
  public ProductNewFragment_ViewBinding(final ProductNewFragment target, View source) {
    this.target = target;

    View view;
    target.topIndicator = Utils.findRequiredViewAsType(source, R.id.topIndicator, "field 'topIndicator'", MagicIndicator.class);
    target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.mTabContainer, "field 'mTabContainer'", ScrollParentViewPager.class);
    // The message string names the method, so a missing id is reported against onClick.
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClick'");
    viewTitleRight = view;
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
    ProductNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIndicator = null;
    target.mTabContainer = null;

    // Removing the listener stops later clicks from reaching a fragment that is already unbound.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
