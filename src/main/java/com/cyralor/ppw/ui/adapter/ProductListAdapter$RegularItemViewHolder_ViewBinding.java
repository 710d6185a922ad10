/*
 * Fills the twelve view fields of the regular row holder from its inflated row when the holder is
 * built and nulls them on unbind. All lookups are required: a missing id or a view of another
 * class throws during construction, before bindRegularItem can run. unbind sets target to null
 * first, so it succeeds once and throws on every later call.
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

public class ProductListAdapter$RegularItemViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.RegularItemViewHolder target;

  @UiThread
  public ProductListAdapter$RegularItemViewHolder_ViewBinding(ProductListAdapter.RegularItemViewHolder target,
      View source) {
    this.target = target;

    target.layoutTopTag = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTopTag'");
    target.ivTagHot = Utils.findRequiredViewAsType(source, R.id.iv_tag_hot, "field 'ivTagHot'", ImageView.class);
    target.ivTagExcellent = Utils.findRequiredViewAsType(source, R.id.iv_tag_excellent, "field 'ivTagExcellent'", ImageView.class);
    target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFundTitle'", TextView.class);
    // tv_tag_plan appears only in this row kind; bindRegularItem fills it from the first
    // comma-separated tag_name.
    target.tvTagPlan = Utils.findRequiredViewAsType(source, R.id.tv_tag_plan, "field 'tvTagPlan'", TextView.class);
    target.tvLeftUpper = Utils.findRequiredViewAsType(source, R.id.tv_left_upper, "field 'tvLeftUpper'", TextView.class);
    target.tvMiddleUpper = Utils.findRequiredViewAsType(source, R.id.tv_middle_upper, "field 'tvMiddleUpper'", TextView.class);
    target.tvRightUpper = Utils.findRequiredViewAsType(source, R.id.tv_right_upper, "field 'tvRightUpper'", TextView.class);
    target.tvLeftLower = Utils.findRequiredViewAsType(source, R.id.tv_left_lower, "field 'tvLeftLower'", TextView.class);
    target.tvMiddleLower = Utils.findRequiredViewAsType(source, R.id.tv_middle_lower, "field 'tvMiddleLower'", TextView.class);
    target.tvRightLower = Utils.findRequiredViewAsType(source, R.id.tv_right_lower, "field 'tvRightLower'", TextView.class);
    // tv_comment is required here even though the adapter may hide it when the slogan is empty.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.RegularItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind fails at the check above.
    this.target = null;

    target.layoutTopTag = null;
    target.ivTagHot = null;
    target.ivTagExcellent = null;
    target.tvFundTitle = null;
    target.tvTagPlan = null;
    target.tvLeftUpper = null;
    target.tvMiddleUpper = null;
    target.tvRightUpper = null;
    target.tvLeftLower = null;
    target.tvMiddleLower = null;
    target.tvRightLower = null;
    target.tvComment = null;
  }
}
