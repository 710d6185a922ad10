package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemKeyWithValueView;

public class OfferToBuyActivity_ViewBinding implements Unbinder {
  private OfferToBuyActivity target;

  private View tvIKnowView;

  /**
   * The back icon has no field in the activity, so this is its only reference, needed to remove
   * its listener in unbind.
   */
  private View ivTitleLeftView;

  @UiThread
  public OfferToBuyActivity_ViewBinding(OfferToBuyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferToBuyActivity_ViewBinding(final OfferToBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // absent or the view is of the wrong class, so a layout edit that drops a view fails here at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_close_date, "field 'tvCloseDate'", ItemKeyWithValueView.class);
    target.tvOpenDate = Utils.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", ItemKeyWithValueView.class);
    target.tvBuyPoint = Utils.findRequiredViewAsType(source, R.id.tv_buy_point, "field 'tvBuyPoint'", ItemKeyWithValueView.class);
    target.tvAddPoint = Utils.findRequiredViewAsType(source, R.id.tv_add_point, "field 'tvAddPoint'", ItemKeyWithValueView.class);
    target.tvBuyFeeRate = Utils.findRequiredViewAsType(source, R.id.tv_buy_fee_rate, "field 'tvBuyFeeRate'", ItemKeyWithValueView.class);
    target.tvRansomFeeRate = Utils.findRequiredViewAsType(source, R.id.tv_ransom_fee_rate, "field 'tvRansomFeeRate'", ItemKeyWithValueView.class);
    target.tvWarnPoint = Utils.findRequiredViewAsType(source, R.id.tv_warn_point, "field 'tvWarnPoint'", ItemKeyWithValueView.class);
    target.tvCutPoint = Utils.findRequiredViewAsType(source, R.id.tv_cut_point, "field 'tvCutPoint'", ItemKeyWithValueView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_i_know, "field 'tvIKnow' and method 'onclick'");
    target.tvIKnow = Utils.castView(view, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
    tvIKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // These two are plain Views, so no cast is done. They are the containers the activity switches
    // between for its data and no-data states.
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns' and method 'onclick'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClickOfBtns runs before onclick on the same click, and both reach finish.
        target.onClickOfBtns(clickedView);
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferToBuyActivity target = this.target;
    // A second call throws before touching the view references, which the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCloseDate = null;
    target.tvOpenDate = null;
    target.tvBuyPoint = null;
    target.tvAddPoint = null;
    target.tvBuyFeeRate = null;
    target.tvRansomFeeRate = null;
    target.tvWarnPoint = null;
    target.tvCutPoint = null;
    target.llDate = null;
    target.tvIKnow = null;
    target.mLayoutData = null;
    target.mLayoutNoDataView = null;

    // Detaching lets the views drop the anonymous listeners, which hold the activity.
    tvIKnowView.setOnClickListener(null);
    tvIKnowView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
