/*
 * Lists the record entries of an equity investment product by title and opens a record screen when
 * one is tapped. Items are IntroduceListBean objects. Binding sets the title and hides the
 * separator on the last row only. A click launches EquityInvestmentProductRecordActivity with the
 * shared jump data and the tapped entry's link path, so setJumpData must be given a value that
 * passes the emptiness check before taps do anything.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.ui.activity.EquityInvestmentProductRecordActivity;
import com.cyralor.ppw.util.TextUtil;

public class EquityInvesmentProductRecordsAdapter extends BaseRecyclerViewAdapter {
    /**
     * Sent unchanged to every record screen this adapter opens; when TextUtil.isEmptyOrNull
     * reports it empty, clicks open nothing.
     */
    private String jumpData;

    public void setJumpData(String jumpData) {
        this.jumpData = jumpData;
    }

    public EquityInvesmentProductRecordsAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_equity_investment_product_record,parent,false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, int position) {
        EquityInvesmentProductRecordsAdapter.ViewHolder viewHolder =
                (EquityInvesmentProductRecordsAdapter.ViewHolder) holder;
        EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.IntroduceListBean listBeanX =
                (EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.IntroduceListBean) items.get(position);
        if(listBeanX != null){
            viewHolder.tvRecordName.setText(listBeanX.getTitle());
            // With five items, position 4 equals getItemCount() - 1 and hides its line, while
            // positions 0 to 3 show theirs. Both branches set visibility because holders are
            // recycled between positions.
            if (position == getItemCount() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            }else{
                viewHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.IntroduceListBean dataBean =
                (EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.IntroduceListBean) items.get(position);
        if(dataBean != null){
            // The whole launch depends on jumpData, not on the tapped entry, so every row is
            // enabled or disabled together.
            if(!TextUtil.isEmptyOrNull(jumpData)){
                Intent intent = new Intent(activity, EquityInvestmentProductRecordActivity.class);
                // The record screen receives the product-wide jump data together with this entry's
                // link URL under two separate keys.
                intent.putExtra("key_intent_jump_data",jumpData);
                intent.putExtra("key_intent_url_path",dataBean.getLink_url());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.ll_line)
        LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
