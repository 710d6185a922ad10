/*
 * Connects each view in one person row of the B list adapter to a field of its holder, and later
 * releases them. The constructor finds each view by id and casts it to the field's type. unbind
 * sets those fields and the stored target to null, and throws if it is called again.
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
import com.cyralor.ppw.view.RoundImageView;

public class DirectBLookOrFollowMeListAdapter$PersonItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, and that null is what rejects a
   * repeated unbind.
   */
  private DirectBLookOrFollowMeListAdapter.PersonItemHolder target;

  @UiThread
  public DirectBLookOrFollowMeListAdapter$PersonItemHolder_ViewBinding(
      DirectBLookOrFollowMeListAdapter.PersonItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_direct_b_look_or_follow_me_layout or the
    // view has a different type. For example, ivAvatar must be a RoundImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundImageView.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.redPoint, "field 'redPoint'", ImageView.class);
    target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.ivVipTag, "field 'ivVipTag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.ivSexFlag, "field 'ivSexFlag'", ImageView.class);
    target.tvRealNameFlag = Utils.findRequiredViewAsType(source, R.id.tvRealNameFlag, "field 'tvRealNameFlag'", TextView.class);
    target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAgeRange'", TextView.class);
    target.tvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tvFollowStatus, "field 'tvFollowStatus'", TextView.class);
    target.tvRiskGrade = Utils.findRequiredViewAsType(source, R.id.tvRiskGrade, "field 'tvRiskGrade'", TextView.class);
    target.tvProfitRange = Utils.findRequiredViewAsType(source, R.id.tvProfitRange, "field 'tvProfitRange'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectBLookOrFollowMeListAdapter.PersonItemHolder target = this.target;
    // Throwing here makes a double unbind visible rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset in the same order they were bound, one per view of the person row.
    target.ivAvatar = null;
    target.redPoint = null;
    target.ivVipTag = null;
    target.tvName = null;
    target.ivSexFlag = null;
    target.tvRealNameFlag = null;
    target.tvAgeRange = null;
    target.tvFollowStatus = null;
    target.tvRiskGrade = null;
    target.tvProfitRange = null;
    target.tvDuration = null;
  }
}
