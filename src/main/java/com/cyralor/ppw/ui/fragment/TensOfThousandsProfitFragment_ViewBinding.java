/*
 * Connects the view fields of TensOfThousandsProfitFragment to the views in its inflated layout,
 * and clears them again. The constructor looks up each id in source and casts the view, and throws
 * if a view is missing or has another type. unbind sets every field back to null, which is what
 * the fragment's llDate null checks detect.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.ChildrenViewPager;
import com.cyralor.ppw.view.SplitButtonLayout;

public class TensOfThousandsProfitFragment_ViewBinding implements Unbinder {
  private TensOfThousandsProfitFragment target;

  @UiThread
  public TensOfThousandsProfitFragment_ViewBinding(TensOfThousandsProfitFragment target,
      View source) {
    this.target = target;

    target.splitButtonLayout = Utils.findRequiredViewAsType(source, R.id.split_button_layout, "field 'splitButtonLayout'", SplitButtonLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_no_date, "field 'rlNoDate'", RelativeLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llDate'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ChildrenViewPager.class);
    target.llvp = Utils.findRequiredViewAsType(source, R.id.llvp, "field 'llvp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TensOfThousandsProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call finds null and throws
    // IllegalStateException.
    this.target = null;

    target.splitButtonLayout = null;
    target.layoutNoData = null;
    target.rlNoDate = null;
    target.llDate = null;
    target.vp = null;
    target.llvp = null;
  }
}
