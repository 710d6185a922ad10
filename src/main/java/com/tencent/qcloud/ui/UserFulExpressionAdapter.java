/*
 * Feeds a list of frequent-term beans to an Android list view, one row per entry, showing each
 * entry's text. A single status field switches every row between normal mode, with the close icon
 * hidden, and edit mode, with it shown; a change takes effect as rows are next drawn. Tapping a
 * row sends that entry's key and text to the listener given at construction. The divider line is
 * hidden on the last row only.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.R;
import com.tencent.qcloud.model.FrequentTermListBean;

import java.util.List;

public class UserFulExpressionAdapter extends BaseAdapter {

    /**
     * Stored by reference, so later size changes by the caller show up in getCount.
     */
    private List<FrequentTermListBean> mData;
    private LayoutInflater mInflater;

    public static final int USERFUL_EXPRESSION_ITEM_STATUS_NORMAL = 0;
    public static final int USERFUL_EXPRESSION_ITEM_STATUS_EDIT = 1;

    public void setItemStatus(int itemStatus) {
        this.mItemStatus = itemStatus;
    }

    public int getItemStatus() {
        return mItemStatus;
    }

    /**
     * Any value other than the normal status shows the close icon.
     */
    private int mItemStatus = USERFUL_EXPRESSION_ITEM_STATUS_NORMAL;


    public UserFulExpressionAdapter(Context context, List<FrequentTermListBean> data, ItemClickListenner clickListenner) {
        this.mData = data;
        this.mItemClickListenner = clickListenner;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FrequentTermListBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it does not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();

        final FrequentTermListBean item;

        if (convertView == null) {
            // Inflated with a null parent, so the layout parameters of the XML root are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_chart_useful_expressions, null);
            viewHolder.ivClose = convertView.findViewById(R.id.iv_close);
            viewHolder.textView = convertView.findViewById(R.id.tv_title);
            viewHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder saved on first inflate, so findViewById runs once
            // per view.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        item = getItem(position);

        if (item != null) {
            viewHolder.textView.setText(item.getFrequent_term_value());
        }

        viewHolder.ivClose.setVisibility(mItemStatus == USERFUL_EXPRESSION_ITEM_STATUS_NORMAL ? View.GONE : View
                .VISIBLE);

        // The listener is set again on every bind, so a recycled row reports the entry it now
        // shows.
        convertView.setOnClickListener(v -> {
            if (null != UserFulExpressionAdapter.this.mItemClickListenner) {
                UserFulExpressionAdapter.this.mItemClickListenner.onItemClick(item.getFrequent_term_key(), item
                        .getFrequent_term_value());
            }
        });

        // With three entries, position 2 hides the line while positions 0 and 1 show it; the line
        // is made visible explicitly because a recycled view may still have it hidden.
        if (position+1 == mData.size()){
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private final class ViewHolder {
        TextView textView;
        ImageView ivClose;
        View line;
    }


    private ItemClickListenner mItemClickListenner;

    public interface ItemClickListenner {
        /**
         * The first argument receives the entry's key, not its row position.
         */
        void onItemClick(int pos, String content);
    }
}
