/*
 * Lists the user's reservations, one row per entry, showing its title and creation time. Rows are
 * inflated from a fixed layout and bound through ItemViewHolder's annotated fields.
 * bindItemViewHolder then fills those views from the entry at each position, and clicks have no
 * effect.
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
import com.cyralor.ppw.bean.MyReservationBean;
import com.cyralor.ppw.util.DateUtils;

/**
 * @描述: my reservation list adapter
 */
public class MyReservationListAdapter extends BaseRecyclerViewAdapter<MyReservationBean.DataBean.ListBean, MyReservationListAdapter.ItemViewHolder> {

    public MyReservationListAdapter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected ItemViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_reservation, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        MyReservationBean.DataBean.ListBean item = getItem(position);

        // A null entry returns before any view is touched, so that row keeps whatever it showed
        // when it was last bound.
        if(item == null){
            return;
        }
        holder.title.setText(item.getTitle());

        // A null result from the formatter skips the replace below and goes straight into setText.
        String datetime = DateUtils.format(item.getCreate_timestamp(),"yyyy-MM-dd HH:mm");
        if(datetime != null){
            // The pattern has a single space, between date and time, so the date goes on one line
            // and the hours and minutes on the next.
            datetime = datetime.replace(" ","\n");
        }
        holder.datetime.setText(datetime);
        // Only the final row hides its divider: with 4 entries, position 3 is GONE and 0 to 2 stay
        // VISIBLE.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // A long press returns false for every row.
        return false;
    }

    /**
     * Its annotated fields are filled from the row layout ids when the holder is bound.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.datetime)
        TextView datetime;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View view) {
            super(view);
        }
    }
}
