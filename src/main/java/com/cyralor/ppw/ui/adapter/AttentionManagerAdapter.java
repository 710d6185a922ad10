/*
 * Lists followed fund managers, one row per manager with avatar, name, two return figures, years
 * in the business and number of funds. Binding runs from inflateViewHolder to
 * createItemViewHolder, which inflates item_fund_detail_manager, and from bindViewHolder to
 * bindItemViewHolder. Return figures become a hint when the captured authorisation state counts as
 * incomplete. The two optional lines are hidden with GONE when their string is empty or contains
 * the R.string.temp text, and for the fund count also when it equals "0". A tap passes the manager
 * id to AuthDialogHelper with code 3.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AttentionManagerBean;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.RoundImageView;

public class AttentionManagerAdapter extends BaseRecyclerViewAdapter {

    /**
     * The hint and the authorisation state are captured when the adapter is created. Every row
     * follows the state of that moment.
     */
    protected String hintText = UiUtil.getString(R.string.hint_see_after_auth);
    protected int authState = UserStateHelper.currentState();

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        bindItemViewHolder(viewHolder, position);
    }

    public AttentionManagerAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_detail_manager, parent, false);
        return new ItemViewHolder(itemView);
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {

        // The base adapter is used without type arguments, so the item from getItem is cast to the
        // manager bean. When the item is null, nothing in the row is updated.
        AttentionManagerBean.ListBean item = (AttentionManagerBean.ListBean) getItem(position);
        if (item != null) {

            ImageLoader2.loadImage(item.getImg_src(), holder.ivHead, R.drawable.smw_default_avatar);
            //姓名
            holder.tvManagerName.setText(item.getManager_name());
            holder.tvTotalProfit.setTextColor(UiUtil.getColor(R.color.income_red));

            // Both return fields fall back to the same hint text.
            if (UserStateHelper.isIncomplete(authState)) {
                holder.tvYearProfit.setText(hintText);
                holder.tvTotalProfit.setText(hintText);
            } else {
                //累计收益
                TextUtil.setPercentText(holder.tvTotalProfit, item.getCumulative_income());
                //年化平均收益
                TextUtil.setPercentText(holder.tvYearProfit, item.getYear_income());
            }
            //从业年限
            String working_life = item.getWorking_life();

            // Take a working life of "5": it passes both checks, so the view is shown with
            // formatRecentYears("5") placed into R.string.fund_manager_work_life. A value flagged
            // by isEmptyOrNull, or one containing the temp text, hides the view.
            if (!TextUtil.isEmptyOrNull(working_life) && !working_life.contains(UiUtil.getString(R.string.temp))) {
                holder.tvWorkYear.setVisibility(View.VISIBLE);
                holder.tvWorkYear.setText(TextUtil.formatResString(R.string.fund_manager_work_life, TextUtil.formatRecentYears(working_life)));

            } else {
                // Visibility is set in both branches because holders are recycled. Without the
                // GONE, a row could keep the line shown for a previous manager.
                holder.tvWorkYear.setVisibility(View.GONE);
            }

            //旗下基金
            String fund_count = item.getFund_count();
            // The extra "0" check hides the line for a manager with no funds. For example, "0"
            // gives GONE, while "12" is shown through R.string.fund_manager_num.
            if (!TextUtil.isEmptyOrNull(fund_count) && !fund_count.contains(UiUtil.getString(R.string.temp)) && !fund_count.equals("0")) {
                holder.tvProductNum.setVisibility(View.VISIBLE);
                holder.tvProductNum.setText(TextUtil.formatResString(R.string.fund_manager_num, fund_count));
            } else {
                holder.tvProductNum.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected void onItemClick(View itemView, int positon) {
        AttentionManagerBean.ListBean item = (AttentionManagerBean.ListBean) getItem(positon);
        if (item != null) {
            // The fixed code 3 goes with the manager id. The company adapter uses 4.
            AuthDialogHelper.showMessageOrToast(activity, 3, item.getManager_id());
        }
    }

    @Override
    protected boolean onItemLongClick(View itemView, int positon) {
        // Returning false leaves long presses unhandled.
        return false;
    }


    /**
     * Static nested holder. Its annotated fields are filled when
     * AttentionManagerAdapter$ItemViewHolder_ViewBinding is constructed with it.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.tv_total_profit)
        TextView tvTotalProfit;
        @BindView(R.id.tv_year_profit)
        TextView tvYearProfit;
        @BindView(R.id.tv_work_year)
        TextView tvWorkYear;
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.dividerLine)
        View dividerLine;

        public ItemViewHolder(View itemView) {
            super(itemView);

        }
    }



}
