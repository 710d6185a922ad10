/*
 * Fills rows for a list of private placement entries. Each row shows the entry's avatar, name, sex
 * icon, evaluation score, job, company, follow state, chat and follower counts and cumulative
 * income. Unlike the client list, click handling is attached inside bindViewHolder rather than in
 * onItemClick. Tapping the avatar opens the entry's info route, and tapping the whole row opens
 * its chat route. Each tap first sends a placement click event with a different event id.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.DirectHomePrivatePlacementListBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RoundImageView;

public class DirectHomePrivatePlacementListAdapter extends BaseRecyclerViewAdapter {
    public DirectHomePrivatePlacementListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createPlacementHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The row is inflated against the parent for its layout params but not attached, since the
     * RecyclerView adds it.
     */
    protected ViewHolder createPlacementHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_direct_private_placement, parent, false);
        return new ViewHolder(view);
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        DirectHomePrivatePlacementListBean.DataBean.ListBean bean = (DirectHomePrivatePlacementListBean.DataBean.ListBean) items.get(position);
        // Only a null entry is skipped. The base and relation dictionaries are read without
        // checks, so every entry must carry both.
        if (null != bean) {
            DirectHomePrivatePlacementListBean.DataBean.ListBean.BaseDicBean baseDicBean = bean.getBase_dic();
            ImageLoader2.loadImageWithoutPlaceholder(baseDicBean.getImage_url(), holder.ivAvatar);
            holder.tvName.setText(baseDicBean.getUser_name());
            // A sex value of 1 gives the man icon; any other value gives the woman icon.
            holder.ivSexFlag.setImageResource(baseDicBean.getSex() == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
            // The score passes through formatOneDecimal and then formatString before it is shown.
            String score = TextUtil.formatOneDecimal(baseDicBean.getEvaluation_score());
            holder.tvMark.setText(TextUtil.formatString(score));
            // The job view is hidden when the job is null or empty and shown otherwise, so each
            // rebind sets its visibility one way or the other.
            holder.tvJob.setVisibility(TextUtil.isEmptyOrNull(baseDicBean.getJob()) ? View.GONE : View.VISIBLE);
            holder.tvJob.setText(baseDicBean.getJob());
            holder.tvBelongCompany.setText(baseDicBean.getCompany_name());
            UserUtils.setFollowStatus(holder.tvFollowStatus, 1, 1, bean.getRelation_dic().getFollow_status(), bean.getRelation_dic().getBe_follow_status());
            // The counts are ints, so they are converted with String.valueOf. Passing an int
            // straight to setText would be read as a string resource id.
            holder.tvServiceNum.setText(String.valueOf(baseDicBean.getChat_count()));
            holder.tvBeFollowedNum.setText(String.valueOf(baseDicBean.getBe_follow_count()));
            TextUtil.setPercentColor(holder.tvCumulativeIncome, baseDicBean.getCumulative_income());
            // Captured by both click listeners below. When it is null, both listeners do nothing.
            DirectHomePrivatePlacementListBean.DataBean.ListBean.RouteDicBean routeDicBean = bean.getRoute_dic();

            // A line_state of 0 shows the mask; any other value hides it.
            if (baseDicBean.getLine_state() == 0) {
                holder.ivMask.setVisibility(View.VISIBLE);
            } else {
                holder.ivMask.setVisibility(View.GONE);
            }
            // The avatar tap sends C_click_head, with the raw score as a string rather than the
            // formatted one. It then opens the info route, passing the info route key as it is.
            holder.ivAvatar.setOnClickListener(v -> {
                if (routeDicBean != null) {
                    SCTrackManager.trackPlacementClick(routeDicBean.getChat_route_key().getChat_key(), baseDicBean.getCompany_name(), baseDicBean.getJob(),
                            String.valueOf(baseDicBean.getEvaluation_score()), baseDicBean.getChat_count(), baseDicBean.getBe_follow_count(), baseDicBean.getCumulative_income(),
                            baseDicBean.getLine_state(), "C_click_head");
                    RouteUtil.route(activity, routeDicBean.getInfo_route_port(), bean.getRoute_dic().getInfo_route_key());
                }
            });
            // The row tap sends the same event data as C_click_list, then opens the chat route
            // with the chat route key serialized to JSON. Both listeners are set on every bind,
            // replacing those left by the holder's previous item.
            holder.itemView.setOnClickListener(v -> {
                if (routeDicBean != null) {
                    SCTrackManager.trackPlacementClick(routeDicBean.getChat_route_key().getChat_key(), baseDicBean.getCompany_name(), baseDicBean.getJob(),
                            String.valueOf(baseDicBean.getEvaluation_score()), baseDicBean.getChat_count(), baseDicBean.getBe_follow_count(), baseDicBean.getCumulative_income(),
                            baseDicBean.getLine_state(), "C_click_list");
                    RouteUtil.route(activity, routeDicBean.getChat_route_port(), JsonManager.toJson(routeDicBean.getChat_route_key()));
                }
            });
        }
    }

    /**
     * Does nothing here. Row taps are handled by the itemView listener set in bindViewHolder.
     */
    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivAvatar)
        RoundImageView ivAvatar;
        @BindView(R.id.ivSexFlag)
        ImageView ivSexFlag;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvMark)
        TextView tvMark;
        @BindView(R.id.tvJob)
        TextView tvJob;
        @BindView(R.id.tvBelongCompany)
        TextView tvBelongCompany;
        @BindView(R.id.tvFollowStatus)
        TextView tvFollowStatus;
        @BindView(R.id.tvCumulativeIncome)
        TextView tvCumulativeIncome;
        @BindView(R.id.tvServiceNum)
        TextView tvServiceNum;
        @BindView(R.id.tvBeFollowedNum)
        TextView tvBeFollowedNum;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
