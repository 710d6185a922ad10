/*
 * Fills one RecyclerView row per fund entry with its name, send time, last date, last value and
 * rate change, and opens that fund's detail screen when the row is tapped. The base adapter calls
 * inflateViewHolder and onBindItem, which forward to createItemViewHolder and bindItem, and rows
 * are read from the base class's items list. A tap first goes through a login check, and the
 * detail screen opens only if that check reports success.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.LastNavNoticeBean;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.TextUtil;

public class LastNavNoticeListAdapter extends BaseRecyclerViewAdapter {

    public LastNavNoticeListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected  ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed so the row's layout params are resolved against it.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_nav_update, parent, false));
    }

    static class ItemViewHolder  extends BaseViewHolder {
        @BindView(R.id.tv_fund_hold)
        TextView mFundHoldIcon;
        @BindView(R.id.tv_value_title)
        TextView mTitle;
        @BindView(R.id.tv_value_time)
        TextView mTimeStamp;
        @BindView(R.id.tv_value_date)
        TextView mDate;
        @BindView(R.id.tv_value_unit)
        TextView mNav;
        @BindView(R.id.tv_value_change)
        TextView mRateChange;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        // The base adapter is used without a type argument, so getItem results are cast to the
        // list bean here and in onItemClick.
        LastNavNoticeBean.DataBean.ListDicBean.ListBean itemData = (LastNavNoticeBean.DataBean.ListDicBean.ListBean) getItem(position);
        // Both branches set visibility, so a recycled row never keeps the icon state of its
        // previous item; only is_market equal to 1 shows the icon.
        holder.mFundHoldIcon.setVisibility(itemData.getIs_market() == 1 ? View.VISIBLE: View.GONE);
        holder.mTitle.setText(itemData.getFund_name());
        holder.mTimeStamp.setText(itemData.getSend_time());
        holder.mDate.setText(itemData.getLast_date());
        holder.mNav.setText(itemData.getLast_nav());
        holder.mRateChange.setText( TextUtil.buildPercentHtml(itemData.getRate_change()));

        // Stores the adapter position on the row view as a tag, using the tv_value_title id as the
        // tag key.
        holder.itemView.setTag(R.id.tv_value_title, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        LastNavNoticeBean.DataBean.ListDicBean.ListBean itemData = (LastNavNoticeBean.DataBean.ListDicBean.ListBean) getItem(position);

        if (itemData !=null) {
            // The top activity is read before the login check, so the callback starts the detail
            // screen from that activity.
            Activity activity = MyApp.getInstance().getTopActivity();

            // The fund id is passed under key_intent_jump_data only when the login check completes
            // with true; on false nothing happens.
            EasyActionManager.checkLogin(new CompletionCallback() {
                @Override
                public void onCompleted(boolean isOK) {
                    if (isOK) {
                        Intent intent = new Intent(activity, FundDetailActivity.class);
                        intent.putExtra("key_intent_jump_data", itemData.getFund_id());
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Long clicks take no action here and always return true.
        return true;
    }
}
