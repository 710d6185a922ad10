/*
 * Shows a single kind of row in a list built on BaseRecyclerViewAdapter, filling the base class's
 * hooks. inflateViewHolder passes to createItemHolder to inflate the row, and onBindItem passes to
 * bindItem to fill it from the item at that position. Taps are handled by listeners set in
 * bindItem, which follow the item's info route for the avatar and its chat route for the row. The
 * base class's click hooks are left empty.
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
import com.cyralor.ppw.bean.DirectCLookOrFollowMeListBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RoundImageView;

public class DirectCLookOrFollowMeListAdapter extends BaseRecyclerViewAdapter {

    public DirectCLookOrFollowMeListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * viewType is ignored, so every row uses the c layout, which is shared with the B adapter's
     * manager rows.
     */
    protected ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_c_look_or_follow_me_layout, parent, false));
    }

    /**
     * Does nothing. This adapter reacts to taps through the listeners set in bindItem.
     */
    @Override
    protected void onItemClick(View v, int position) {
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returning false means long presses are not consumed.
        return false;
    }

    @Override
    protected void onBindItem(BaseViewHolder baseHolder, int i) {
        bindItem((ItemViewHolder) baseHolder, i);
    }

    protected void bindItem(final ItemViewHolder itemViewHolder, int pos) {
        // The cast assumes every item held by the base adapter is a DirectCLookOrFollowMeListBean
        // list entry.
        DirectCLookOrFollowMeListBean.DataBean.ListBean listBean = (DirectCLookOrFollowMeListBean.DataBean.ListBean) getItem(pos);
        DirectCLookOrFollowMeListBean.DataBean.ListBean.BaseDicBean baseDicBean = listBean.getBase_dic();

        // A read_status of 1 hides the unread dot, and any other value shows it.
        itemViewHolder.redPoint.setVisibility(listBean.getRead_status() == 1 ? View.GONE : View.VISIBLE);
        ImageLoader2.loadImage(baseDicBean.getImage_url(), itemViewHolder.ivAvatar);
        itemViewHolder.tvName.setText(baseDicBean.getUser_name());
        itemViewHolder.ivSexFlag.setImageResource(baseDicBean.getSex() == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
        itemViewHolder.tvMark.setText(TextUtil.formatScore(baseDicBean.getEvaluation_score()));
        // Job and company are hidden when empty and explicitly shown otherwise, so reused rows get
        // the right visibility.
        if (TextUtil.isEmptyOrNull(baseDicBean.getJob())) {
            itemViewHolder.tvJob.setVisibility(View.GONE);
        } else {
            itemViewHolder.tvJob.setVisibility(View.VISIBLE);
            itemViewHolder.tvJob.setText(baseDicBean.getJob());
        }
        if (TextUtil.isEmptyOrNull(baseDicBean.getCompany_name())) {
            itemViewHolder.tvBelongCompany.setVisibility(View.GONE);
        } else {
            itemViewHolder.tvBelongCompany.setVisibility(View.VISIBLE);
            itemViewHolder.tvBelongCompany.setText(baseDicBean.getCompany_name());
        }
        // Passes 1, 1 as the first two arguments, the same as the B adapter's manager rows.
        UserUtils.setFollowStatus(itemViewHolder.tvFollowStatus,1,1, listBean.getRelation_dic().getFollow_status(),listBean.getRelation_dic().getBe_follow_status());
        itemViewHolder.tvServiceNum.setText(String.valueOf(baseDicBean.getChat_count()));
        itemViewHolder.tvBeFollowedNum.setText(String.valueOf(baseDicBean.getBe_follow_count()));
        TextUtil.setPercentColor(itemViewHolder.tvCumulativeIncome, baseDicBean.getCumulative_income());

        // router is captured once per bind. A null router makes both taps do nothing, and
        // replacing the listeners keeps a reused row from routing to an older item.
        DirectCLookOrFollowMeListBean.DataBean.ListBean.RouteDicBean router = listBean.getRoute_dic();
        itemViewHolder.ivAvatar.setOnClickListener(v -> {
            if (router != null)
                RouteUtil.route(activity, router.getInfo_route_port(), listBean.getRoute_dic().getInfo_route_key());
        });
        itemViewHolder.itemView.setOnClickListener(v -> {
            if (router != null)
                RouteUtil.route(activity, router.getChat_route_port(), JsonManager.toJson(router.getChat_route_key()));
        });
    }

    /**
     * Views for one row. The fields are package-private so ItemViewHolder_ViewBinding can assign
     * and clear them.
     */
    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.redPoint)
        ImageView redPoint;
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

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
