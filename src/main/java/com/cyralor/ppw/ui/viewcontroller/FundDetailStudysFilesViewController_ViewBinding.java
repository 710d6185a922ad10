/*
 * Connects FundDetailStudysFilesViewController to its inflated layout. The constructor looks up
 * each required view by id, assigns it to the controller's fields, and hooks the three entry rows
 * to the controller's onclick; unbind reverses all of this. Create one binding per inflated view
 * and call unbind at most once, because a second call throws.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FundDetailItem;
import com.cyralor.ppw.view.RankCircleView;

public class FundDetailStudysFilesViewController_ViewBinding implements Unbinder {
  private FundDetailStudysFilesViewController target;

  /**
   * The three clickable row views are kept here, apart from the controller's fields, so that
   * unbind can detach their listeners after the controller's references are cleared.
   */
  private View riskParamsView;
  private View roadShowView;
  private View newsView;

  @UiThread
  public FundDetailStudysFilesViewController_ViewBinding(
      final FundDetailStudysFilesViewController target, View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvBeatRank = Utils.findRequiredViewAsType(source, R.id.tv_beat_rank, "field 'tvBeatRank'", TextView.class);
    // findRequiredView fails with the quoted field and method names in its message if the id is
    // absent from the layout. castView then checks that the view is a FundDetailItem.
    riskParamsView = Utils.findRequiredView(source, R.id.ll_riskParams_DynamicBack, "field 'llRiskParamsDynamicBack' and method 'onclick'");
    target.llRiskParamsDynamicBack = Utils.castView(riskParamsView, R.id.ll_riskParams_DynamicBack, "field 'llRiskParamsDynamicBack'", FundDetailItem.class);
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks into one, then
    // passes the view to onclick, which switches on its id.
    riskParamsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    roadShowView = Utils.findRequiredView(source, R.id.ll_roadShow, "field 'llRoadShow' and method 'onclick'");
    target.llRoadShow = Utils.castView(roadShowView, R.id.ll_roadShow, "field 'llRoadShow'", FundDetailItem.class);
    roadShowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    newsView = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onclick'");
    target.llNews = Utils.castView(newsView, R.id.ll_news, "field 'llNews'", FundDetailItem.class);
    newsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.circleView = Utils.findRequiredViewAsType(source, R.id.rank_circle, "field 'circleView'", RankCircleView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvRankTimes = Utils.findRequiredViewAsType(source, R.id.tv_rank_times, "field 'tvRankTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling the field makes unbind single-use: a repeat call sees null
    // and throws.
    FundDetailStudysFilesViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.tvBeatRank = null;
    target.llRiskParamsDynamicBack = null;
    target.llRoadShow = null;
    target.llNews = null;
    target.circleView = null;
    target.llRank = null;
    target.tvRankTimes = null;

    // Each listener holds the controller, so removing the listeners stops the views from keeping
    // the controller reachable.
    riskParamsView.setOnClickListener(null);
    riskParamsView = null;
    roadShowView.setOnClickListener(null);
    roadShowView = null;
    newsView.setOnClickListener(null);
    newsView = null;
  }
}
