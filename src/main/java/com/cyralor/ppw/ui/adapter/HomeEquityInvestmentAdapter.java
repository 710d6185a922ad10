/*
 * Shows a list of equity-investment entries on the home screen, one HomeTemplete4 per row. The
 * base adapter calls newViewHolder to inflate item_home_equityinvesment, bindData to fill the
 * title, slogan and two title/value pairs, and onItemClick to open the entry's route through
 * AuthDialogHelper and tag the clicked view for tracking. Long clicks are not consumed. The
 * adapter reads the items list and activity held by its base class.
 */
package com.cyralor.ppw.ui.adapter;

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
import com.cyralor.ppw.bean.local.HomeTemplete4;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ViewUtils;

public class HomeEquityInvestmentAdapter extends BaseRecyclerViewAdapter<HomeTemplete4, HomeEquityInvestmentAdapter.ViewHolder> {
    public HomeEquityInvestmentAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_equityinvesment, parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        // A null entry leaves the row's views as they were from whatever row the holder showed
        // before.
        HomeTemplete4 homeTemplete4= items.get(position);
        if(homeTemplete4!=null){
            ViewUtils.applyTextStyle(holder.tvLeftValue);
            ViewUtils.applyTextStyle(holder.tvRightValue);
            ViewUtils.applyTextStyle(holder.tvEquityInvestmentTitle);
            holder.tvEquityInvestmentTitle.setText(homeTemplete4.getTitle());
            holder.tvEquityInvestmentDesc.setText(homeTemplete4.getSlogan());
            holder.tvLeftTitle.setText(homeTemplete4.getLeft_title());
            holder.tvLeftValue.setText(homeTemplete4.getLeft_value());
            holder.tvRightTitle.setText(homeTemplete4.getRight_title());
            holder.tvRightValue.setText(homeTemplete4.getRight_value());
            // Only the last row hides its divider line; with three items, positions 0 and 1 show
            // it and position 2 does not. Both branches set visibility because a recycled holder
            // keeps the state of the row it last showed.
            if (position == items.size() - 1) {
                holder.llDriverLine.setVisibility(View.GONE);
            }else{
                holder.llDriverLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        HomeTemplete4 homeTemplete4= items.get(position);
        if (homeTemplete4 != null) {
            AuthDialogHelper.openRoute(activity, homeTemplete4.getRoute_port(), homeTemplete4.getRoute_key());
            // The view is tagged after the route is opened, with a fixed label naming this home
            // section.
            SCTrackManager.bindViewId(v,"首页——私募股权");
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_equity_investment_title)
        TextView tvEquityInvestmentTitle;
        @BindView(R.id.tv_equity_investment_desc)
        TextView tvEquityInvestmentDesc;
        @BindView(R.id.tv_left_title)
        TextView tvLeftTitle;
        @BindView(R.id.tv_left_value)
        TextView tvLeftValue;
        @BindView(R.id.tv_right_title)
        TextView tvRightTitle;
        @BindView(R.id.tv_right_value)
        TextView tvRightValue;
        @BindView(R.id.ll_driver_line)
        LinearLayout llDriverLine;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
