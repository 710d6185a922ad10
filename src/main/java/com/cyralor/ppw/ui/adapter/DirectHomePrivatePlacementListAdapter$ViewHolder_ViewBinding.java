/*
 * Binds and releases the eleven view fields of the private placement row holder. The constructor
 * finds each view by id in the row and assigns it to the holder, and unbind nulls them all again.
 * The constructor is marked for the UI thread, and a binding can be unbound only once.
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

public class DirectHomePrivatePlacementListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind clears this reference, and a null value here marks the binding
     * as already released.
     */
    private DirectHomePrivatePlacementListAdapter.ViewHolder target;

    @UiThread
    public DirectHomePrivatePlacementListAdapter$ViewHolder_ViewBinding(DirectHomePrivatePlacementListAdapter.ViewHolder target, View source) {
        this.target = target;
        // The ids mix camel case and underscore names, and each must match the row layout exactly.
        // A missing view, or one of another class, makes the lookup throw with the quoted field
        // name in the message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.ivSexFlag, "field 'ivSexFlag'", ImageView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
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
        DirectHomePrivatePlacementListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated unbind fails the null check
        // above and throws.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.ivSexFlag = null;
        target.ivMask = null;
        target.tvMark = null;
        target.tvBelongCompany = null;
        target.tvJob = null;
        target.tvFollowStatus = null;
        target.tvServiceNum = null;
        target.tvBeFollowedNum = null;
        target.tvCumulativeIncome = null;
    }
}
