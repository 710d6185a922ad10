/*
 * Maps the twelve views of the preferred row holder, including its NAV date and manager-name
 * label, from the row view into the holder and releases them on unbind. Every lookup is required,
 * so a layout lacking one of these ids, or holding a view of another class, throws while the
 * holder is built. bindPreferredItem depends on all fields being set by then. unbind clears target
 * first, so only the first call succeeds and later calls throw.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class ProductListAdapter$PreferredItemViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.PreferredItemViewHolder target;

  @UiThread
  public ProductListAdapter$PreferredItemViewHolder_ViewBinding(ProductListAdapter.PreferredItemViewHolder target,
      View source) {
    this.target = target;

    target.layoutTopTag = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTopTag'");
    target.ivTagHot = Utils.findRequiredViewAsType(source, R.id.iv_tag_hot, "field 'ivTagHot'", ImageView.class);
    target.ivTagExcellent = Utils.findRequiredViewAsType(source, R.id.iv_tag_excellent, "field 'ivTagExcellent'", ImageView.class);
    target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFundTitle'", TextView.class);
    // tv_tag_manager_name is looked up only for this row kind; the adapter shows the first
    // comma-separated tag_name in it.
    target.tvTagManagerName = Utils.findRequiredViewAsType(source, R.id.tv_tag_manager_name, "field 'tvTagManagerName'", TextView.class);
    target.tvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'tvTagStrategy'", TextView.class);
    target.tvLeftUpper = Utils.findRequiredViewAsType(source, R.id.tv_left_upper, "field 'tvLeftUpper'", TextView.class);
    target.tvRightUpper = Utils.findRequiredViewAsType(source, R.id.tv_right_upper, "field 'tvRightUpper'", TextView.class);
    // The id here is nav_date, without the tv_ prefix used by the other text views.
    target.tvNavDate = Utils.findRequiredViewAsType(source, R.id.nav_date, "field 'tvNavDate'", TextView.class);
    target.tvLeftLower = Utils.findRequiredViewAsType(source, R.id.tv_left_lower, "field 'tvLeftLower'", TextView.class);
    target.tvRightLower = Utils.findRequiredViewAsType(source, R.id.tv_right_lower, "field 'tvRightLower'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.PreferredItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any repeated unbind throw at the check above.
    this.target = null;

    target.layoutTopTag = null;
    target.ivTagHot = null;
    target.ivTagExcellent = null;
    target.tvFundTitle = null;
    target.tvTagManagerName = null;
    target.tvTagStrategy = null;
    target.tvLeftUpper = null;
    target.tvRightUpper = null;
    target.tvNavDate = null;
    target.tvLeftLower = null;
    target.tvRightLower = null;
    target.tvComment = null;
  }
}
