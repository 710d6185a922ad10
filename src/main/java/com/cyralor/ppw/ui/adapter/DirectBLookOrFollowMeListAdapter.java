/*
 * Shows a mixed list in a RecyclerView, with two row layouts chosen per item by its account type.
 * setData replaces the whole list and appendData adds a page at the end. getItemViewType picks the
 * row type, onCreateViewHolder passes it to createHolder to inflate the matching holder, and
 * onBindViewHolder passes to bindItem to fill it. In both row types, tapping the avatar follows
 * the item's info route and tapping the row follows its chat route.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.DirectBLookOrFollowMeListBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DirectBLookOrFollowMeListAdapter extends RecyclerView.Adapter {

    /**
     * The two row types. createHolder treats every value other than viewTypePerson as a manager
     * row.
     */
    private final int viewTypePerson = 0;
    private final int viewTypeManager = 1;
    private Activity activity;
    private List<DirectBLookOrFollowMeListBean.DataBean.ListBean> items;
    /**
     * colorSet is the text colour for a filled profit range or term, and colorUnset is the colour
     * for the placeholder text. Both are resolved once in the constructor rather than on every
     * bind.
     */
    private final int colorUnset;
    private final int colorSet;

    public DirectBLookOrFollowMeListAdapter(Activity activity) {
        colorUnset = UiUtil.getColor(R.color.aa);
        colorSet = UiUtil.getColor(R.color._35);
        this.activity = activity;
        items = new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen. A null or empty list leaves the adapter empty, and notifyDataSetChanged always
     * redraws everything.
     */
    public void setData(List<DirectBLookOrFollowMeListBean.DataBean.ListBean> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * For paging. If 20 items are shown and 10 arrive, startPos is 20 and the call becomes
     * notifyItemRangeInserted(20, 10). A null or empty page returns without notifying.
     */
    public void appendData(List<DirectBLookOrFollowMeListBean.DataBean.ListBean> list) {
        if (list == null || list.size() == 0) return;
        int startPos = items.size();
        items.addAll(list);
        notifyItemRangeInserted(startPos, list.size());
    }

    /**
     * Type 0 inflates the person layout. Every other type inflates the manager layout, which is
     * the same item_direct_c layout used by the C adapter.
     */
    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == viewTypePerson) {
            return new PersonItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_direct_b_look_or_follow_me_layout, viewGroup, false));
        } else {
            return new ManagerItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_direct_c_look_or_follow_me_layout, viewGroup, false));
        }
    }

    /**
     * common_dic and route_dic are read for both row types. The branch calls getItemViewType
     * again, so each cast matches the holder that createHolder built for the same type.
     */
    public void bindItem(@NonNull BaseViewHolder holder, int i) {
        DirectBLookOrFollowMeListBean.DataBean.ListBean listBean = getItem(i);
        final DirectBLookOrFollowMeListBean.DataBean.ListBean.CommonDicBean baseDic = listBean.getCommon_dic();
        final DirectBLookOrFollowMeListBean.DataBean.ListBean.RouteDicBean router = listBean.getRoute_dic();
        if (getItemViewType(i) == viewTypePerson) {
            PersonItemHolder personItemHolder = (PersonItemHolder) holder;
            DirectBLookOrFollowMeListBean.DataBean.ListBean.PersonalDicBean personalDicBean = listBean.getPersonal_dic();

            ImageLoader2.loadImage(baseDic.getImage_url(), personItemHolder.ivAvatar);
            // A read_status of 1 hides the unread dot, and any other value shows it.
            personItemHolder.redPoint.setVisibility(listBean.getRead_status() == 1 ? View.GONE : View.VISIBLE);

            // Yellow takes priority: when both yellow_vip and blue_vip are 1, the yellow badge is
            // shown.
            if (personalDicBean.getYellow_vip() == 1) {
                personItemHolder.ivVipTag.setVisibility(View.VISIBLE);
                personItemHolder.ivVipTag.setImageResource(R.drawable.smw_vip_yellow);
            } else if (personalDicBean.getBlue_vip() == 1) {
                personItemHolder.ivVipTag.setVisibility(View.VISIBLE);
                personItemHolder.ivVipTag.setImageResource(R.drawable.smw_vip_blue);
            } else {
                // The GONE branch matters because holders are reused. Without it, a previous row's
                // badge would stay visible.
                personItemHolder.ivVipTag.setVisibility(View.GONE);
            }

            personItemHolder.tvName.setText(baseDic.getUser_name());
            // Sex 1 shows the male icon, and any other value shows the female icon.
            personItemHolder.ivSexFlag.setImageResource(baseDic.getSex() == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);
            personItemHolder.tvRealNameFlag.setVisibility(personalDicBean.getIdentity_status() == 1 ? View.VISIBLE : View.GONE);
            // Person rows pass 2, 2 as the first two arguments to setFollowStatus, while manager
            // rows pass 1, 1.
            UserUtils.setFollowStatus(personItemHolder.tvFollowStatus, 2, 2, listBean.getRelation_dic().getFollow_status(), listBean.getRelation_dic().getBe_follow_status());

            // An empty or null age range shows fixed placeholder text instead.
            if (TextUtil.isEmptyOrNull(personalDicBean.getAge_range())) {
                personItemHolder.tvAgeRange.setText("年龄未设置");
            } else {
                personItemHolder.tvAgeRange.setText(personalDicBean.getAge_range());
            }

            UserUtils.setGradeText(personItemHolder.tvRiskGrade, personalDicBean.getRisk_status());

            // Both an empty value and "--" count as unset. For example, "--" shows the placeholder
            // in colorUnset, while "5%-8%" becomes the prefixed text in colorSet. The colour is
            // set in both branches so a reused row never keeps the wrong one.
            if (!TextUtil.isEmptyOrNull(personalDicBean.getIncome_range()) && !"--".equals(personalDicBean.getIncome_range())) {
                personItemHolder.tvProfitRange.setText("收益" + personalDicBean.getIncome_range());
                personItemHolder.tvProfitRange.setTextColor(colorSet);
            } else {
                personItemHolder.tvProfitRange.setText("收益待完善");
                personItemHolder.tvProfitRange.setTextColor(colorUnset);
            }

            if (!TextUtil.isEmptyOrNull(personalDicBean.getInvestment_term()) && !"--".equals(personalDicBean.getInvestment_term())) {
                personItemHolder.tvDuration.setText("期限" + personalDicBean.getInvestment_term());
                personItemHolder.tvDuration.setTextColor(colorSet);
            } else {
                personItemHolder.tvDuration.setText("未设置");
                personItemHolder.tvDuration.setTextColor(colorUnset);
            }

            // router is read at bind time. If it is null, the tap does nothing. The listener is
            // replaced on every bind, so a reused row never routes to an earlier item.
            personItemHolder.ivAvatar.setOnClickListener(v -> {
                if (router != null)
                    RouteUtil.route(activity, router.getInfo_route_port(), listBean.getRoute_dic().getInfo_route_key());
            });
            // The chat route key is turned into JSON before it is passed to RouteUtil.route.
            personItemHolder.itemView.setOnClickListener(v -> {
                if (router != null)
                    RouteUtil.route(activity, router.getChat_route_port(), JsonManager.toJson(router.getChat_route_key()));
            });
        } else {
            ManagerItemHolder managerItemHolder = (ManagerItemHolder) holder;
            managerItemHolder.redPoint.setVisibility(listBean.getRead_status() == 1 ? View.GONE : View.VISIBLE);
            ImageLoader2.loadImage(baseDic.getImage_url(), managerItemHolder.ivAvatar);
            managerItemHolder.tvName.setText(baseDic.getUser_name());
            managerItemHolder.ivSexFlag.setImageResource(baseDic.getSex() == 1 ? R.drawable.icon_sex_man : R.drawable.icon_sex_woman);

            DirectBLookOrFollowMeListBean.DataBean.ListBean.ManagerDicBean managerDicBean = listBean.getManager_dic();
            // The evaluation score is shown as formatted by TextUtil.formatScore.
            managerItemHolder.tvMark.setText(TextUtil.formatScore(managerDicBean.getEvaluation_score()));
            // Job and company are hidden when empty and explicitly shown otherwise. This restores
            // visibility on a reused row that was hidden before.
            if (TextUtil.isEmptyOrNull(managerDicBean.getJob())) {
                managerItemHolder.tvJob.setVisibility(View.GONE);
            } else {
                managerItemHolder.tvJob.setVisibility(View.VISIBLE);
                managerItemHolder.tvJob.setText(managerDicBean.getJob());
            }
            if (TextUtil.isEmptyOrNull(managerDicBean.getCompany_name())) {
                managerItemHolder.tvBelongCompany.setVisibility(View.GONE);
            } else {
                managerItemHolder.tvBelongCompany.setVisibility(View.VISIBLE);
                managerItemHolder.tvBelongCompany.setText(managerDicBean.getCompany_name());
            }
            // The chat and follower counts are shown as plain decimal strings.
            managerItemHolder.tvServiceNum.setText(String.valueOf(managerDicBean.getChat_count()));
            managerItemHolder.tvBeFollowedNum.setText(String.valueOf(managerDicBean.getBe_follow_count()));
            TextUtil.setPercentColor(managerItemHolder.tvCumulativeIncome, managerDicBean.getCumulative_income());

            // Uses the same 1, 1 arguments as the C adapter's rows.
            UserUtils.setFollowStatus(managerItemHolder.tvFollowStatus, 1, 1, listBean.getRelation_dic().getFollow_status(), listBean.getRelation_dic().getBe_follow_status());

            managerItemHolder.ivAvatar.setOnClickListener(v -> {
                if (router != null)
                    RouteUtil.route(activity, router.getInfo_route_port(), listBean.getRoute_dic().getInfo_route_key());
            });
            managerItemHolder.itemView.setOnClickListener(v -> {
                if (router != null)
                    RouteUtil.route(activity, router.getChat_route_port(), JsonManager.toJson(router.getChat_route_key()));
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null when the position is past the end. bindItem and getItemViewType use the result
     * directly, so they rely on positions below getItemCount.
     */
    public DirectBLookOrFollowMeListBean.DataBean.ListBean getItem(int i) {
        return i < items.size() ? items.get(i) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that RecyclerView later passes to
        // onCreateViewHolder.
        DirectBLookOrFollowMeListBean.DataBean.ListBean item = getItem(position);
        // account type 1 is shown as a personal user, anything else as a manager
        return item.getAccount_type() == 1 ? viewTypePerson : viewTypeManager;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder this adapter creates is a BaseViewHolder, so the cast holds.
        bindItem((BaseViewHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The int argument is the value from getItemViewType, not a position.
        return createHolder(viewGroup, i);
    }

    /**
     * Views for a person row. The fields are package-private so that PersonItemHolder_ViewBinding,
     * in the same package, can assign and clear them.
     */
    public static class PersonItemHolder extends BaseViewHolder {
        @BindView(R.id.redPoint)
        ImageView redPoint;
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
        @BindView(R.id.tvFollowStatus)
        TextView tvFollowStatus;
        @BindView(R.id.tvAgeRange)
        TextView tvAgeRange;
        @BindView(R.id.tvRiskGrade)
        TextView tvRiskGrade;
        @BindView(R.id.tvProfitRange)
        TextView tvProfitRange;
        @BindView(R.id.tvDuration)
        TextView tvDuration;

        public PersonItemHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Views for a manager row. ManagerItemHolder_ViewBinding assigns and clears these
     * package-private fields.
     */
    public static class ManagerItemHolder extends BaseViewHolder {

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

        public ManagerItemHolder(View itemView) {
            super(itemView);
        }
    }
}
