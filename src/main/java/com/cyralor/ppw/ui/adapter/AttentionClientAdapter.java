/*
 * RecyclerView adapter for a list of followed clients, one card per entry. bindViewHolder copies
 * the entry's base fields into the row: avatar, VIP badge, name, sex, real-name flag, follow
 * status, age, risk grade, income range and investment term. Missing values get placeholder text,
 * and income and term placeholders are shown in grey. Taps on the avatar and on the whole row go
 * through the entry's route data to two different routes. onItemClick opens
 * DirectClientDetailActivity keyed by the entry's user key. Entries without base data are skipped
 * in both binding and item clicks.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.AttentionClientBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.activity.DirectClientDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RoundImageView;

public class AttentionClientAdapter extends BaseRecyclerViewAdapter<AttentionClientBean.DataBean.ListBean, BaseViewHolder> {


    public AttentionClientAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ViewHolder createClientHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_attention_client, parent, false));
    }


    protected void bindViewHolder(ViewHolder holder, int pos) {
        // Reads items directly; a null entry, or one without base_dic, returns early and leaves
        // the recycled row's previous content.
        AttentionClientBean.DataBean.ListBean item = items.get(pos);
        if (item == null || item.getBase_dic() == null) return;
        AttentionClientBean.DataBean.ListBean.BaseDicBean base_dic = item.getBase_dic();
        // route_dic may be null; the click lambdas capture it and check it on each tap, so a row
        // without route data ignores those taps.
        final AttentionClientBean.DataBean.ListBean.RouteDicBean route_dic = item.getRoute_dic();
        // An empty URL loads the default avatar, so a recycled row drops the previous photo.
        ImageLoader2.display(base_dic.getImage_url(), holder.ivAvatar, R.drawable.smw_default_avatar);
        // Blue wins: an entry with both blue_vip and yellow_vip equal to 1 shows only the blue
        // badge. With neither, the badge is GONE and takes no space.
        if (base_dic.getBlue_vip() == 1) {
            holder.ivVipTag.setVisibility(View.VISIBLE);
            holder.ivVipTag.setImageResource(R.drawable.smw_vip_blue);
        } else if (base_dic.getYellow_vip() == 1) {
            holder.ivVipTag.setVisibility(View.VISIBLE);
            holder.ivVipTag.setImageResource(R.drawable.smw_vip_yellow);
        } else {
            holder.ivVipTag.setVisibility(View.GONE);
        }
        /**
         * 姓名
         */
        holder.tvName.setText(base_dic.getUser_name());
        // Any sex value other than 1 shows the female icon.
        holder.ivSexFlag.setImageResource(base_dic.getSex() == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
        holder.tvRealNameFlag.setVisibility(base_dic.getIdentity_status() == 1 ? View.VISIBLE : View.GONE);
        UserUtils.setFollowStatus(holder.tvFollowStatus, 2, 2
                , item.getRelation_dic().getFollow_status()
                , item.getRelation_dic().getBe_follow_status());
        /**
         * 年龄
         */
        if (TextUtil.isEmptyOrNull(base_dic.getAge_range())) {
            // Null or empty shows 年龄未设置; unlike income and term, the literal "--" is displayed as
            // is.
            holder.tvAgeRange.setText("年龄未设置");
        } else {
            holder.tvAgeRange.setText(base_dic.getAge_range());
        }
        /**
         * 风险等级
         */
        UserUtils.setGradeText(holder.tvRiskGrade, base_dic.getRisk_status());

        // Null, empty and "--" all count as missing. For example, "--" shows 收益待完善 in colour _999,
        // while "5%-10%" shows 收益5%-10% in _35.
        if (TextUtil.isEmptyOrNull(base_dic.getIncome_range()) || "--".equals(base_dic.getIncome_range())) {

            holder.tvProfitRange.setText("收益待完善");
            holder.tvProfitRange.setTextColor(UiUtil.getColor(R.color._999));

        } else {

            holder.tvProfitRange.setText("收益" + base_dic.getIncome_range());
            holder.tvProfitRange.setTextColor(UiUtil.getColor(R.color._35));
        }
        /**
         * 投资期限
         */
        if (TextUtil.isEmptyOrNull(base_dic.getInvestment_term()) || "--".equals(base_dic.getInvestment_term())) {

            // Same missing-value rule as income. Text and colour are both set on every bind so
            // that a recycled row does not keep the other state's colour.
            holder.tvDuration.setText("未设置");

            holder.tvDuration.setTextColor(UiUtil.getColor(R.color._999));
        } else {

            holder.tvDuration.setTextColor(UiUtil.getColor(R.color._35));

            holder.tvDuration.setText("期限" + base_dic.getInvestment_term());

        }
        // New listeners are set on each bind, so taps use this row's route data and not that of
        // the row the holder showed before.
        holder.ivAvatar.setOnClickListener(view -> {
            if (null != route_dic) {
                RouteUtil.route(activity, route_dic.getInfo_route_port(), route_dic.getInfo_route_key());
            }
        });
        // The chat route key is turned into JSON before routing, while the info route key above is
        // passed as it is.
        holder.itemView.setOnClickListener(view -> {
            if (null != route_dic) {
                RouteUtil.route(activity, route_dic.getChat_route_port(),
                        JsonManager.toJson(route_dic.getChat_route_key()));
            }
        });
    }


    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createClientHolder(parent,viewType);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only returns ViewHolder instances.
        bindViewHolder((ViewHolder) holder,position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Same null guard as binding; the user key is turned into a string and passed to
        // DirectClientDetailActivity.
        AttentionClientBean.DataBean.ListBean item = items.get(position);
        if (item == null || item.getBase_dic() == null) return;
        ActivityNavigator.from(activity).start(String.valueOf(item.getBase_dic().getUser_key()),
                DirectClientDetailActivity.class);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in its constructor; bindViewHolder
     * expects all ten fields to be set.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ivAvatar)
        RoundImageView ivAvatar;
        @BindView(R.id.ivVipTag)
        ImageView ivVipTag;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivSexFlag)
        ImageView ivSexFlag;
        @BindView(R.id.tvRealNameFlag)
        TextView tvRealNameFlag;
        @BindView(R.id.tvAgeRange)
        TextView tvAgeRange;
        @BindView(R.id.tvFollowStatus)
        TextView tvFollowStatus;
        @BindView(R.id.tvRiskGrade)
        TextView tvRiskGrade;
        @BindView(R.id.tvProfitRange)
        TextView tvProfitRange;
        @BindView(R.id.tvDuration)
        TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
