/*
 * Shows a list of management organizations, each row giving an organization's title and content
 * text. Entries in the inherited items list must be MechanismListBean objects. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder casts the holder and the item at the position,
 * then copies the two strings into the row. Clicks and long clicks do nothing.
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
import com.cyralor.ppw.bean.EquityInvestmentProductRecordBean;

public class EnquityInvestmentProductOrganizationContentAdapter extends BaseRecyclerViewAdapter {

    public EnquityInvestmentProductOrganizationContentAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout
                .item_management_organization_content,parent,false));
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder, int position) {
        EnquityInvestmentProductOrganizationContentAdapter.ViewHolder viewHolder =
                (EnquityInvestmentProductOrganizationContentAdapter.ViewHolder) holder;
        EquityInvestmentProductRecordBean.DataBean.MechanismListBean mechanismListBean = (EquityInvestmentProductRecordBean
                .DataBean.MechanismListBean) items.get(position);
        // A null item is skipped, so the row keeps whatever text its recycled holder last showed.
        if(mechanismListBean != null){
            viewHolder.tvManagementOrganizationName.setText(mechanismListBean.getTitle());
            viewHolder.tvManagementOrganizationContent.setText(mechanismListBean.getContent());
        }
    }

    @Override
    protected void onItemClick(View v, int position) {

    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return false;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_management_organization_name)
        TextView tvManagementOrganizationName;
        @BindView(R.id.tv_management_organization_content)
        TextView tvManagementOrganizationContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
