package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.event.ContentEvent;
import com.cyralor.ppw.manager.EventManager;

/**
 * Complaint reasons, one per row. Tapping a reason posts it as a ContentEvent, which moves the
 * complaint page on to the text input and gives it the complaint type.
 */
public class DirectComplainListAdapter extends BaseRecyclerViewAdapter<String, DirectComplainListAdapter.ItemViewHolder> {

    public DirectComplainListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ItemViewHolder inflateViewHolder(ViewGroup parent, int type) {
        return new ItemViewHolder(R.layout.item_direct_complain_reason, parent);
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int position) {
        holder.tvReason.setText(getItem(position));
    }

    @Override
    protected void onItemClick(View v, int position) {
        EventManager.post(new ContentEvent(getItem(position)));
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    static class ItemViewHolder extends BaseViewHolder {
        TextView tvReason;

        ItemViewHolder(int layoutRes, ViewGroup parent) {
            super(layoutRes, parent);
            tvReason = itemView.findViewById(R.id.tv_complain_reason);
        }
    }
}
