/*
 * Fills the rows of a client list from DirectHomeClientListBean entries. Each entry's base
 * dictionary drives the avatar, name, sex icon, badges, age, risk grade, income and term texts.
 * Its relation dictionary drives the follow and viewed labels. The base adapter calls
 * inflateViewHolder to create a row and onBindItem to fill it, and both delegate to protected
 * methods that a subclass can override. Tapping the avatar opens DirectClientDetailActivity for
 * the user key, and an item click routes through the entry's route dictionary. Both taps first
 * send an analytics event through trackClick, each with its own event id.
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
import com.cyralor.ppw.bean.DirectHomeClientListBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.DirectClientDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RoundImageView;

public class DirectHomeClientListAdapter extends BaseRecyclerViewAdapter {

    public DirectHomeClientListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createClientHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The row is inflated against the parent so it gets the list's layout params. attachToRoot is
     * false because the RecyclerView adds the row itself.
     */
    protected ViewHolder createClientHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_direct_home_client, parent, false);
        return new ViewHolder(view);
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        // items belongs to the base adapter and is cast without a check, so it must hold only
        // client list entries. For a null entry, or one without a base dictionary, the method
        // returns before touching any view, and the row keeps its previous contents.
        DirectHomeClientListBean.DataBean.ListBean bean = (DirectHomeClientListBean.DataBean.ListBean) items.get(position);
        if (bean == null || bean.getBase_dic() == null) {
            return;
        }
        DirectHomeClientListBean.DataBean.ListBean.BaseDicBean baseDicBean = bean.getBase_dic();
        ImageLoader2.loadImage(baseDicBean.getImage_url(), holder.ivAvatar, R.drawable.smw_default_avatar);
        holder.tvName.setText(baseDicBean.getUser_name());
        // A sex value of 1 picks the man icon. Any other value, including 0, picks the woman icon.
        holder.ivSexFlag.setImageDrawable(
                baseDicBean.getSex() == 1 ? UiUtil.getDrawable(R.drawable.icon_sex_man) : UiUtil.getDrawable(R.drawable.icon_sex_woman));
        int identity_status = baseDicBean.getIdentity_status();
        int blue_vip = baseDicBean.getBlue_vip();
        int yellow_vip = baseDicBean.getYellow_vip();
        // These two checks run in order, so blue_vip wins. With identity 1 and blue_vip 1, the
        // real-name label is set first and then replaced by the financial-practitioner label. With
        // identity 1 and blue_vip 0, the real-name label stays. With both at 0, the label is
        // hidden and its text cleared.
        if (identity_status == 1) {
            holder.tvAuthStatus.setVisibility(View.VISIBLE);
            holder.tvAuthStatus.setText("实名认证");
        }
        if (blue_vip == 1) {
            holder.tvAuthStatus.setVisibility(View.VISIBLE);
            holder.tvAuthStatus.setText("金融从业认证");
        } else {
            if (identity_status == 0 && blue_vip == 0) {
                holder.tvAuthStatus.setVisibility(View.GONE);
                holder.tvAuthStatus.setText("");
            }
        }
        // VIP标签
        if (yellow_vip == 1) {
            // Yellow takes precedence: with yellow 1 and blue 1 the yellow badge shows. With only
            // blue at 1 the blue badge shows. Otherwise the badge is hidden, so a recycled row
            // does not keep an old one.
            holder.ivVipTag.setVisibility(View.VISIBLE);
            holder.ivVipTag.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_vip_yellow));
        } else if (blue_vip == 1) {
            holder.ivVipTag.setVisibility(View.VISIBLE);
            holder.ivVipTag.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_vip_blue));
        } else {
            holder.ivVipTag.setVisibility(View.GONE);
        }

        holder.tvAgeRange.setText(baseDicBean.getAge_range());
        DirectHomeClientListBean.DataBean.ListBean.RelationDicBean relationDicBean = bean.getRelation_dic();
        if (relationDicBean != null) {
            // setFollowStatus builds the follow label from both directions of the relation. When
            // the other user follows this one, the text is then overwritten with the "关注了你"
            // wording. That overwrite must come after the call, or it would be replaced.
            UserUtils.setFollowStatus(holder.tvAttentionStatus, 1, 1, relationDicBean.getFollow_status(), relationDicBean.getBe_follow_status());
            if (relationDicBean.getBe_follow_status() == 1) {
                holder.tvAttentionStatus.setText("关注了你");
            }
            // The viewed label shows only when be_view_status is 1.
            holder.tvViewStatus.setVisibility(relationDicBean.getBe_view_status() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // Without a relation dictionary, the follow label turns invisible but keeps its space,
            // while the viewed label is removed from the layout.
            holder.tvAttentionStatus.setVisibility(View.INVISIBLE);
            holder.tvViewStatus.setVisibility(View.GONE);
        }

        // A null or empty age range shows the "年龄未设置" placeholder instead of blank text.
        if (TextUtil.isEmptyOrNull(baseDicBean.getAge_range())) {
            holder.tvAgeRange.setText("年龄未设置");
        } else {
            holder.tvAgeRange.setText(baseDicBean.getAge_range());
        }
        // 平台风险偏好
        UserUtils.setGradeText(holder.tvRiskGrade, baseDicBean.getRisk_status());
        // "--" counts as an empty value. An empty, null or "--" income shows "收益待完善" in the _999
        // colour. Any other value V is shown as "收益" followed by V, in the _35 colour.
        if (TextUtil.isEmptyOrNull(baseDicBean.getIncome_range()) || "--".equals(baseDicBean.getIncome_range())) {
            holder.tvProfit.setText("收益待完善");
            holder.tvProfit.setTextColor(UiUtil.getColor(R.color._999));
        } else {
            holder.tvProfit.setText("收益" + baseDicBean.getIncome_range());
            holder.tvProfit.setTextColor(UiUtil.getColor(R.color._35));
        }
        // The investment term follows the same rule. An empty, null or "--" term gives the grey
        // "未设置" placeholder; anything else is prefixed with "期限".
        if (TextUtil.isEmptyOrNull(baseDicBean.getInvestment_term()) || "--".equals(baseDicBean.getInvestment_term())) {
            holder.tvDuration.setText("未设置");
            holder.tvDuration.setTextColor(UiUtil.getColor(R.color._999));
        } else {
            holder.tvDuration.setTextColor(UiUtil.getColor(R.color._35));
            holder.tvDuration.setText("期限" + baseDicBean.getInvestment_term());
        }

        // A line_state of 0 shows the mask over the avatar; any other value hides it.
        if (baseDicBean.getLine_state() == 0) {
            holder.ivMask.setVisibility(View.VISIBLE);
        } else {
            holder.ivMask.setVisibility(View.GONE);
        }

        // 用户头像点击事件
        holder.ivAvatar.setOnClickListener(v -> {
            // Tracking needs the route dictionary for its chat key, so it is skipped when the
            // dictionary is absent. Navigation to the detail screen happens either way, keyed by
            // user_key. The listener set here replaces the one from the holder's previous binding,
            // so the captured bean belongs to this binding.
            if (bean.getRoute_dic() != null) {
                trackClick(bean, "C_click_head");
            }
            ActivityNavigator.from(activity).navigateTo(baseDicBean.getUser_key(), DirectClientDetailActivity.class);
        });
    }

    /**
     * Builds the click analytics event for one entry and sends it through SCTrackManager. It
     * returns early if the entry, its route dictionary or its base dictionary is null. VIP status
     * maps yellow to "VIP", otherwise blue to "蓝V", otherwise "其他". Risk grade 0 maps to "未评级",
     * and any other grade goes through UserUtils.getProductGradeName. The chat route key is read
     * directly, so it must be non-null whenever a route dictionary exists.
     */
    private void trackClick(DirectHomeClientListBean.DataBean.ListBean bean, String eventId) {
        if (bean == null) {
            return;
        }
        DirectHomeClientListBean.DataBean.ListBean.RouteDicBean routeDicBean = bean.getRoute_dic();
        DirectHomeClientListBean.DataBean.ListBean.BaseDicBean baseDicBean = bean.getBase_dic();
        if (routeDicBean == null || baseDicBean == null) {
            return;
        }
        String isVip;
        if (baseDicBean.getYellow_vip() == 1) {
            isVip = "VIP";
        } else if (baseDicBean.getBlue_vip() == 1) {
            isVip = "蓝V";
        } else {
            isVip = "其他";
        }
        String riskType;
        int riskGrade = baseDicBean.getRisk_status();
        if (riskGrade == 0) {
            riskType = "未评级";
        } else {
            riskType = UserUtils.getProductGradeName(riskGrade);
        }
        SCTrackManager.trackClientClick(routeDicBean.getChat_route_key().getChat_key(), isVip, baseDicBean.getUser_name(), riskType, "", baseDicBean.getAge_range(),
                baseDicBean.getIncome_range(), baseDicBean.getInvestment_term(), baseDicBean.getLine_state(), eventId);
    }

    /**
     * Sends C_click_list first, then routes by the chat port when the entry has a route
     * dictionary, with the chat route key serialized to JSON. trackClick checks for a null entry
     * itself, so calling it before the null check here is fine.
     */
    @Override
    protected void onItemClick(View view, int position) {
        DirectHomeClientListBean.DataBean.ListBean bean = (DirectHomeClientListBean.DataBean.ListBean) items.get(position);
        trackClick(bean, "C_click_list");
        if (bean != null && bean.getRoute_dic() != null) {
            DirectHomeClientListBean.DataBean.ListBean.RouteDicBean routeDicBean = bean.getRoute_dic();
            RouteUtil.route(activity, routeDicBean.getChat_route_port(), JsonManager.toJson(routeDicBean.getChat_route_key()));
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returns false for every position, so long presses are left unhandled here.
        return false;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        RoundImageView ivAvatar;
        @BindView(R.id.ivVipTag)
        ImageView ivVipTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_sex_flag)
        ImageView ivSexFlag;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_age_range)
        TextView tvAgeRange;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_risk_grade)
        TextView tvRiskGrade;
        @BindView(R.id.tv_profit)
        TextView tvProfit;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_auth_status)
        TextView tvAuthStatus;
        @BindView(R.id.tv_attention_status)
        TextView tvAttentionStatus;
        @BindView(R.id.tv_view_status)
        TextView tvViewStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }
}
