/*
 * Renders the fixed-term products on the home page through BaseRecyclerViewAdapter, whose inflate
 * and bind hooks forward to the typed helpers here. The user state read from UserStateHelper
 * decides whether the income cell shows a login prompt, an authentication prompt or the colored
 * percentage. That state is read once at construction and again only in refreshState, which also
 * redraws every row. Tapping a row hands its route to AuthDialogHelper and records a tracking
 * event.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

/**
 * 描述: 首页 - 钉期 <br/>
 */
public class HomeDingqiAdapter extends BaseRecyclerViewAdapter {

    /**
     * Static, so the colors are resolved once when the class loads and are shared by all
     * instances.
     */
    private final static int colorRed = UiUtil.getColor(R.color.income_red),
            colorGreen = UiUtil.getColor(R.color.income_green),
            colorBlack = UiUtil.getColor(R.color.income_black);
    private String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    private String authHint = UiUtil.getString(R.string.hint_see_after_auth);
    /**
     * Cached user state that every row is drawn with; it stays unchanged until refreshState is
     * called.
     */
    private int dingqiState;


    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        bindItemViewHolder((ItemVievHolder) holder, position);
    }

    public HomeDingqiAdapter(BaseActivity activity) {
        super(activity);

        dingqiState = UserStateHelper.currentState();
    }

    public void refreshState() {
        dingqiState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dingqi, parent, false));
    }

    protected void bindItemViewHolder(ItemVievHolder holder, int position) {
        HomeBean.DataBean.RegularProductListBean item = (HomeBean.DataBean.RegularProductListBean) getItem(position);
        // The item itself is assumed non-null and only its info dictionary is checked; without
        // that dictionary the row keeps whatever its recycled holder showed.
        HomeBean.DataBean.RegularProductListBean.InfoDicBean info = item.getInfo_dic();

        if (info != null) {
            holder.title.setText(info.getTitle());

            // 未登录时提示登录
            if (dingqiState == 1) {
                // Both prompt branches set size and color as well as text, since a recycled holder
                // may still carry the 30-size colored income style.
                holder.income.setTextSize(17);
                holder.income.setTextColor(colorRed);
                holder.income.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(dingqiState)) {
                holder.income.setTextSize(17);
                holder.income.setTextColor(colorRed);
                holder.income.setText(authHint);
            } else {
                String incomeValue = info.getIncome_value();
                // The sign picks the color: for example, "3.5" is red, "-1.2" is green and "0.00"
                // is black.
                float value = NumberUtil.parseFloat(incomeValue);
                if (value > 0) {
                    holder.income.setTextColor(colorRed);
                } else if (value < 0) {
                    holder.income.setTextColor(colorGreen);
                } else {
                    holder.income.setTextColor(colorBlack);
                }
                holder.income.setTextSize(30);
                holder.income.setText(TextUtil.buildPercentSpanWithSize(incomeValue, 0.5f));
            }

            holder.incomeTypeName.setText(info.getIncome_title());
            // The term text is the cycle number followed by the unit text that getDayUnitLong
            // returns for cycle_num_unit.
            String limit = info.getCycle_num() + TextUtil.getDayUnitLong(info.getCycle_num_unit());
            holder.limitTime.setText(limit);
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        HomeBean.DataBean.RegularProductListBean item = (HomeBean.DataBean.RegularProductListBean) getItem(position);
        if (item != null) {
            // Rows without a route do nothing and are not tracked.
            HomeBean.DataBean.RegularProductListBean.RouteDicBean route = item.getRoute_dic();
            if (route != null) {
                AuthDialogHelper.showMessage(activity, route.getRoute_port(), route.getRoute_key());
                TrackManager.addEvent(AppRoutes.HOME_DINGQI_CLICK);
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Long presses are not consumed.
        return false;
    }

    static class ItemVievHolder extends BaseViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.incomeTypeName)
        TextView incomeTypeName;
        @BindView(R.id.limitTime)
        TextView limitTime;

        ItemVievHolder(View itemView) {
            super(itemView);
        }
    }

}
