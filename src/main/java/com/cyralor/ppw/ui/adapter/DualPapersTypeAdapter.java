/*
 * Lists card types as single-line rows and reports a tapped row's position to the
 * CardTypeSelectListener given at construction. The base class drives inflateViewHolder and
 * bindViewHolder, which delegate to createItemViewHolder and bindItem. onItemClick forwards only
 * positions whose item is non-null.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.DualIDCardInfoBean;
import com.cyralor.ppw.interf.CardTypeSelectListener;

public class DualPapersTypeAdapter extends BaseRecyclerViewAdapter {
    private CardTypeSelectListener listener;

    public DualPapersTypeAdapter(BaseActivity activity, CardTypeSelectListener listener) {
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

    /**
     * Needs a non-null listener. Only the position is reported, so the listener has to resolve the
     * card type from its own copy of the list.
     */
    @Override
    protected void onItemClick(View view, int position) {
        DualIDCardInfoBean.DataBean.CardType item = (DualIDCardInfoBean.DataBean
                .CardType) getItem(position);
        if (item == null) {
            return;
        }
        listener.onCardTypeSelected(position);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dual_papers_sel, parent, false);
        return new ItemViewHolder(view);
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        DualIDCardInfoBean.DataBean.CardType item = (DualIDCardInfoBean.DataBean
                .CardType) getItem(position);
        if (item != null) {
            holder.tvPapersTypeName.setText(item.getType_title());
            // Tags the row with its position under the tv_papers_type_name key. A null item leaves
            // the earlier text and tag of the reused row in place.
            holder.itemView.setTag(R.id.tv_papers_type_name, position);
        }
    }


    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_papers_type_name)
        TextView tvPapersTypeName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
