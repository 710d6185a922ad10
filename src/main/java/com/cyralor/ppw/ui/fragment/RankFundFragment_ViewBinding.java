/*
 * Binds the fragment's annotated fields to views found in the source layout and routes clicks on
 * the locate bar and the rotate button to the fragment's onClick. unbind nulls those fields and
 * clears both click listeners; calling it a second time throws IllegalStateException.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.hvscrollview.HVScrollerLayout;

public class RankFundFragment_ViewBinding implements Unbinder {
  private RankFundFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View layoutLocationView;

  private View btnOrientationView;

  @UiThread
  public RankFundFragment_ViewBinding(final RankFundFragment target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source, so the layout must contain
    // all five views.
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", RankFilterLayoutView.class);
    target.mHVScrollerLayout = Utils.findRequiredViewAsType(source, R.id.hv_recycler_view, "field 'mHVScrollerLayout'", HVScrollerLayout.class);
    target.mLayoutMask = Utils.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
    View view;
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onClick'");
    target.mLayoutLocation = view;
    layoutLocationView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the shared
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_portrait_landscape, "field 'btnPortraitLandscape' and method 'onClick'");
    // castView checks that the view found above is an ImageView before assigning it.
    target.btnPortraitLandscape = Utils.castView(view, R.id.btn_img_portrait_landscape, "field 'btnPortraitLandscape'", ImageView.class);
    btnOrientationView = view;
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
    RankFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails the null check above.
    this.target = null;

    target.mFilterView = null;
    target.mHVScrollerLayout = null;
    target.mLayoutMask = null;
    target.mLayoutLocation = null;
    target.btnPortraitLandscape = null;

    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    btnOrientationView.setOnClickListener(null);
    btnOrientationView = null;
  }
}
