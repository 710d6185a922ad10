/*
 * Looks up the twelve views of the equity row holder in its inflated row and stores them in the
 * holder's fields, then clears them on unbind. The adapter's bindEquityItem reads these fields, so
 * all of them are filled here before any binding runs. A missing view, or one of the wrong class,
 * makes the lookup throw while the holder is being built. unbind works only once, since it nulls
 * target before the fields.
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

public class ProductListAdapter$EquityItemViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.EquityItemViewHolder target;

  @UiThread
  public ProductListAdapter$EquityItemViewHolder_ViewBinding(ProductListAdapter.EquityItemViewHolder target,
      View source) {
    this.target = target;

    // Unlike the other product row holders, tv_title lands in a field named tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tag bar is fetched as a plain View, so only its presence is checked, not its class.
    target.layoutTopTag = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTopTag'");
    target.tvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'tvTagStrategy'", TextView.class);
    target.ivTagHot = Utils.findRequiredViewAsType(source, R.id.iv_tag_hot, "field 'ivTagHot'", ImageView.class);
    target.ivTagExcellent = Utils.findRequiredViewAsType(source, R.id.iv_tag_excellent, "field 'ivTagExcellent'", ImageView.class);
    target.tvLeftUpper = Utils.findRequiredViewAsType(source, R.id.tv_left_upper, "field 'tvLeftUpper'", TextView.class);
    target.tvMiddleUpper = Utils.findRequiredViewAsType(source, R.id.tv_middle_upper, "field 'tvMiddleUpper'", TextView.class);
    target.tvRightUpper = Utils.findRequiredViewAsType(source, R.id.tv_right_upper, "field 'tvRightUpper'", TextView.class);
    target.tvLeftLower = Utils.findRequiredViewAsType(source, R.id.tv_left_lower, "field 'tvLeftLower'", TextView.class);
    target.tvMiddleLower = Utils.findRequiredViewAsType(source, R.id.tv_middle_lower, "field 'tvMiddleLower'", TextView.class);
    target.tvRightLower = Utils.findRequiredViewAsType(source, R.id.tv_right_lower, "field 'tvRightLower'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.EquityItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target now null, any later unbind call fails at the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.tvTitle = null;
    target.layoutTopTag = null;
    target.tvTagStrategy = null;
    target.ivTagHot = null;
    target.ivTagExcellent = null;
    target.tvLeftUpper = null;
    target.tvMiddleUpper = null;
    target.tvRightUpper = null;
    target.tvLeftLower = null;
    target.tvMiddleLower = null;
    target.tvRightLower = null;
    target.tvComment = null;
  }
}
