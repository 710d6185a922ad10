/*
 * Shows followed private fund companies in a recycler list, one row per company with its logo,
 * full name and two return figures. The base adapter calls inflateViewHolder and bindViewHolder,
 * which hand off to the protected createItemViewHolder and bindItemViewHolder. When the user's
 * authorisation state counts as incomplete, both return figures are replaced by a hint string. A
 * row tap passes the company id to AuthDialogHelper, which decides what to show.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AttentionCompanyBean;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.RoundImageView;

/**
 * 私募公司  关注 列表适配器
 */

public class AttentionCompanyAdapter extends BaseRecyclerViewAdapter {

    /**
     * Both fields are read once, when the adapter is created. A later change in authorisation
     * state is not seen by this adapter's rows.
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

    public AttentionCompanyAdapter(BaseActivity activity) {
        super(activity);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_company, parent, false);
        return new ItemViewHolder(itemView);
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        // The base adapter is used without type arguments, so getItem yields a plain object that
        // needs this cast. A null item leaves the recycled row showing its previous content.
        AttentionCompanyBean.ListBean item = (AttentionCompanyBean.ListBean) getItem(position);
        if (item != null) {
            //公司标志
            ImageLoader2.loadImage(item.getImg_src(), holder.ivLogo, R.drawable.smw_default_company);
            //公司名
            holder.tvCompanyName.setText(item.getCompany_full_name());
            // The red colour is set on every bind, before the branch, so it also applies when the
            // hint replaces the value.
            holder.tvTotalProfit.setTextColor(UiUtil.getColor(R.color.income_red));
            // Both return fields receive the same hint text. Otherwise each value is written as a
            // percentage by TextUtil.setPercentText.
            if (UserStateHelper.isIncomplete(authState)) {
                holder.tvYearProfit.setText(hintText);
                holder.tvTotalProfit.setText(hintText);
            } else {

                //累计收益
                TextUtil.setPercentText(holder.tvTotalProfit, item.getCumulative_income());

                //年化平均收益
                TextUtil.setPercentText(holder.tvYearProfit, item.getYear_income());
            }
        }
    }

    @Override
    protected void onItemClick(View itemView, int positon) {
        AttentionCompanyBean.ListBean item = (AttentionCompanyBean.ListBean) getItem(positon);
        if (item != null) {
            // The fixed code 4 goes with the company id. The manager adapter uses 3 for its rows.
            AuthDialogHelper.showMessageOrToast(activity, 4, item.getCompany_id());
        }
    }

    @Override
    protected boolean onItemLongClick(View itemView, int positon) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * Inner holder that fills its annotated fields in its constructor through ButterKnife.bind.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        RoundImageView ivLogo;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_total_profit)
        TextView tvTotalProfit;
        @BindView(R.id.tv_year_profit)
        TextView tvYearProfit;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
