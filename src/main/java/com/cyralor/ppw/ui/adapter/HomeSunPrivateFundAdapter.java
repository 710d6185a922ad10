/*
 * Lists HomeTemplete3 private fund entries on the home page, showing title, first tag, slogan,
 * label, net value and return. The figures are replaced by a hint until the user is logged in and
 * certified. loginState is read once in the constructor, so rows reflect the state at creation
 * unless loginState is changed and the rows are rebound. Binding resets text size and colour
 * before branching on the state, because rows reuse holders. Clicks pass the entry's route port
 * and key to AuthDialogHelper and then attach a tracking label to the view.
 */
package com.cyralor.ppw.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.local.HomeTemplete3;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

/**
 * 阳光私募
 */
public class HomeSunPrivateFundAdapter extends BaseRecyclerViewAdapter<HomeTemplete3, BaseViewHolder> {

    protected String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    protected String authHint = UiUtil.getString(R.string.hint_see_after_auth);
    protected int loginState;

    public HomeSunPrivateFundAdapter(BaseActivity activity) {
        super(activity);
        this.loginState = UserStateHelper.currentState();
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createFundHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindFundItem((ViewHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        HomeTemplete3 homeTemplete3 = items.get(position);
        if (homeTemplete3 != null) {
            AuthDialogHelper.showMessageOrToast(activity, homeTemplete3.getRoute_port(), homeTemplete3.getRoute_key());
            // Unlike the news adapter, the tracking label is attached after routing is requested.
            SCTrackManager.bindViewId(view, "首页——阳光私募");
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ViewHolder createFundHolder(ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_shine_fund, parent, false));
    }

    protected void bindFundItem(ViewHolder holder, int position) {
        HomeTemplete3 templete3 = items.get(position);
        if (templete3 != null) {
            ViewUtils.styleText(holder.tvFundTitle);
            holder.tvFundTitle.setText(templete3.getTitle());
            String managerName = templete3.getTag_name();
            // Only the first comma-separated tag is shown: "A,B" shows "A", and ",B" shows an
            // empty string. Names without a comma are set as they are.
            if (!TextUtil.isEmptyOrNull(managerName) && managerName.contains(",")) {//多个标签时只取第一个
                String[] strArray = managerName.split(",");
                holder.tvManagerName.setText(strArray[0]);
            } else {
                holder.tvManagerName.setText(templete3.getTag_name());
            }
            holder.tvFundDesc.setText(templete3.getSlogan());
            holder.tvTitle.setText(templete3.getLower_label());

            ViewUtils.styleText(holder.tvNewIncome);
            ViewUtils.styleText(holder.tvTotalProfit);
            // The red colour and 18sp are applied on every bind, so a recycled holder from a
            // certified row does not keep its 22sp size or _22 colour when the hint branches run.
            holder.tvNewIncome.setTextColor(UiUtil.getColor(R.color.income_red));

            holder.tvNewIncome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.tvTotalProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // State 1 shows the login hint and isIncomplete states show the auth hint, in both
            // figures. Every other state is treated as certified.
            if (loginState == 1) {//未登录
                holder.tvNewIncome.setText(loginHint);
                holder.tvTotalProfit.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(loginState)) {//未认证但已登录
                holder.tvNewIncome.setText(authHint);
                holder.tvTotalProfit.setText(authHint);
            } else {//已认证
                holder.tvNewIncome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                holder.tvTotalProfit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                // setSignedPercent writes upper_label into tvTotalProfit, while the figure in
                // tvNewIncome comes from getNav.
                TextUtil.setSignedPercent(holder.tvTotalProfit, templete3.getUpper_label());
                holder.tvNewIncome.setTextColor(UiUtil.getColor(R.color._22));
                holder.tvNewIncome.setText(templete3.getNav());
                String navDate = templete3.getNav_date();
                // A value shaped like yyyy-MM-dd becomes "( MM-dd )" by keeping everything after
                // the first dash. Values that are empty or have no dash are set unchanged.
                if (!TextUtil.isEmptyOrNull(navDate) && navDate.contains("-")) {//形如 yyyy-MM-dd 的日期
                    navDate = "( " + navDate.substring(navDate.indexOf("-") + 1, navDate.length()) + " )";//只保留第一个"-"之后的部分
                }
                holder.tvIncomeTime.setText(navDate);
            }
            // nav_type 1 labels the figure as unit net value. Every other value, including 0,
            // labels it cumulative.
            if (templete3.getNav_type() == 1) {//净值类型--单位净值
                holder.tvNavType.setText("单位净值");
            } else {//净值类型--累计净值
                holder.tvNavType.setText("累计净值");
            }
            /*判断当前item是否是最后一个*/
            if(position == items.size()-1) {
                // Hidden on the last item and shown elsewhere, because a recycled holder may still
                // carry GONE.
                holder.llDriverLine.setVisibility(View.GONE);
            } else {
                holder.llDriverLine.setVisibility(View.VISIBLE);
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_fund_title)
        TextView tvFundTitle;
        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        @BindView(R.id.tv_fund_desc)
        TextView tvFundDesc;
        @BindView(R.id.tv_total_profit)
        TextView tvTotalProfit;
        @BindView(R.id.tv_new_income)
        TextView tvNewIncome;
        @BindView(R.id.tv_income_time)
        TextView tvIncomeTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_driver_line)
        LinearLayout llDriverLine;
        @BindView(R.id.tv_nav_type)
        TextView tvNavType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields in the constructor, so every holder created by
            // createFundHolder is ready before onBindItem runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
