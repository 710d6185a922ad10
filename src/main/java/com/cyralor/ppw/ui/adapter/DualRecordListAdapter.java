/*
 * Shows record entries, each with a title, a date line that depends on status, and a coloured
 * status text. A tap reports the row position to the CardTypeSelectListener if one was given. Long
 * clicks return true, which marks them as consumed.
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
import com.cyralor.ppw.bean.DualRecordListBean;
import com.cyralor.ppw.interf.CardTypeSelectListener;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.UiUtil;

public class DualRecordListAdapter extends BaseRecyclerViewAdapter {
    private CardTypeSelectListener listener;

    public DualRecordListAdapter(BaseActivity activity, CardTypeSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // A null listener is allowed; the tap is then ignored.
        if (listener != null) {
            listener.onCardTypeSelected(position);
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dual_record_listitem, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * The cast expects DualRecordListBean.ListBean items. A null item leaves the reused row
     * showing its earlier contents.
     */
    protected void bindItem(ItemViewHolder holder, int position) {
        DualRecordListBean.ListBean item = (DualRecordListBean.ListBean) getItem(position);
        if (item != null) {
            holder.tvProductTitle.setText(item.getList_title());
            // Statuses 1 and 5 show the time title plus the date only, followed by the fixed
            // suffix. Statuses 2 to 4 show the full date and time. Any other status leaves
            // tvDealDate untouched, so it keeps text from an earlier bind.
            switch (item.getList_status()) {
                case 1:
                case 5:
                    holder.tvDealDate.setText(item.getList_time_title() + DateUtils.formatDate
                            (item.getList_timestamp(), "yyyy-MM-dd") + " 24点前");
                    break;
                case 2:
                case 3:
                case 4:
                    holder.tvDealDate.setText(item.getList_time_title() + DateUtils.formatDate
                            (item.getList_timestamp(), "yyyy-MM-dd HH:mm:ss"));
                    break;
            }

            // Only status 3 uses the _4f colour; all others, including values outside 1 to 5, use
            // accent.
            if (item.getList_status() == 3) {
                holder.tvStates.setTextColor(UiUtil.getColor(R.color._4f));
            } else {
                holder.tvStates.setTextColor(UiUtil.getColor(R.color.accent));
            }
            holder.tvStates.setText(item.getList_status_title());
        }
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_deal_date)
        TextView tvDealDate;
        @BindView(R.id.tv_states)
        TextView tvStates;

        ItemViewHolder(View view) {
            super(view);
        }
    }


}
