/*
 * Shows a hold's position records as a list of rows, each with a buy or sell icon, type text,
 * cost, status and date. The adapter inflates a row, wraps it in an ItemViewHolder whose annotated
 * fields are bound to the row's views, and then fills them from the record at that position. Rows
 * do nothing when clicked.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.MyHoldDetailBean;

/**
 * @描述: my hold detail record list adapter
 */
public class MyHoldDetailRecordListAdapter extends BaseRecyclerViewAdapter<MyHoldDetailBean.DataBean.PositionListBean, MyHoldDetailRecordListAdapter.ItemViewHolder> {

    public MyHoldDetailRecordListAdapter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected ItemViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, and false leaves attaching the row to the list
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myholde_detail_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        MyHoldDetailBean.DataBean.PositionListBean item = getItem(position);

        // Only price_type 1 counts as a buy; any other value, including 0, gets the sell icon.
        boolean isBuy = item.getPrice_type() == 1;
        holder.imgState.setImageResource(isBuy ? R.drawable.myasset_hold_buy : R.drawable.myasset_hold_sell);
        holder.name.setText(item.getPrice_type_info());
        holder.money.setText(item.getPrice_cost());
        holder.state.setText(item.getPrice_status_info());
        holder.date.setText(item.getPrice_date());
        // The divider is hidden only under the final row: with 3 records, position 2 gets GONE
        // while positions 0 and 1 keep VISIBLE.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Left empty, so a tap on a record has no effect.
     */
    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Every row returns false for a long press.
        return false;
    }

    /**
     * Each field name must match its binding's lookup and its id must exist in the row layout, or
     * binding fails when the row is created.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.imgState)
        ImageView imgState;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
