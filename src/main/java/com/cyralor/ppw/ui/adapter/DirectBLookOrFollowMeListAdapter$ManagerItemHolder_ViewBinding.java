/*
 * Connects each view in one manager row of the B list adapter to a field of its holder, and later
 * releases them. The constructor finds each view by id in the inflated row and casts it to the
 * field's type. unbind then sets the same fields and the stored target to null, so it can run only
 * once.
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

public class DirectBLookOrFollowMeListAdapter$ManagerItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DirectBLookOrFollowMeListAdapter.ManagerItemHolder target;

  @UiThread
  public DirectBLookOrFollowMeListAdapter$ManagerItemHolder_ViewBinding(
      DirectBLookOrFollowMeListAdapter.ManagerItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has another
    // type, and the quoted field name goes into that error. The manager holder is inflated from
    // item_direct_c_look_or_follow_me_layout, so that layout must contain all eleven ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundImageView.class);
    target.redPoint = Utils.findRequiredViewAsType(source, R.id.redPoint, "field 'redPoint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.ivSexFlag, "field 'ivSexFlag'", ImageView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvBelongCompany = Utils.findRequiredViewAsType(source, R.id.tvBelongCompany, "field 'tvBelongCompany'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tvFollowStatus, "field 'tvFollowStatus'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tvServiceNum, "field 'tvServiceNum'", TextView.class);
    target.tvBeFollowedNum = Utils.findRequiredViewAsType(source, R.id.tvBeFollowedNum, "field 'tvBeFollowedNum'", TextView.class);
    target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tvCumulativeIncome, "field 'tvCumulativeIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectBLookOrFollowMeListAdapter.ManagerItemHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binding gives up the holder even
    // though the fields are reset afterwards.
    this.target = null;

    target.ivAvatar = null;
    target.redPoint = null;
    target.tvName = null;
    target.ivSexFlag = null;
    target.tvMark = null;
    target.tvBelongCompany = null;
    target.tvJob = null;
    target.tvFollowStatus = null;
    target.tvServiceNum = null;
    target.tvBeFollowedNum = null;
    target.tvCumulativeIncome = null;
  }
}
