/*
 * Lists candidate funds in a RecyclerView built on BaseRecyclerViewAdapter, whose inflate and bind
 * hooks forward to the typed helpers here. Each row shows the fund name. A tap hands the row's
 * bean to the registered OnFundSelectedListener, and a long press posts the row position and view
 * on the event bus. The listener is optional, and without one taps do nothing.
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
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.event.ViewPositionEvent2;
import com.cyralor.ppw.manager.EventManager;

public class FundCompareAddOptionalAdapter extends BaseRecyclerViewAdapter {
    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public FundCompareAddOptionalAdapter(BaseActivity activity) {
        super(activity);
    }

    private FundCompareAddOptionalAdapter.OnFundSelectedListener listener;

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_compare_addoption, parent, false));
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Items come from the base adapter untyped and are cast to the fund list bean; a null item
        // leaves the row's previous text in place.
        OptionAnalysisCreateFundListBean.DataBean.ListBean item = (OptionAnalysisCreateFundListBean.DataBean.ListBean) getItem(position);


        if (item != null) {
            holder.name.setText(item.getFund_name());
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        // Taps on a null item, or taps made before setOnFundSelectedListener is called, are
        // dropped silently.
        OptionAnalysisCreateFundListBean.DataBean.ListBean ListBean =  (OptionAnalysisCreateFundListBean.DataBean.ListBean)  getItem(position);
        if (ListBean != null && listener != null) {
            listener.onFundSelected(ListBean);
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returning true consumes the long press, so no ordinary click follows; the handling is
        // left to whoever subscribes to ViewPositionEvent2.
        EventManager.post(new ViewPositionEvent2(position,v));
        return true;
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_add_optional)
        TextView income;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnFundSelectedListener {
        void onFundSelected(OptionAnalysisCreateFundListBean.DataBean.ListBean ListBean);
    }


    public void setOnFundSelectedListener(FundCompareAddOptionalAdapter.OnFundSelectedListener listener) {
        this.listener = listener;
    }
}
