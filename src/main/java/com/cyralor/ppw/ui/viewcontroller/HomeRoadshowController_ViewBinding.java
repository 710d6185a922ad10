/*
 * Connects a HomeRoadshowController to its inflated layout: the constructor looks up each of the
 * seventeen views by id and assigns it to the matching field, and unbind sets all those fields
 * back to null. Each lookup is required, so a layout that lacks an id or holds a view of another
 * type fails at construction with a message naming the field. After unbind the binding holds no
 * controller, and a second call throws.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeRoadshowController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private HomeRoadshowController target;

  /**
   * Must run on the UI thread; source is the root view that holds every id looked up below.
   */
  @UiThread
  public HomeRoadshowController_ViewBinding(HomeRoadshowController target, View source) {
    this.target = target;

    target.ivTopRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_top_roadshow, "field 'ivTopRoadshow'", ImageView.class);
    // The top card's title field is looked up under the iv_top_desc id, and the type check passes
    // only if that id holds a TextView.
    target.tvTopDesc = Utils.findRequiredViewAsType(source, R.id.iv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.ivLeftRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_left_roadshow, "field 'ivLeftRoadshow'", ImageView.class);
    target.ivRightRoadshow = Utils.findRequiredViewAsType(source, R.id.iv_right_roadshow, "field 'ivRightRoadshow'", ImageView.class);
    target.tvLeftDesc = Utils.findRequiredViewAsType(source, R.id.tv_left_desc, "field 'tvLeftDesc'", TextView.class);
    target.tvRightDesc = Utils.findRequiredViewAsType(source, R.id.tv_right_desc, "field 'tvRightDesc'", TextView.class);
    target.tvLeftRoadshowDuration = Utils.findRequiredViewAsType(source, R.id.tv_left_roadshow_duration, "field 'tvLeftRoadshowDuration'", TextView.class);
    target.tvRightRoadshowDuration = Utils.findRequiredViewAsType(source, R.id.tv_right_roadshow_duration, "field 'tvRightRoadshowDuration'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvAddressTime = Utils.findRequiredViewAsType(source, R.id.tv_address_time, "field 'tvAddressTime'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.tvEquityInvestmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_title, "field 'tvEquityInvestmentTitle'", TextView.class);
    target.tvEquityInvestmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_desc, "field 'tvEquityInvestmentDesc'", TextView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRoadshowController target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated call fail at
    // once instead of clearing the controller again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the controller's references to the views, so they can be
    // collected along with the layout.
    target.ivTopRoadshow = null;
    target.tvTopDesc = null;
    target.ivLeftRoadshow = null;
    target.ivRightRoadshow = null;
    target.tvLeftDesc = null;
    target.tvRightDesc = null;
    target.tvLeftRoadshowDuration = null;
    target.tvRightRoadshowDuration = null;
    target.tvDuration = null;
    target.tvAddressTime = null;
    target.tvViewNum = null;
    target.tvEquityInvestmentTitle = null;
    target.tvEquityInvestmentDesc = null;
    target.flLeft = null;
    target.flRight = null;
    target.flTop = null;
    target.rlTopTitle = null;
  }
}
