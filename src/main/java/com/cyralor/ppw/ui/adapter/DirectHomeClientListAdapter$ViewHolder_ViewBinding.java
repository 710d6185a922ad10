/*
 * Binds and releases the view fields of the client list row holder. The constructor looks up each
 * of the fourteen views by its resource id inside the row view and stores it on the holder. unbind
 * reverses this by nulling every field. The constructor is marked to run on the UI thread, and one
 * binding can be unbound only once.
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

public class DirectHomeClientListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private DirectHomeClientListAdapter.ViewHolder target;

    @UiThread
    public DirectHomeClientListAdapter$ViewHolder_ViewBinding(DirectHomeClientListAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches the row view for the id and casts the result to the given type. A
        // missing view or a view of another type throws, and the message includes the quoted field
        // name. The row layout must therefore contain every id listed here with the matching view
        // class.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.ivVipTag = Utils.findRequiredViewAsType(source, R.id.ivVipTag, "field 'ivVipTag'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivSexFlag = Utils.findRequiredViewAsType(source, R.id.iv_sex_flag, "field 'ivSexFlag'", ImageView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tv_age_range, "field 'tvAgeRange'", TextView.class);
        // The divider is kept as a plain View, so it is fetched without a type cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvRiskGrade = Utils.findRequiredViewAsType(source, R.id.tv_risk_grade, "field 'tvRiskGrade'", TextView.class);
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
        target.tvAttentionStatus = Utils.findRequiredViewAsType(source, R.id.tv_attention_status, "field 'tvAttentionStatus'", TextView.class);
        target.tvViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_view_status, "field 'tvViewStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectHomeClientListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled. A later unbind then fails the
        // check above and throws, instead of running a second time.
        this.target = null;

        target.ivAvatar = null;
        target.ivVipTag = null;
        target.tvName = null;
        target.ivSexFlag = null;
        target.ivMask = null;
        target.tvLocation = null;
        target.tvAgeRange = null;
        target.line = null;
        target.tvRiskGrade = null;
        target.tvProfit = null;
        target.tvDuration = null;
        target.tvAuthStatus = null;
        target.tvAttentionStatus = null;
        target.tvViewStatus = null;
    }
}
