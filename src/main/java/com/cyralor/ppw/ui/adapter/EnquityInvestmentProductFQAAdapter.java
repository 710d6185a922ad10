/*
 * Shows question-and-answer pairs for an equity investment product, one row per ListBeanX, with a
 * separator between rows. The base adapter calls inflateViewHolder and bindViewHolder, which
 * delegate to createItemViewHolder and bindItem. Clicks do nothing, and long clicks are not
 * consumed.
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
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;

public class EnquityInvestmentProductFQAAdapter extends BaseRecyclerViewAdapter {

    public EnquityInvestmentProductFQAAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity's context rather than the parent's, with attachToRoot false
        // so RecyclerView attaches the row.
        View view = LayoutInflater.from(activity).inflate(R.layout
                .item_equity_investment_product_question, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reads items directly by index, so position must lie within items. The cast assumes each
     * element is a ListBeanX.
     */
    protected void bindItem(ViewHolder holder, int position) {
        EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX item =
                (EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX) items.get
                        (position);
        if (item != null) {
            holder.tvAnswers.setText(item.getAnswer());
            holder.tvQuestion.setText(item.getQuestion());
            // Visibility is set on every bind because rows are reused. With 3 items, only position
            // 2 hides the line.
            if (position==getItemCount()-1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answers)
        TextView tvAnswers;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
