/*
 * Lists followed users whose row data comes from three nested parts of each list bean: base_dic
 * for profile and figures, relation_dic for follow state, and route_dic for navigation.
 * bindItemViewHolder fills the avatar, name, sex icon, score, job, company, follow label, chat and
 * follower counts and cumulative income. It also attaches two click listeners that navigate
 * through RouteUtil. onItemClick separately opens DirectManagerDetailActivity with the user key.
 * The adapter uses the typed base adapter and reads the items list directly.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AttentionPrivatePlacementBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.activity.DirectManagerDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RoundImageView;

public class AttentionPrivatePlacementAdapter extends BaseRecyclerViewAdapter<AttentionPrivatePlacementBean.DataBean.ListBean, BaseViewHolder> {

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItemViewHolder(viewHolder, position);
    }

    public AttentionPrivatePlacementAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the adapter's activity instead of the parent's context. The parent is
        // still passed with attachToRoot false, so layout params come from it without adding the
        // row.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_attention_private_placement,parent,false);
        return new ViewHolder(itemView);
    }

    protected void bindItemViewHolder(ViewHolder holder, int position) {
        // Items are read straight from the list. A null entry leaves the recycled row's previous
        // content and listeners in place.
        AttentionPrivatePlacementBean.DataBean.ListBean itemData = items.get(position);
        if(itemData != null) {
            AttentionPrivatePlacementBean.DataBean.ListBean.BaseDicBean baseData = itemData.getBase_dic();
            ImageLoader2.loadImage(baseData.getImage_url(), holder.ivAvatar);
            holder.tvName.setText(baseData.getUser_name());
            // Only a sex value of 1 selects the man icon. Any other value, including 0, shows the
            // woman icon.
            holder.ivSexFlag.setImageResource(baseData.getSex() == 1? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
            // The score passes through TextUtil.formatOneDecimal and then TextUtil.formatString
            // before it is set as text.
            String mark = TextUtil.formatString(TextUtil.formatOneDecimal(baseData.getEvaluation_score()));
            holder.tvMark.setText(mark);
            holder.tvJob.setText(baseData.getJob());
            holder.tvBelongCompany.setText(baseData.getCompany_name());

            // 关注状态
            UserUtils.setFollowStatus(holder.tvFollowStatus,
                    1,
                    1,
                    itemData.getRelation_dic().getFollow_status(),
                    itemData.getRelation_dic().getBe_follow_status());

            // 关注你显示
            if(itemData.getRelation_dic().getBe_follow_status() == 1) {
                // This branch must come after setFollowStatus, because it overwrites the text that
                // call just wrote whenever be_follow_status is 1. Reversing the order would lose
                // the label.
                holder.tvFollowStatus.setText("关注了你");
            }
            // String.valueOf keeps setText on its text overload; an int passed directly would be
            // taken as a string resource id.
            holder.tvServiceNum.setText(String.valueOf(baseData.getChat_count()));
            holder.tvBeFollowedNum.setText(String.valueOf(baseData.getBe_follow_count()));
            // Unlike the company and manager adapters, the view and the raw value are handed to
            // setPercentColor, with no colour set here.
            TextUtil.setPercentColor(holder.tvCumulativeIncome, baseData.getCumulative_income());

            // Declared final so both lambdas can capture it. It is read on every bind, so the
            // listeners use the route of the item now bound.
            final AttentionPrivatePlacementBean.DataBean.ListBean.RouteDicBean route_dic = itemData.getRoute_dic();
            // An avatar tap goes to the info port with the info key passed unchanged. Because the
            // avatar has its own listener, the tap is consumed there and does not reach the row
            // listener. A null route_dic makes the tap do nothing.
            holder.ivAvatar.setOnClickListener(v -> {if(route_dic!=null){RouteUtil.route(activity, route_dic.getInfo_route_port(), itemData.getRoute_dic().getInfo_route_key());}});
            // The row listener is replaced on every bind, so a recycled holder does not keep a
            // previous user's route.
            holder.itemView.setOnClickListener(v -> {
                if (route_dic != null) {
                    // Unlike the avatar's info key, the chat key is passed through
                    // JsonManager.encodeRouteKey before routing.
                    RouteUtil.route(activity,
                            route_dic.getChat_route_port(),
                            JsonManager.encodeRouteKey(route_dic.getChat_route_key()));
                }
            });
        }
    }

    @Override
    protected void onItemClick(View itemView, int positon) {
        // The user key is turned into a string with String.valueOf before it is handed to
        // ActivityNavigator for DirectManagerDetailActivity.
        AttentionPrivatePlacementBean.DataBean.ListBean itemData = items.get(positon);
        if(itemData != null) {
            String userKey = String.valueOf(itemData.getBase_dic().getUser_key());
            ActivityNavigator.from(activity)
                    .open(userKey, DirectManagerDetailActivity.class);
        }
    }

    @Override
    protected boolean onItemLongClick(View itemView, int positon) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Static nested holder. Its annotated fields are filled when
     * AttentionPrivatePlacementAdapter$ViewHolder_ViewBinding is constructed with it.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivAvatar)
        RoundImageView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivSexFlag)
        ImageView ivSexFlag;
        @BindView(R.id.tvMark)
        TextView tvMark;
        @BindView(R.id.tvBelongCompany)
        TextView tvBelongCompany;
        @BindView(R.id.tvJob)
        TextView tvJob;
        @BindView(R.id.tvFollowStatus)
        TextView tvFollowStatus;
        @BindView(R.id.tvServiceNum)
        TextView tvServiceNum;
        @BindView(R.id.tvBeFollowedNum)
        TextView tvBeFollowedNum;
        @BindView(R.id.tvCumulativeIncome)
        TextView tvCumulativeIncome;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
