/*
 * Binds FundDetailChildrenFundFragment's section container, child list and title row by resource
 * id. Taps on the title row go to onClickOfBtns through a debouncing listener. Unbind nulls the
 * fragment's fields and detaches that listener, and it may run only once. Construction throws if a
 * required id is missing or holds a view of another class.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailChildrenFundFragment_ViewBinding implements Unbinder {
  private FundDetailChildrenFundFragment target;

  private View childItemTitleView;

  @UiThread
  public FundDetailChildrenFundFragment_ViewBinding(final FundDetailChildrenFundFragment target,
      View source) {
    this.target = target;

    View view;
    target.llChildrenFund = Utils.findRequiredViewAsType(source, R.id.ll_children_fund, "field 'llChildrenFund'", LinearLayout.class);
    target.lvChildrenFund = Utils.findRequiredViewAsType(source, R.id.lv_children_fund, "field 'lvChildrenFund'", MeasuredListView.class);
    // The title view is stored both in the fragment field and in childItemTitleView, so its
    // listener can still be removed after the field is cleared.
    view = Utils.findRequiredView(source, R.id.child_item_title_layout, "field 'childItemTitleLayout' and method 'onClickOfBtns'");
    target.childItemTitleLayout = Utils.castView(view, R.id.child_item_title_layout, "field 'childItemTitleLayout'", ItemTitleLayout.class);
    childItemTitleView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens BabyFundListActivity once and
    // records one tracking event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfBtns(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailChildrenFundFragment target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChildrenFund = null;
    target.lvChildrenFund = null;
    target.childItemTitleLayout = null;

    // Clearing the listener removes the anonymous class's reference to the fragment.
    childItemTitleView.setOnClickListener(null);
    childItemTitleView = null;
  }
}
