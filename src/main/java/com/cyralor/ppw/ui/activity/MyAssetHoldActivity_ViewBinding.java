/*
 * Wires MyAssetHoldActivity's view fields and its onclick handler to a layout through ButterKnife.
 * The constructor finds each view by id and stores it in the activity, failing if a required view
 * is absent or of the wrong class, and gives the back arrow and the related-positions text
 * debounced listeners that forward to onclick. Those two views are kept in fields so unbind can
 * detach their listeners after clearing every activity field; unbind may be called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class MyAssetHoldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated call be detected.
   */
  private MyAssetHoldActivity target;

  private View backView;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View relatedPositionsView;

  @UiThread
  public MyAssetHoldActivity_ViewBinding(MyAssetHoldActivity target) {
    // Without a source view the window's decor view is searched, covering the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssetHoldActivity_ViewBinding(final MyAssetHoldActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and serves both as the ivTitleLeft1 field and as a click
    // source; castView then checks it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    backView = view;
    // The debounced listener ignores a click that follows another too closely, so a double tap
    // does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_title_right_txt, "field 'tvTitleRightTxt'", TextView.class);
    target.tvAssetsTitle = Utils.findRequiredViewAsType(source, R.id.tv_assets_title, "field 'tvAssetsTitle'", TextView.class);
    // mLayoutNoData is bound as a plain View, so no class check is made for it.
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'mLayoutData'", RelativeLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListUI'", RecyclerView.class);
    target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.totalAssets, "field 'tvTotalAssets'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.totalCost, "field 'tvTotalCost'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'tvTotalIncome'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivAssetInfo = Utils.findRequiredViewAsType(source, R.id.iv_asset_info, "field 'ivAssetInfo'", ImageView.class);
    // tv_related_positions has a click binding but no field, so relatedPositionsView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_related_positions, "method 'onclick'");
    relatedPositionsView = view;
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
    MyAssetHoldActivity target = this.target;
    // A second unbind throws instead of clearing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvTitleRightTxt = null;
    target.tvAssetsTitle = null;
    target.mLayoutNoData = null;
    target.mLayoutData = null;
    target.mListUI = null;
    target.tvTotalAssets = null;
    target.tvTotalCost = null;
    target.tvTotalIncome = null;
    target.smartRefreshLayout = null;
    target.ivAssetInfo = null;

    // Listeners are removed so these views no longer reach the activity through the captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
    relatedPositionsView.setOnClickListener(null);
    relatedPositionsView = null;
  }
}
