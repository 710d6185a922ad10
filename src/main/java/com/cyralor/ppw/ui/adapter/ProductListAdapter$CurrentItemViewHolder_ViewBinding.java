/*
 * Connects the current-type product row holder to its ten views by id when the holder is built,
 * and breaks those links on unbind. The constructor fills every field from source, so the
 * adapter's bindCurrentItem can read them as soon as the holder exists. unbind drops the target
 * reference before nulling the fields, so it works once and a repeated call throws.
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

public class ProductListAdapter$CurrentItemViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.CurrentItemViewHolder target;

  @UiThread
  public ProductListAdapter$CurrentItemViewHolder_ViewBinding(ProductListAdapter.CurrentItemViewHolder target,
      View source) {
    this.target = target;

    // The tag bar is fetched as a plain View, so only its presence is checked; the typed lookups
    // below also fail when the found view is not of the requested class.
    target.layoutTopTag = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTopTag'");
    target.ivTagHot = Utils.findRequiredViewAsType(source, R.id.iv_tag_hot, "field 'ivTagHot'", ImageView.class);
    target.ivTagExcellent = Utils.findRequiredViewAsType(source, R.id.iv_tag_excellent, "field 'ivTagExcellent'", ImageView.class);
    // The layout's tv_title id feeds the field named tvFundTitle; the quoted text only appears in
    // the error raised when the id is missing.
    target.tvFundTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvFundTitle'", TextView.class);
    target.tvLeftUpper = Utils.findRequiredViewAsType(source, R.id.tv_left_upper, "field 'tvLeftUpper'", TextView.class);
    target.tvMiddleUpper = Utils.findRequiredViewAsType(source, R.id.tv_middle_upper, "field 'tvMiddleUpper'", TextView.class);
    target.tvRightUpper = Utils.findRequiredViewAsType(source, R.id.tv_right_upper, "field 'tvRightUpper'", TextView.class);
    target.tvLeftLower = Utils.findRequiredViewAsType(source, R.id.tv_left_lower, "field 'tvLeftLower'", TextView.class);
    target.tvMiddleLower = Utils.findRequiredViewAsType(source, R.id.tv_middle_lower, "field 'tvMiddleLower'", TextView.class);
    target.tvRightLower = Utils.findRequiredViewAsType(source, R.id.tv_right_lower, "field 'tvRightLower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.CurrentItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the exception above.
    this.target = null;

    target.layoutTopTag = null;
    target.ivTagHot = null;
    target.ivTagExcellent = null;
    target.tvFundTitle = null;
    target.tvLeftUpper = null;
    target.tvMiddleUpper = null;
    target.tvRightUpper = null;
    target.tvLeftLower = null;
    target.tvMiddleLower = null;
    target.tvRightLower = null;
  }
}
